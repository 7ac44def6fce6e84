/*
 * Stand-in for the app's own servers, which can't be had here: the HTTP API (ApiServer, on the
 * JDK's com.sun.net.httpserver) and the chat socket (ChatServer, on netty-socketio), on this
 * machine, over one in-memory Store with a small seed. The app reaches them through the system
 * property cityonhand.server (network/Api); the socket listens on the port after the HTTP one. Run
 * alone:
 *   java ... com.obveria.cityonhand.stubs.StubServers [httpPort]   (18080, and 18081 for the socket)
 * Tests start them in-process with start() and point the app at them with useFromApp().
 */
package com.obveria.cityonhand.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public final class StubServers {

    public final Store store;
    public final ApiServer api;
    public final ChatServer chat;

    private StubServers(Store store, ApiServer api, ChatServer chat) {
        this.store = store;
        this.api = api;
        this.chat = chat;
    }

    /** Starts both servers on the seeded Store, the socket on the port after httpPort; 0 takes a free pair. */
    public static StubServers start(int httpPort) throws IOException {
        Store store = Store.seeded();
        if (httpPort == 0) {
            httpPort = freePair();
        }
        ApiServer api = new ApiServer(store, httpPort);
        ChatServer chat = new ChatServer(store, httpPort + 1);
        api.start();
        try {
            chat.start();
        } catch (RuntimeException e) {
            api.stop();
            throw e;
        }
        return new StubServers(store, api, chat);
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + api.port();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + chat.port();
    }

    /** Points every address of the app's code at these servers (the setting network/Api reads). */
    public void useFromApp() {
        System.setProperty("cityonhand.server", apiUrl());
    }

    public void stop() {
        chat.stop();
        api.stop();
    }

    private static int freePair() throws IOException {
        while (true) {
            try (ServerSocket first = new ServerSocket()) {
                first.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                try (ServerSocket second = new ServerSocket()) {
                    second.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), first.getLocalPort() + 1));
                    return first.getLocalPort();
                } catch (IOException taken) {
                    // the next port is in use: try another pair
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("HTTP API stand-in:    " + servers.apiUrl() + "/app/");
        System.out.println("Chat socket stand-in: " + servers.socketUrl() + "/");
        System.out.println("Point the app at them: -Dcityonhand.server=" + servers.apiUrl());
    }
}
