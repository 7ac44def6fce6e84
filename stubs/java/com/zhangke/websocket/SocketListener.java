// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry):
// the callbacks a WebSocketManager hands its connection events and text messages to.
package com.zhangke.websocket;

/**
 * Receives what a {@link WebSocketManager} sees on its connection. Every call arrives on the main
 * thread.
 */
public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    /** A text frame as the server sent it. */
    void onMessage(String message);
}
