/*
 * Holds one message or status record as plain fields. Each field has a getter and setter pair with
 * no checks or logic, so any caller can read or overwrite any field. Unset numeric fields read as
 * 0, booleans as false and strings as null, so a getter returning 0 cannot tell an absent value
 * from an explicit 0.
 */
package com.obveria.cityonhand.socket;

/**
 * 类描述: socket服务端返回数据实体类
 */
public class SocketMessageResult {

    /**
     * Plain int with no range check; setState accepts any value.
     */
    private int state;
    /**
     * Kept as a long, while time below is a String with no parsing or format check.
     */
    private long connectTime;
    private int identity;
    private int liveType;
    /**
     * An int, so it can be compared with the int constants in SocketConstant such as
     * MESSAGE_TYPE_TEXT (2001), not with the String command codes such as "5".
     */
    private int messageType;
    private String roomKey;
    private String roomName;
    private int roomType;
    /**
     * A boolean property, so its getter is isStudent rather than getStudent.
     */
    private boolean student;
    private String time;
    private String userHeadPortrait;
    private String userId;
    private String userKey;
    private String userName;
    /**
     * The leading underscore carries into the accessor names get_id and set_id.
     */
    private String _id;
    private String content;

    /**
     * Same names and types as the sender fields in SocketTextMessageInfo.
     */
    private String sourceUserKey;
    private String sourceUserName;

    /**
     * 冻结内容
     */
    private String warningContent;

    /**
     * 冻结状态
     */
    private int warningState;

    public int getState() {
        return state;
    }

    public String getWarningContent() {
        return warningContent;
    }

    public void setWarningContent(String warningContent) {
        this.warningContent = warningContent;
    }

    public int getWarningState() {
        return warningState;
    }

    public void setWarningState(int warningState) {
        this.warningState = warningState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isStudent() {
        return student;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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
