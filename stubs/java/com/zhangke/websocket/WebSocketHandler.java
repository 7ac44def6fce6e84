// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry):
// holds the app's default WebSocketManager.
package com.zhangke.websocket;

/**
 * Keeps the default connection. {@link #getDefault()} is null until {@link #init(String)} has
 * been called.
 */
public class WebSocketHandler {

    private static WebSocketManager defaultManager;

    private WebSocketHandler() {
    }

    /**
     * Makes the default manager for the given ws:// or wss:// URL and starts connecting. A
     * manager set up earlier is disconnected first.
     */
    public static synchronized WebSocketManager init(String connectUrl) {
        if (defaultManager != null) {
            defaultManager.disConnect();
        }
        defaultManager = new WebSocketManager(connectUrl);
        defaultManager.start();
        return defaultManager;
    }

    public static synchronized WebSocketManager getDefault() {
        return defaultManager;
    }
}
