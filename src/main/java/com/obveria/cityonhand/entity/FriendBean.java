/*
 * Stores one session row as plain fields with getters and setters and no logic. Most values are
 * strings that read null when unset. The two counters are primitive ints, so an unset unread count
 * or pin flag reads 0. That value looks the same as no unread messages and not pinned.
 */
package com.obveria.cityonhand.entity;

/**
 * A chat session in the friend list (socket cmd 31, body.contacts).
 * isTop is 1 when pinned; num is the unread count.
 */
public class FriendBean {
    /**
     * The row id and sessionId are separate fields; nothing here derives one from the other.
     */
    private String id;
    private String sessionId;
    /**
     * toId and toUserId are stored independently, and nothing in this class keeps them in step.
     */
    private String toId;
    private String toUserId;
    private String nick;
    private String avatar;
    private String lastMsg;
    private String lastTimestr;
    private String fileType;
    /**
     * Setting 0 clears the unread count, and nothing here rejects a negative value.
     */
    private int num;
    private int isTop;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastTimestr() {
        return lastTimestr;
    }

    public void setLastTimestr(String lastTimestr) {
        this.lastTimestr = lastTimestr;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
}
