/*
 * Part of the stand-in for the app's HTTP API (see StubServers): one request as the handlers read
 * it. Parameters come from the query string and from the body, form (urlencoded) or multipart; the
 * files of a multipart body are kept by field name. A name sent twice keeps every value, in order;
 * param() reads the last one, as a PHP server does.
 */
package com.obveria.cityonhand.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    /** One file of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** The path after the host, e.g. /app/action/ac_user/yz_login. */
    public final String path;
    /** What follows the route's own path for a route registered as "path/*"; "" otherwise. */
    String tail = "";
    private final String host;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        path = exchange.getRequestURI().getPath();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The last value sent under name; "" when there is none. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(values.size() - 1);
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public List<Upload> files(String name) {
        List<Upload> list = files.get(name);
        return list == null ? Collections.<Upload>emptyList() : list;
    }

    /** The tail of a "path/*" route, e.g. "3" for /app/action/ac_news/cate_page/3. */
    public String tail() {
        return tail;
    }

    /** This server as the client reached it, e.g. http://127.0.0.1:18080. */
    public String origin() {
        return "http://" + host;
    }

    /** This server's base for the app's API (what Api.getURL() is pointed at), origin() + "/app/". */
    public String base() {
        return origin() + "/app/";
    }

    private void parseForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(params, name, value);
        }
    }

    /**
     * Parts are split on CRLF "--boundary"; each has its headers, a blank line and its data. A part
     * with a filename is a file, any other one a parameter.
     */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= all.length || (all[start] == '-' && all[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(all, delimiter, start);
            int headEnd = indexOf(all, blankLine, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(all, headEnd + blankLine.length, next);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                Matcher fileName = FILENAME.matcher(head);
                if (fileName.find()) {
                    add(files, name.group(1), new Upload(fileName.group(1), data));
                } else {
                    add(params, name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static <T> void add(Map<String, List<T>> map, String name, T value) {
        List<T> list = map.get(name);
        if (list == null) {
            list = new ArrayList<>();
            map.put(name, list);
        }
        list.add(value);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
