// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry):
// holds the app's default WebSocketManager.
package com.zhangke.websocket;

/**
 * Keeps the default connection. Nothing in the app makes one, so {@link #getDefault()} is null.
 */
public class WebSocketHandler {

    private static WebSocketManager defaultManager;

    private WebSocketHandler() {
    }

    public static synchronized WebSocketManager getDefault() {
        return defaultManager;
    }
}
