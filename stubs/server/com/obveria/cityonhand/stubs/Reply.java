/*
 * Part of the stand-in for the app's HTTP API (see StubServers): what a handler answers. Most
 * answers are the app's envelope {code, message, obj} (constant/NetResultConstants; code "200" is
 * success), sent as JSON with HTTP 200 whatever the code; pages, files and plain text are sent as
 * they are.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Reply {

    final int status;
    final String contentType;
    final byte[] body;
    private final JSONObject envelope;

    private Reply(int status, String contentType, byte[] body, JSONObject envelope) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.envelope = envelope;
    }

    public static Reply ok(Object obj) {
        return ok("成功", obj);
    }

    public static Reply ok(String message, Object obj) {
        return envelope("200", message, obj);
    }

    public static Reply fail(String code, String message) {
        return envelope(code, message, "");
    }

    public static Reply html(String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + escape(title) + "</title></head><body>" + bodyHtml + "</body></html>";
        return bytes(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
        return bytes(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] data) {
        return new Reply(status, contentType, data, null);
    }

    /** Adds a key beside code, message and obj (e.g. the chat id mUserId). */
    public Reply with(String key, Object value) {
        envelope.put(key, value);
        return new Reply(status, contentType, JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8), envelope);
    }

    /** The envelope's JSON text as Base64, as action/ac_base/index answers. */
    public Reply base64() {
        return text(Base64.getEncoder().encodeToString(body));
    }

    /** Text safe inside HTML, attribute values included. */
    public static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A link that a page's script bridge opens when the app has it, and the browser otherwise. */
    public static String link(String href, String bridgeCall, String text) {
        return "<p><a href=\"" + escape(href) + "\" onclick=\"" + escape(bridgeCall) + "\">" + escape(text) + "</a></p>";
    }

    /** A call of the app's bridge object, e.g. indexDetail.goDetail('a','b'), run when it exists. */
    public static String bridge(String object, String method, String... args) {
        StringBuilder call = new StringBuilder("if(window." + object + "){" + object + "." + method + "(");
        for (int i = 0; i < args.length; i++) {
            call.append(i > 0 ? "," : "").append(JSON.toJSONString(args[i] == null ? "" : args[i]));
        }
        return call.append(");return false;}").toString();
    }

    private static Reply envelope(String code, String message, Object obj) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("obj", obj == null ? "" : obj);
        return new Reply(200, "application/json; charset=utf-8",
                JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8), envelope);
    }
}
