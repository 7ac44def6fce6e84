/*
 * Part of the stand-in for the app's servers (see StubServers): the chat socket at
 * Api.getSocketUrl(), on the served netty-socketio, which speaks the EIO=3 protocol of the app's
 * socket.io-client (socket/SocketManager). A client connects with mUserId in its query and is known
 * by that id. It sends each command on event "cmd" as the JSON text {"cmd": code, "param": JSON text
 * of the parameters}; the answer goes back on "cmd" as {"cmd": code, "body": {...}}
 * (entity/socket/MessageResultBean). Commands are dispatched on their code, each one a method over
 * the Store's chat tables: chat_messages (mid, fromId, toId, msg, fileType, time, read "0"/"1")
 * and chat_tops (mUserId, sessionId) for pinned sessions.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatServer {

    public interface Command {
        /** Runs the command for the user mUserId; param holds its parameters (empty when none). */
        void run(SocketIOClient client, String mUserId, JSONObject param);
    }

    private final Store store;
    private final SocketIOServer server;
    private final Map<String, Command> commands = new HashMap<>();
    private final int port;

    ChatServer(Store store, int port) {
        this.store = store;
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("cmd", Object.class, (client, data, ack) -> onCmd(client, data));
        command("31", this::friendList);
        command("32", this::unreadCount);
    }

    /** Serves the command code (SocketConstant); a later one replaces an earlier one. */
    public void command(String cmd, Command command) {
        commands.put(cmd, command);
    }

    /** The session of two users, the same from either side. */
    public static String sessionId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    public int port() {
        return port;
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private static String userOf(SocketIOClient client) {
        String id = client.getHandshakeData().getSingleUrlParam("mUserId");
        return id == null || id.isEmpty() || "null".equals(id) ? null : id;
    }

    private void onCmd(SocketIOClient client, Object data) {
        JSONObject frame = toObject(data);
        if (frame == null) {
            return;
        }
        JSONObject params = toObject(frame.get("param"));
        Command command = commands.get(frame.getString("cmd"));
        String mUserId = userOf(client);
        if (command == null || mUserId == null) {
            return;
        }
        synchronized (store) {
            command.run(client, mUserId, params != null ? params : new JSONObject());
        }
    }

    /** A JSON object given as such or as its text; null for anything else. */
    private static JSONObject toObject(Object data) {
        Object json = data instanceof String ? JSON.parse((String) data) : JSON.toJSON(data);
        return json instanceof JSONObject ? (JSONObject) json : null;
    }

    /**
     * 31: one row a session (FriendBean) with its last message and unread count, pinned sessions
     * first, then the latest; contacts is the list's JSON text.
     */
    private void friendList(SocketIOClient client, String me, JSONObject param) {
        Map<String, JSONObject> sessions = new LinkedHashMap<>();
        for (JSONObject m : store.table("chat_messages")) {
            String other = me.equals(m.getString("fromId")) ? m.getString("toId")
                    : me.equals(m.getString("toId")) ? m.getString("fromId") : null;
            if (other == null) {
                continue;
            }
            String sessionId = sessionId(me, other);
            JSONObject row = sessions.get(sessionId);
            if (row == null) {
                JSONObject user = store.find("users", "mUserId", other);
                row = Store.row("id", sessionId, "sessionId", sessionId, "toId", other,
                        "toUserId", user == null ? "" : user.getString("u_id"),
                        "nick", user == null ? other : user.getString("user_nickname"),
                        "avatar", user == null ? "" : user.getString("user_pic"), "num", 0,
                        "isTop", store.where("chat_tops", "sessionId", sessionId).stream()
                                .anyMatch(t -> me.equals(t.getString("mUserId"))) ? 1 : 0);
                sessions.put(sessionId, row);
            }
            row.put("lastMsg", m.getString("msg"));
            row.put("fileType", m.getString("fileType"));
            row.put("time", m.getLongValue("time"));
            row.put("lastTimestr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.getLongValue("time"))));
            if (me.equals(m.getString("toId")) && "0".equals(m.getString("read"))) {
                row.put("num", row.getIntValue("num") + 1);
            }
        }
        List<JSONObject> rows = new ArrayList<>(sessions.values());
        Collections.sort(rows, (a, b) -> a.getIntValue("isTop") != b.getIntValue("isTop")
                ? b.getIntValue("isTop") - a.getIntValue("isTop")
                : Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        for (JSONObject row : rows) {
            row.remove("time");
        }
        send(client, "31", Store.row("contacts", JSON.toJSONString(rows)));
    }

    /** 32: how many messages to the user are unread. */
    private void unreadCount(SocketIOClient client, String me, JSONObject param) {
        int count = 0;
        for (JSONObject m : store.where("chat_messages", "toId", me)) {
            if ("0".equals(m.getString("read"))) {
                count++;
            }
        }
        send(client, "32", Store.row("incount", String.valueOf(count)));
    }

    private static void send(SocketIOClient client, String cmd, Object body) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("cmd", cmd);
        message.put("body", body);
        client.sendEvent("cmd", message);
    }
}
