/*
 * Part of the stand-in for the app's servers (see StubServers): the chat socket at
 * Api.getSocketUrl(), on the served netty-socketio, which speaks the EIO=3 protocol of the app's
 * socket.io-client (socket/SocketManager). A client connects with mUserId in its query and is known
 * by that id. It sends each command on event "cmd" as the JSON text {"cmd": code, "param": JSON text
 * of the parameters}; the answer goes back on "cmd" as {"cmd": code, "body": {...}}
 * (entity/socket/MessageResultBean). Commands are dispatched on their code, each one a method over
 * the Store's chat tables: chat_messages (mid, fromId, toId, msg, fileType, time, read "0"/"1",
 * hidden_<mUserId> "1" once that user deleted the session) and chat_tops (mUserId, sessionId) for
 * pinned sessions; a user's blacklist is the HTTP API's table blacklist (u_id, to_uid).
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
        command("5", this::newMessage);
        command("33", this::history);
        command("38", this::deleteSession);
        command("56", this::startChat);
        command("75", this::markRead);
        command("88", (client, me, param) -> pin(client, me, param, true));
        command("89", (client, me, param) -> pin(client, me, param, false));
        command("90", this::blacklisted);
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
            if (other == null || m.containsKey("hidden_" + me)) {
                continue;
            }
            String sessionId = sessionId(me, other);
            JSONObject row = sessions.get(sessionId);
            if (row == null) {
                JSONObject user = store.find("users", "mUserId", other);
                row = Store.row("id", sessionId, "sessionId", sessionId, "toId", user == null ? "" : user.getString("u_id"),
                        "toUserId", other,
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

    /**
     * 5: keeps the message to toId (a chat id) and sends it as a ChatListBean, its mid beside the
     * body, to every client of both users; when the receiver has blacklisted the sender, nothing is
     * kept and the sender gets 91.
     */
    private void newMessage(SocketIOClient client, String me, JSONObject param) {
        String to = param.getString("toId");
        if (to == null || to.isEmpty() || "null".equals(to)) {
            return;
        }
        if (blocks(to, me)) {
            send(client, "91", Store.row("mUserId", to));
            return;
        }
        JSONObject m = store.insert("chat_messages", "mid", Store.row("fromId", me, "toId", to,
                "msg", param.getString("msg"), "fileType", param.getString("fileType"),
                "time", System.currentTimeMillis(), "read", "0"));
        for (SocketIOClient c : clientsOf(me, to)) {
            send(c, "5", message(m), m.getString("mid"));
        }
    }

    /** 33: the messages of a session the user is in, oldest first; those to the user are now read. */
    private void history(SocketIOClient client, String me, JSONObject param) {
        String sessionId = param.getString("sessionId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : store.table("chat_messages")) {
            boolean mine = me.equals(m.getString("fromId")) || me.equals(m.getString("toId"));
            if (mine && !m.containsKey("hidden_" + me)
                    && sessionId(m.getString("fromId"), m.getString("toId")).equals(sessionId)) {
                list.add(message(m));
                if (me.equals(m.getString("toId"))) {
                    m.put("read", "1");
                }
            }
        }
        send(client, "33", Store.row("sessionId", sessionId, "list", list));
    }

    /** 38: the session leaves the user's list (its messages stay for the other user) and is unpinned. */
    private void deleteSession(SocketIOClient client, String me, JSONObject param) {
        String sessionId = param.getString("sessionId");
        for (JSONObject m : store.table("chat_messages")) {
            if (sessionId(m.getString("fromId"), m.getString("toId")).equals(sessionId)
                    && (me.equals(m.getString("fromId")) || me.equals(m.getString("toId")))) {
                m.put("hidden_" + me, "1");
                m.put("read", me.equals(m.getString("toId")) ? "1" : m.getString("read"));
            }
        }
        store.table("chat_tops").removeIf(t -> me.equals(t.getString("mUserId")) && sessionId.equals(t.getString("sessionId")));
        send(client, "38", Store.row("sessionId", sessionId));
    }

    /** 56: a one-to-one chat with toId starts; 57 answers the session it has. */
    private void startChat(SocketIOClient client, String me, JSONObject param) {
        String to = param.getString("toId");
        if (to != null && !to.isEmpty()) {
            send(client, "57", Store.row("sessionId", sessionId(me, to), "toId", to));
        }
    }

    /** 75: a message to the user is read; answers the unread count (32). */
    private void markRead(SocketIOClient client, String me, JSONObject param) {
        JSONObject m = store.find("chat_messages", "mid", param.getString("mid"));
        if (m != null && me.equals(m.getString("toId"))) {
            m.put("read", "1");
        }
        unreadCount(client, me, param);
    }

    /** 88 pins the session id for the user, 89 unpins it; each answers its own code. */
    private void pin(SocketIOClient client, String me, JSONObject param, boolean top) {
        String sessionId = param.getString("id");
        store.table("chat_tops").removeIf(t -> me.equals(t.getString("mUserId")) && sessionId.equals(t.getString("sessionId")));
        if (top) {
            store.table("chat_tops").add(Store.row("mUserId", me, "sessionId", sessionId));
        }
        send(client, top ? "88" : "89", Store.row("id", sessionId));
    }

    /** 90: the user blacklisted toId (a u_id, kept by the HTTP API); that user's clients get 91. */
    private void blacklisted(SocketIOClient client, String me, JSONObject param) {
        JSONObject user = store.find("users", "u_id", param.getString("toId"));
        if (user != null) {
            for (SocketIOClient c : clientsOf(user.getString("mUserId"))) {
                send(c, "91", Store.row("mUserId", me));
            }
        }
    }

    /** Whether the user with chat id blocker has the one with chat id other on the blacklist. */
    private boolean blocks(String blocker, String other) {
        JSONObject a = store.find("users", "mUserId", blocker);
        JSONObject b = store.find("users", "mUserId", other);
        return a != null && b != null && store.where("blacklist", "u_id", a.getString("u_id")).stream()
                .anyMatch(row -> b.getString("u_id").equals(row.getString("to_uid")));
    }

    /** A message as the app reads it (ChatListBean). */
    private static JSONObject message(JSONObject m) {
        return Store.row("mid", m.getString("mid"), "from", m.getString("fromId"), "to", m.getString("toId"),
                "sessionId", sessionId(m.getString("fromId"), m.getString("toId")), "msg", m.getString("msg"),
                "fileType", m.getString("fileType"), "time", m.getLongValue("time"));
    }

    /** The connected clients of these chat ids. */
    private List<SocketIOClient> clientsOf(String... mUserIds) {
        List<SocketIOClient> found = new ArrayList<>();
        for (SocketIOClient c : server.getAllClients()) {
            if (Arrays.asList(mUserIds).contains(userOf(c))) {
                found.add(c);
            }
        }
        return found;
    }

    private static void send(SocketIOClient client, String cmd, Object body) {
        send(client, cmd, body, null);
    }

    /** Sends {cmd, body} on "cmd", with mid beside them when there is one. */
    private static void send(SocketIOClient client, String cmd, Object body, String mid) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("cmd", cmd);
        message.put("body", body);
        if (mid != null) {
            message.put("mid", mid);
        }
        client.sendEvent("cmd", message);
    }
}
