/*
 * Keeps one process-wide Socket.IO client and turns app actions into socket emits. initSocketIo
 * builds the socket from a user id but does not open it; connect() builds it on demand and then
 * connects, and every send quietly does nothing while mSocket is null. Command requests such as
 * friend list, unread count, pin, block, delete and chat go through sendMessageForParam, which
 * wraps a parameter map and a command code into one JSON envelope emitted on the "cmd" event. Text
 * and live beans are emitted as JSON on "client_channel". Incoming events are bound with
 * openChannel or openChannelSingle, removed with closeChannel, and decoded with getMessageResult.
 */
package com.obveria.cityonhand.socket;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.entity.socket.MessageResultBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: Socket消息管理类
 */
public class SocketManager {

    /**
     * Created lazily, and getInstance is the only place that assigns it.
     */
    private static SocketManager socketManager;

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building one.
     */
    public static SocketManager getInstance() {
        if (socketManager == null) {
            synchronized (SocketManager.class) {
                if (socketManager == null) {
                    socketManager = new SocketManager();
                }
            }
        }
        return socketManager;
    }

    /**
     * The single client socket behind every send and listen method; it stays null until
     * initSocketIo succeeds.
     */
    private Socket mSocket;

    /**
     * 初始化Socket
     */
    public void initSocketIo(String muserid) {
        // A connected socket is kept. A socket that exists but is disconnected falls through and
        // is replaced, so listeners bound to the old object are not carried over to the new one.
        if (mSocket != null && mSocket.connected()) {
            return;
        }
        try {
            // The query carries the user id plus fixed site, company, engine protocol, transport
            // and device fields; muserid is concatenated as-is, so a null id becomes the text
            // "null".
            String query = "siteId=1&companyId=d7p3ybgj&mUserId=" + muserid + "" +
                    "&EIO=3&transport=websocket&deviceType=android";
            IO.Options options = new IO.Options();
            // Websocket is the only transport listed, so no long-polling fallback is tried.
            options.transports = new String[]{"websocket"};
            options.reconnection = true;
            // forceNew gives this socket its own connection manager instead of reusing a cached
            // one for the same URL.
            options.forceNew = true;
            options.upgrade = true;
            options.reconnectionAttempts = 100;
            // With the delay equal to its maximum, every retry waits a fixed 3000 ms with no
            // backoff, for up to 100 attempts.
            options.reconnectionDelay = 3000;
            options.reconnectionDelayMax = 3000;
            options.timeout = -1;
            options.query = query;

            // IO.socket only builds the client; no connection is opened until mSocket.connect()
            // runs in connect().
            mSocket = IO.socket(Api.getSocketUrl(), options);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取新的好友
     */
    public void sendGetFriendListMessage() {
        sendMessageNormal(SocketConstant.MESSAGE_TYPE_FRIEND_LIST);
    }


    /**
     * 获取未读消息总数
     */
    public void sendGetMsgNums() {
        sendMessageNormal(SocketConstant.MESSAGE_TYPE_GET_MSG_NUMS);
    }


    /**
     * 读消息
     */
    public void sendMsgRead(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", id);
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CHAT_READ, params);
    }

    /**
     * 置顶
     */
    public void sendZhiDingMessage(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The user id is read from stored preferences at send time, not captured when the socket
        // was built.
        params.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_ZHIDING, params);
    }

    /**
     * 取消置顶
     */
    public void sendCancelZhiDingMessage(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CANCEL_ZHIDING, params);
    }


    /**
     * 拉黑
     */
    public void sendAddBlackList(String toId) {
        Map<String, Object> params = new HashMap<>();
        params.put("toId", toId);
        params.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CHAT_ADD_BLACKLIST, params);
    }

    /**
     * 禁言
     */
    public void sendConstraintMessage(String toId) {
        Map<String, Object> params = new HashMap<>();
        params.put("toId", toId);
        params.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CONSTRAINT_CHAT, params);
    }

    /**
     * 删除列表
     */
    public void sendDelMessage(String sessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_DEL_SESSION, params);
    }


    /**
     * 发送获取聊天消息列表
     */
    public void sendChatListMessage(String sessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CHAT_MESSAGE, params);
    }

    /**
     * 带参数发送推送
     */
    public void sendMessageForParam(String cmd, Map<String, Object> params) {
        // The params map is serialized with FastJsonUtils.postJson and stored under "param", and
        // the command code goes under "cmd". That outer map is serialized again and emitted on the
        // "cmd" event. Example: sendMsgRead("42") gives params {mid=42} and the envelope
        // {param=<json of {mid:42}>, cmd="75"}. Any exception while building or sending is
        // swallowed, so callers get no failure signal.
        try {
            Map<String, Object> param = new HashMap<>();
            // Null or empty params leave out the param key entirely, which sendMessageNormal
            // relies on; the envelope then holds only cmd.
            if (params != null && params.size() > 0) {
                param.put(SocketConstant.PARAM, FastJsonUtils.postJson(params));
            }
            // SERVER_CHANNEL ("cmd") serves both as the key for the command code and, below, as
            // the event name.
            param.put(SocketConstant.SERVER_CHANNEL, cmd);
            sendMessage(SocketConstant.SERVER_CHANNEL, FastJsonUtils.postJson(param));
        } catch (Exception e) {

        }
    }

    /**
     * 正常发送推送消息
     */
    public void sendMessageNormal(String cmd) {
        sendMessageForParam(cmd, null);
    }


    /**
     * 是否结果为空
     */
    public boolean isNullResult(Object... args) {
        // A missing varargs array, zero arguments or a null first argument all count as empty;
        // later arguments are never examined.
        if (args == null || args.length <= 0) {
            return true;
        }
        return args[0] == null;
    }

    /**
     * 获取返回数据
     */
    public MessageResultBean getMessageResult(Object... args) {
        // Only the first event argument is decoded, through its toString text. Null or empty input
        // returns null, and a parse exception is caught, so the result also stays null in that
        // case.
        if (SocketManager.getInstance().isNullResult(args)) {
            return null;
        }
        MessageResultBean result = null;
        try {
            String s = args[0].toString();
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            result = FastJsonUtils.parseObject(s, MessageResultBean.class);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 监听频道
     */
    public void openChannel(String[] eventArr, Emitter.Listener... listener) {
        // Builds the socket on demand from the stored user id but does not connect it, so
        // connect() is still needed.
        if (mSocket == null) {
            initSocketIo(CityOnHandApplication.UserPF.readMUserId());
        }
        if (eventArr == null || listener == null) {
            return;
        }
        // Events and listeners are paired by index and extra entries on the longer array are
        // ignored; for example, three events with two listeners binds only the first two. Unlike
        // openChannelSingle, no check for existing listeners is made.
        int length = Math.min(eventArr.length, listener.length);
        for (int i = 0; i < length; i++) {
            mSocket.on(eventArr[i], listener[i]);
        }
    }

    /**
     * 监听频道
     */
    public void openChannelSingle(String[] eventArr, Emitter.Listener... listener) {
        // Unlike openChannel this never creates the socket, so a call before initSocketIo or
        // connect binds nothing.
        if (mSocket == null) {
            return;
        }

        if (eventArr == null || listener == null) {
            return;
        }

        // Arrays of different lengths bind nothing at all instead of being paired by index.
        if (eventArr.length != listener.length) {
            return;
        }

        for (int i = 0; i < eventArr.length; i++) {
            // An event that already has any listener is skipped, so repeated calls do not stack
            // handlers, but a different listener for that event is not added either.
            if (!mSocket.hasListeners(eventArr[i])) {
                mSocket.on(eventArr[i], listener[i]);
            }

        }
    }

    /**
     * 关闭频道
     */
    public void closeChannel(String[] eventArr, Emitter.Listener... listener) {
        if (mSocket == null) {
            return;
        }
        if (eventArr == null || listener == null) {
            return;
        }
        // Removes only the exact listener objects passed, paired by index as in openChannel, so
        // callers must keep the instances they registered; null entries are skipped.
        int length = Math.min(eventArr.length, listener.length);
        for (int i = 0; i < length; i++) {
            if (listener[i] != null) {
                mSocket.off(eventArr[i], listener[i]);
            }
        }
    }


    /**
     * 发送聊天消息
     */
    public void sendChatMessage(String toId, String fileType, String msg) {
        // Chat text goes out under command "5" with the recipient, body, file type, a fixed
        // company id and the sender's user id.
        Map<String, Object> params = new HashMap<>();
        params.put("toId", toId);
        params.put("msg", msg);
        params.put("fileType", fileType);
        params.put("companyId", "d7p3ybgj");
        params.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        sendMessageForParam(SocketConstant.MESSAGE_TYPE_CHAT_NEW_MESSAGE, params);
    }



    /**
     * 通过Socket发送消息
     */
    public void sendMessage(String event, Object... args) {
        // The varargs array becomes the event arguments; with no socket the call does nothing.
        if (mSocket != null) {
            mSocket.emit(event, args);
        }
    }

    /**
     * 发送文本消息
     */
    public void sendTextMessage(SocketTextMessageInfo info) {
        // Bean messages skip the cmd envelope: the bean is serialized by fastjson and emitted as
        // one string on client_channel, and a serialization error is only printed.
        if (info != null) {
            try {
                String str = JSONObject.toJSONString(info);
                Log.e("LOGCAT", "sendTextMessage==" + str);
                sendMessage(SocketConstant.CLIENT_CHANNEL, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送开始直播消息
     */
    public void sendStartLiveMessage(SocketStartLiveInfo info) {
        if (info != null) {
            try {
                String str = JSONObject.toJSONString(info);
                Log.e("LOGCAT", "sendStartLiveMessage==" + str);
                sendMessage(SocketConstant.CLIENT_CHANNEL, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送结束直播消息
     */
    public void sendCloseLiveMessage(SocketCloseLiveInfo info) {
        if (info != null) {
            try {
                String str = JSONObject.toJSONString(info);
                Log.e("LOGCAT", "sendCloseLiveMessage==" + str);
                sendMessage(SocketConstant.CLIENT_CHANNEL, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 通过Socket发送消息
     */
    public void sendMessage(String event, Object[] args, Ack ack) {

        // Acknowledged variant: the ack is handed to emit, and with no socket it is never invoked.
        if (mSocket != null) {
            mSocket.emit(event, args, ack);
        }
    }

    /**
     * Socket连接
     */
    public void connect() {

        if (mSocket == null) {
            initSocketIo(CityOnHandApplication.UserPF.readMUserId());
        }
        // The second null test covers initSocketIo having failed and left the socket unset.
        if (mSocket != null) {
            mSocket.connect();
        }
    }

    /**
     * Socket是否已连接
     */
    public boolean isConnected() {

        // A socket that was never built counts as not connected.
        if (mSocket == null) {
            return false;
        }
        return mSocket.connected();
    }


    /**
     * Socket断开连接
     */
    public void disConnect() {
        // Disconnects but keeps mSocket, so a later connect() reuses it with its listeners, while
        // initSocketIo would replace it because it is no longer connected.
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }

    /**
     * 获取socket
     */
    public Socket getSocket() {
        // May return null before initialization.
        return mSocket;
    }
}
