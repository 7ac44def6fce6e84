/*
 * Carries one outgoing text message as a bean. SocketManager.sendTextMessage serializes it with
 * fastjson's JSONObject.toJSONString and emits the string on client_channel, so these getters
 * decide which properties appear in that JSON.
 */
package com.obveria.cityonhand.socket;

/**
 * 类描述: Socket消息实体类
 */
public class SocketTextMessageInfo {

    private String _id;
    private String content;
    /**
     * An int, compared with int constants such as MESSAGE_TYPE_TEXT (2001), not with the String
     * command codes used by sendMessageForParam.
     */
    private int messageType;
    private String roomKey;
    private String sourceUserKey;
    private String sourceUserName;
    /**
     * Sent as whatever text the caller sets, with no format check.
     */
    private String time;


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public String getSourceUserKey() {
        return sourceUserKey;
    }

    public void setSourceUserKey(String sourceUserKey) {
        this.sourceUserKey = sourceUserKey;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
