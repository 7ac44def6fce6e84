/*
 * Part of the stand-in for the app's servers (see StubServers): the app's HTTP API, on the JDK's
 * com.sun.net.httpserver. It answers on the paths the app's URLs have after their host:
 * /app/action/... for Api.getURL(), /hecheng/action/... for the app.*.example web hosts. Each path
 * has one small handler, registered by a routes class per area (StartUpRoutes...); a file kept in
 * the Store is served under any .../uploads/... path; an unknown path answers the envelope with
 * code "404" and a message.
 */
package com.obveria.cityonhand.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();

    ApiServer(Store store, int port) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        StartUpRoutes.register(this, store);
        MeRoutes.register(this, store);
        AccountRoutes.register(this, store);
        ReadingRoutes.register(this, store);
        MoneyRoutes.register(this, store);
        WelfareRoutes.register(this, store);
        SocialRoutes.register(this, store);
        PostingRoutes.register(this, store);
    }

    /**
     * Serves path, the part of the URL after the host (e.g. /hecheng/action/welfare/Search_fili). A
     * path ending in "/*" also serves every path below it, with the rest as the request's tail.
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** route for a path of the app's API, as the code writes it after Api.getURL(). */
    public void api(String path, Handler handler) {
        route("/app/" + path, handler);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (store) {
                reply = dispatch(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("500", "服务器出错：" + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Reply dispatch(Request request) throws IOException {
        Handler handler = routes.get(request.path);
        for (String prefix = request.path; handler == null && prefix.lastIndexOf('/') > 0; ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            handler = routes.get(prefix + "/*");
            request.tail = request.path.substring(prefix.length() + 1);
        }
        if (handler != null) {
            return handler.handle(request);
        }
        int uploads = request.path.indexOf("/uploads/");
        byte[] data = uploads < 0 ? null : store.file(request.path.substring(uploads + 1));
        if (data != null) {
            String type = URLConnection.guessContentTypeFromName(request.path);
            return Reply.bytes(200, type != null ? type : "application/octet-stream", data);
        }
        return Reply.fail("404", "没有这个接口：" + request.path);
    }
}
