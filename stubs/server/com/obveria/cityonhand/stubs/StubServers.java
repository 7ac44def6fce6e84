/*
 * Stand-in for the app's own servers, which can't be had here: the HTTP API (ApiServer, on the
 * JDK's com.sun.net.httpserver) and the chat socket (ChatServer, on netty-socketio), on this
 * machine, over one in-memory Store with a small seed. The app reaches them through the system
 * properties cityonhand.server and cityonhand.socket (network/Api). Run alone:
 *   java ... com.obveria.cityonhand.stubs.StubServers [httpPort [socketPort]]   (18080, 18081)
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

    /** Starts both servers on the seeded Store; a port of 0 takes a free one. */
    public static StubServers start(int httpPort, int socketPort) throws IOException {
        Store store = Store.seeded();
        ApiServer api = new ApiServer(store, httpPort);
        ChatServer chat = new ChatServer(store, socketPort == 0 ? freePort() : socketPort);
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
        System.setProperty("cityonhand.socket", socketUrl());
    }

    public void stop() {
        chat.stop();
        api.stop();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket()) {
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            return socket.getLocalPort();
        }
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        StubServers servers = start(httpPort, socketPort);
        System.out.println("HTTP API stand-in:    " + servers.apiUrl() + "/app/");
        System.out.println("Chat socket stand-in: " + servers.socketUrl() + "/");
        System.out.println("Point the app at them: -Dcityonhand.server=" + servers.apiUrl()
                + " -Dcityonhand.socket=" + servers.socketUrl());
    }
}
