package com.obveria.cityonhand;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.stubs.StubServers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * What the tests share: the stand-in servers, started once and named by the app's setting
 * (cityonhand.server) before a test's Application starts (call servers() from @BeforeClass), and a
 * wait that runs the main looper while the app's network threads and timers do their work; also
 * the stand-in's pages, forms, users and rows as the tests read and write them.
 */
public final class AppHost {
    private static StubServers servers;

    private AppHost() {
    }

    public static synchronized StubServers servers() {
        if (servers == null) {
            try {
                servers = StubServers.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        servers.useFromApp();
        return servers;
    }

    /**
     * Waits (10 s at most) until the app has no request of MyOkHttp's running, then runs the answers
     * they handed the main thread.
     */
    public static void settled() {
        try {
            Field field = MyOkHttp.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(MyOkHttp.getInstance());
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0, 10000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; fails after timeoutMillis. */
    public static void waitUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A page of the stand-in by its URL (non-ASCII encoded as the WebView does), its HTML as fetched. */
    public static String page(String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The arguments of each call of a bridge method (e.g. "detail.goSend") in the page's links, in
     * page order, as the page's script passes them.
     */
    public static java.util.List<String[]> calls(String page, String method) {
        java.util.List<String[]> found = new java.util.ArrayList<>();
        java.util.regex.Matcher call = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(method) + "\\(([^)]*)\\)")
                .matcher(page.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        while (call.find()) {
            found.add(com.alibaba.fastjson.JSON.parseArray("[" + call.group(1) + "]").toArray(new String[0]));
        }
        return found;
    }

    /** The stand-in's Store (lock it to read or write its rows). */
    public static Store store() {
        return servers().store;
    }

    /** The stand-in's answer to a form the app posts: path under the API base, then field names and values. */
    public static String post(String path, String... keysAndValues) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(servers().apiUrl() + "/app/" + path).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user added to the stand-in's Store (under its lock) as having logged in before: session key "key" + phone. */
    public static JSONObject user(String phone, String password, String nickname, String uID) {
        synchronized (servers().store) {
            JSONObject user = servers().store.addUser(phone, password, nickname, uID);
            user.put("session_key", "key" + phone);
            return user;
        }
    }

    /** A row's value, read under the stand-in Store's lock (the servers' threads write rows). */
    public static String value(JSONObject row, String key) {
        synchronized (servers().store) {
            return row.getString(key);
        }
    }
}
