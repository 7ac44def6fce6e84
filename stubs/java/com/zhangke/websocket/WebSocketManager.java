// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry): a
// connection's manager with only the members the app's code calls. Nothing in the app makes one
// (WebSocketHandler.getDefault() stays null), so it opens no connection.
package com.zhangke.websocket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebSocketManager {

    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();

    WebSocketManager() {
    }

    /** Sends one text frame; with no connection open nothing goes out, and false says so. */
    public boolean send(String text) {
        return false;
    }

    public void addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }
}
