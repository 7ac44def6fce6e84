package com.obveria.cityonhand.entity;

/**
 * One chat message of a session (socket cmd 33 history, cmd 5 new message).
 * from is the sender's mUserId; msg and fileType are what the sender sent (WebSocketUtils.TEXT, PICTURE, AUDIO).
 */
public class ChatListBean {
    private String from;
    private String sessionId;
    private String msg;
    private String fileType;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
