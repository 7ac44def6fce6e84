/*
 * Tests MyOkHttp's request methods against a JDK HttpServer on a free loopback port, started
 * before each test and stopped after it. The handler stores each request body under its path in
 * received. It answers 200 with the text from replies, or 500 with no body when the path has no
 * reply, and holds "/slow" until release is counted down. Every callback goes to Listener, which
 * asserts it runs on the main looper and appends a line to results. awaitResults repeatedly idles
 * the main looper until the expected number of lines has arrived.
 */
package com.obveria.cityonhand.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obveria.cityonhand.entity.ArtcleUpBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.car.CarBrandBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * MyOkHttp against a real HTTP server on this machine: each path answers with the text set in
 * replies (path "/slow" waits for release first), and each request body is kept in received.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOkHttpTest {

    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, String> received = new ConcurrentHashMap<>();
    /**
     * Lets the held "/slow" exchange answer. stopServer also counts it down, so no handler thread
     * is left waiting.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Signals that "/slow" has reached the server, so a cancel can hit a call that is in flight.
     */
    private final CountDownLatch slowArrived = new CountDownLatch(1);
    /**
     * Only Listener appends here, and its check requires the main looper, so all writes come from
     * that one thread.
     */
    private final List<String> results = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; the chosen one is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets other exchanges run while "/slow" is held.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read before answering, so it is recorded even when the reply is a 500.
            received.put(path, read(exchange.getRequestBody()));
            if (path.equals("/slow")) {
                slowArrived.countDown();
                try {
                    // The wait is bounded at 5 seconds, so the handler returns even if release is
                    // never counted down.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            String reply = replies.get(path);
            byte[] bytes = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the JDK server there is no body, whereas 0 would mean a chunked
            // body. Example: a path with no reply gets status 500 and -1.
            exchange.sendResponseHeaders(reply == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Releasing before stopping lets a held "/slow" handler finish.
        release.countDown();
        server.stop(0);
    }

    @Test
    public void successFillsTheCallersBeanOrHandsOnObjOnTheMainThread() throws Exception {
        replies.put("/brands", "{\"code\":\"200\",\"message\":\"ok\",\"mUserId\":\"u9\",\"obj\":"
                + "[{\"bfirst_letter\":\"A\",\"brand\":[{\"bcode\":\"7\",\"bname\":\"Audi\"}]}]}");
        replies.put("/update", "{\"code\":\"200\",\"obj\":{\"is_update\":\"1\"}}");
        replies.put("/top", "{\"code\":\"200\",\"obj\":{\"name\":\"Top\",\"day\":[\"3\",\"7\"]}}");
        replies.put("/none", "{\"code\":\"200\",\"message\":\"done\"}");
        final CarBrandBean bean = new CarBrandBean();
        // got[0] keeps the bean the bean callback received, and got[1] keeps the object parsed by
        // newPost.
        final Object[] got = new Object[2];

        // postForAsync is given the caller's bean. Its success must hand back that same instance,
        // filled from the reply.
        MyOkHttp.postForAsync(base + "/brands", new FormBody.Builder().add("letter", "A").build(),
                new Listener() {
                    @Override
                    public void success(BaseBean b) {
                        got[0] = b;
                        super.success(b);
                    }
                }, bean);
        MyOkHttp.getInstance().post(context, base + "/update", null, new Listener());
        // newPost parses the reply's obj into the given ArtcleUpBean class before calling success.
        MyOkHttp.getInstance().newPost(context, ArtcleUpBean.class, base + "/top", null, new Listener() {
            @Override
            public void success(Object obj) {
                got[1] = obj;
                super.success(obj);
            }
        });
        MyOkHttp.getInstance().post(context, base + "/none", null, new Listener());
        // One result is expected from each of the four requests above.
        awaitResults(4);

        assertSame(bean, got[0]);
        assertEquals("Audi", bean.getObj().get(0).getBrand().get(0).getBname());
        // The bean also carries the request url and the reply's mUserId, besides obj.
        assertEquals(base + "/brands", bean.getRequestUrl());
        assertEquals("u9", bean.getmUserId());
        assertEquals("200", bean.getCode());
        // The form body reaches the server encoded as letter=A.
        assertEquals("letter=A", received.get("/brands"));
        assertTrue(results.contains("success {\"is_update\":\"1\"}"));
        assertEquals("7", ((ArtcleUpBean) got[1]).getDay().get(1));
        assertTrue("no obj gives \"\"", results.contains("success "));
    }

    @Test
    public void serverRefusalsNetworkErrorsAndUnreadableRepliesGoToFail() throws Exception {
        replies.put("/refused", "{\"code\":\"401\",\"message\":\"请先登录\"}");
        replies.put("/garbled", "<html>busy</html>");
        int closedPort;
        // The socket is opened only to learn a free port and is closed again at once, so nothing
        // listens there and the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        // postShowToast shows the reply's message as a toast and passes the code and the whole
        // reply text to fail.
        MyOkHttp.getInstance().postShowToast(context, base + "/refused", null, new Listener());
        // Through postForAsync, the same refusal goes to onFailure with the message and the
        // request url.
        MyOkHttp.postForAsync(base + "/refused", null, new Listener(), new BaseBean());
        // "/http500" has no reply set, so the server answers 500 with no body.
        MyOkHttp.getInstance().post(context, base + "/http500", null, new Listener());
        // The reply is not JSON, which gives the parse failure code -2.
        MyOkHttp.getInstance().post(context, base + "/garbled", null, new Listener());
        MyOkHttp.getInstance().post(context, "http://127.0.0.1:" + closedPort + "/", null, new Listener());
        awaitResults(5);

        // 401 is reported by both paths: once as code and full reply, once as code, message and
        // url.
        assertTrue(results.toString(), results.contains("fail 401 " + replies.get("/refused")));
        assertTrue(results.toString(), results.contains("fail 401 请先登录 " + base + "/refused"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(results.toString(), results.contains("fail 500 服务器错误 500"));
        assertTrue(results.toString(), results.contains("fail -2 数据解析失败"));
        assertTrue(results.toString(), results.contains("fail -1 网络连接失败"));
    }

    @Test
    public void cancelTagDropsTheCallbacksOfTheScreensRequests() throws Exception {
        replies.put("/slow", "{\"code\":\"200\",\"obj\":\"late\"}");
        // The listener is declared in this class, so the request carries its simple name.
        MyOkHttp.postForAsync(base + "/slow", null, new Listener(), new BaseBean());
        // The request is waiting on the server before the cancel, so cancelTag hits a call that is
        // in flight.
        assertTrue(slowArrived.await(5, TimeUnit.SECONDS));

        MyOkHttp.getInstance().cancelTag(MyOkHttpTest.class.getSimpleName());
        // Letting the reply go only after the cancel means any callback could only come from a
        // call that was cancelled.
        release.countDown();
        Thread.sleep(300);
        // The sleep lets the late reply come back, and idling runs anything posted to the main
        // looper. An empty results list then shows that no callback ran.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new ArrayList<String>(), results);
    }

    @Test
    public void uploadsSendTheFileAsAMultipartPart() throws Exception {
        replies.put("/upload", "{\"code\":\"200\",\"obj\":{\"pic\":\"uploads/1.jpg\"}}");
        replies.put("/voice", "{\"code\":\"200\",\"obj\":{\"voice\":\"uploads/v.amr\"}}");
        // A temp file with known bytes lets the multipart body be searched for the content.
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        MultipartBody voice = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("voice", "v.amr", RequestBody.create(MediaType.parse("audio/amr"), "AMR"))
                .build();

        // postFileForAsync sends the file as a part named "picture", with the file's own name and
        // the given media type.
        MyOkHttp.postFileForAsync(base + "/upload", "picture", MediaType.parse("image/jpg"), file,
                new Listener(), new BaseBean());
        // postFile sends a multipart body that the caller has already built.
        MyOkHttp.getInstance().postFile(context, base + "/voice", voice, new Listener());
        awaitResults(2);

        String upload = received.get("/upload");
        // The part header carries the field name and the temp file's generated name.
        assertTrue(upload, upload.contains("name=\"picture\"; filename=\"" + file.getName() + "\""));
        assertTrue(upload, upload.contains("Content-Type: image/jpg"));
        assertTrue(upload, upload.contains("JPEGDATA"));
        assertTrue(received.get("/voice"), received.get("/voice").contains("AMR"));
        assertTrue(results.toString(), results.contains("success {\"pic\":\"uploads/1.jpg\"}"));
        assertTrue(results.toString(), results.contains("success {\"voice\":\"uploads/v.amr\"}"));
    }

    /**
     * Records each callback as text, after checking that it runs on the main thread.
     */
    private class Listener implements MyOkHttp.CallBack<Object>, MyOkHttp.CallBackFile, MyOkHttp.OkResultInterface {
        @Override
        public void success(Object obj) {
            record("success " + obj);
        }

        @Override
        public void success(BaseBean bean) {
            record("success " + bean.getObj());
        }

        @Override
        public void fail(String code, String msg) {
            record("fail " + code + " " + msg);
        }

        @Override
        public void onFailure(String code, String msg, String requestUrl) {
            record("fail " + code + " " + msg + " " + requestUrl);
        }

        private void record(String result) {
            // A callback off the main looper fails this assertion inside the idle call, and so
            // fails the test.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            results.add(result);
        }
    }

    private void awaitResults(int count) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds, idling the main looper each round so
        // posted callbacks run. The exact count is then asserted, so extra callbacks that arrived
        // by then also fail.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(results.toString(), count, results.size());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The body is decoded as UTF-8, so Chinese text and multipart headers can be searched as
        // strings.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
