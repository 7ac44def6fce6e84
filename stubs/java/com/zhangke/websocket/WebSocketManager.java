// Stand-in for the WebSocket library com.zhangke.websocket (not served by any registry):
// one WebSocket connection, carried by OkHttp's WebSocket.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Connects to one URL, sends text frames and hands every event to the registered listeners on
 * the main thread. Text sent before the connection is open is queued by OkHttp and goes out once
 * it opens.
 */
public class WebSocketManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;

    WebSocketManager(String url) {
        this.url = url;
    }

    /** Opens the connection unless one is already open or opening. */
    public synchronized void start() {
        if (webSocket != null) {
            return;
        }
        webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                post(new Event() {
                    void fire(SocketListener l) {
                        l.onConnected();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final String text) {
                post(new Event() {
                    void fire(SocketListener l) {
                        l.onMessage(text);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                closed(ws);
                post(new Event() {
                    void fire(SocketListener l) {
                        l.onDisconnect();
                    }
                });
            }

            @Override
            public void onFailure(WebSocket ws, final Throwable t, Response response) {
                closed(ws);
                post(new Event() {
                    void fire(SocketListener l) {
                        l.onConnectFailed(t);
                    }
                });
            }
        });
    }

    /**
     * Sends one text frame. With no connection a new one is opened first. Returns false when the
     * frame could not be queued.
     */
    public boolean send(String text) {
        start();
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
        }
        return ws != null && ws.send(text);
    }

    public void addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    private synchronized void closed(WebSocket ws) {
        if (webSocket == ws) {
            webSocket = null;
        }
    }

    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketListener l : listeners) {
                    event.fire(l);
                }
            }
        });
    }

    private abstract static class Event {
        abstract void fire(SocketListener l);
    }
}
