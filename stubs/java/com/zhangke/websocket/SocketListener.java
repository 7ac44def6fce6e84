// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry): the type
// of what WebSocketUtils hands a WebSocketManager. The app implements none of its callbacks and no
// connection fires them, so it has no members here.
package com.zhangke.websocket;

public interface SocketListener {
}
