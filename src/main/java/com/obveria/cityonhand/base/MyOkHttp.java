package com.obveria.cityonhand.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.obveria.cityonhand.constant.NetResultConstants;
import com.obveria.cityonhand.entity.BaseBean;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the app's server. Every reply is the envelope {code, message, obj}; code "200" is
 * success. Callbacks run on the main thread; a non-200 code, a network error or an unreadable
 * reply goes to fail/onFailure. Requests are tagged with the simple class name of the screen that
 * sent them, so that cancelTag(that name) drops them and their callbacks.
 */
public class MyOkHttp {

    private static final String CODE_NETWORK = "-1";
    private static final String CODE_DATA = "-2";
    private static final String MUSERID = "mUserId";

    private static MyOkHttp instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized MyOkHttp getInstance() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    /**
     * success gets the reply's obj (JSON object, array or plain value; "" when there is none);
     * fail gets the whole reply when the server refused (a code other than 200), its message
     * otherwise.
     */
    public interface CallBack<T> {
        void success(T obj);

        void fail(String code, String msg);
    }

    public interface CallBackFile {
        void success(Object obj);

        void fail(String code, String msg);
    }

    /**
     * success gets the bean that was passed in, filled; onFailure gets the request's URL last.
     */
    public interface OkResultInterface {
        void success(BaseBean bean);

        void onFailure(String code, String msg, String requestUrl);
    }

    public void post(Context context, String url, RequestBody body, CallBack callBack) {
        send(context, url, body, null, callBack, false);
    }

    /**
     * Like post, and the reply's message is also shown as a toast.
     */
    public void postShowToast(Context context, String url, RequestBody body, CallBack callBack) {
        send(context, url, body, null, callBack, true);
    }

    /**
     * success gets the reply's obj parsed into beanClass.
     */
    public void newPost(Context context, Class<?> beanClass, String url, RequestBody body, CallBack callBack) {
        send(context, url, body, beanClass, callBack, false);
    }

    public void newPostNotClass(Context context, String url, RequestBody body, CallBack callBack) {
        send(context, url, body, null, callBack, false);
    }

    public void newPostShowToast(Context context, String url, RequestBody body, CallBack callBack) {
        send(context, url, body, null, callBack, true);
    }

    public void postFile(Context context, String url, MultipartBody body, CallBackFile callBack) {
        send(context, url, body, null, fileCallBack(callBack), false);
    }

    public void postNewFile(Context context, String url, MultipartBody body, CallBackFile callBack) {
        send(context, url, body, null, fileCallBack(callBack), false);
    }

    /**
     * Cancels the waiting and running requests with this tag; their callbacks are not called.
     */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void postForAsync(String url, RequestBody body, OkResultInterface resultInterface, BaseBean bean) {
        postForAsync(url, body, resultInterface, bean, false);
    }

    /**
     * Fills bean: code, message, obj parsed into the type argument of the bean's class (parsed
     * JSON for a plain BaseBean), the request URL and the chat id (mUserId) the reply carries.
     * The request belongs to the screen that declares resultInterface and is cancelled with it,
     * unless outlivesScreen is true (a silent login that must finish after the splash closes).
     */
    public static void postForAsync(final String url, RequestBody body, final OkResultInterface resultInterface,
                                    final BaseBean bean, boolean outlivesScreen) {
        Request.Builder builder = new Request.Builder().url(url).post(orEmpty(body));
        if (!outlivesScreen) {
            builder.tag(ownerTag(resultInterface));
        }
        getInstance().call(builder.build(), new Reply() {
            @Override
            Object parse(JSONObject envelope) {
                Object obj = envelope.get(NetResultConstants.OBJ);
                Type type = objType(bean.getClass());
                return obj == null || type == null ? obj : JSON.parseObject(JSON.toJSONString(obj), type);
            }

            @Override
            @SuppressWarnings("unchecked")
            void ok(JSONObject envelope, Object value) {
                bean.setCode(envelope.getString(NetResultConstants.CODE));
                bean.setMessage(envelope.getString(NetResultConstants.MESSAGE));
                bean.setObj(value);
                bean.setRequestUrl(url);
                bean.setmUserId(envelope.getString(MUSERID));
                resultInterface.success(bean);
            }

            @Override
            void error(String code, String msg) {
                resultInterface.onFailure(code, msg, url);
            }
        });
    }

    public static void postFileForAsync(String url, String fieldName, MediaType mediaType, File file,
                                        OkResultInterface resultInterface, BaseBean bean) {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.getName(), RequestBody.create(mediaType, file))
                .build();
        postForAsync(url, body, resultInterface, bean);
    }

    /**
     * Uploads every file of paths under the same field name, e.g. "picture[]".
     */
    public static void postFileList(String url, List<String> paths, String fieldName,
                                    OkResultInterface resultInterface, BaseBean bean) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType octetStream = MediaType.parse("application/octet-stream");
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart(fieldName, file.getName(), RequestBody.create(octetStream, file));
        }
        postForAsync(url, builder.build(), resultInterface, bean);
    }

    private void send(Context context, String url, RequestBody body, final Class<?> beanClass,
                      final CallBack callBack, final boolean showToast) {
        final Context appContext = context.getApplicationContext();
        Request request = new Request.Builder().url(url).post(orEmpty(body))
                .tag(context.getClass().getSimpleName()).build();
        call(request, new Reply() {
            @Override
            Object parse(JSONObject envelope) {
                if (beanClass == null) {
                    Object obj = envelope.get(NetResultConstants.OBJ);
                    return obj == null ? "" : obj;
                }
                Object bean = envelope.getObject(NetResultConstants.OBJ, beanClass);
                if (bean == null) {
                    throw new JSONException("no obj");
                }
                return bean;
            }

            @Override
            @SuppressWarnings("unchecked")
            void ok(JSONObject envelope, Object value) {
                if (showToast) {
                    toast(appContext, envelope.getString(NetResultConstants.MESSAGE));
                }
                callBack.success(value);
            }

            @Override
            void error(String code, String msg) {
                if (showToast) {
                    toast(appContext, msg);
                }
                callBack.fail(code, refusal == null ? msg : refusal);
            }
        });
    }

    /**
     * How a reply is read (on the worker thread) and handed on (on the main thread).
     */
    private abstract static class Reply {
        /** The whole reply when the server refused the request; null otherwise. */
        String refusal;

        abstract Object parse(JSONObject envelope);

        abstract void ok(JSONObject envelope, Object value);

        abstract void error(String code, String msg);
    }

    private void call(Request request, final Reply reply) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> reply.error(CODE_NETWORK, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String text;
                try {
                    if (!response.isSuccessful()) {
                        final String code = String.valueOf(response.code());
                        deliver(call, () -> reply.error(code, "服务器错误 " + code));
                        return;
                    }
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                final JSONObject envelope;
                final Object value;
                try {
                    envelope = JSON.parseObject(text, Feature.OrderedField);
                    if (envelope == null) {
                        throw new JSONException("empty reply");
                    }
                    final String code = envelope.getString(NetResultConstants.CODE);
                    if (!NetResultConstants.STR_200.equals(code)) {
                        final String message = envelope.getString(NetResultConstants.MESSAGE);
                        reply.refusal = text;
                        deliver(call, () -> reply.error(code, message));
                        return;
                    }
                    value = reply.parse(envelope);
                } catch (RuntimeException e) {
                    deliver(call, () -> reply.error(CODE_DATA, "数据解析失败"));
                    return;
                }
                deliver(call, () -> reply.ok(envelope, value));
            }
        });
    }

    /**
     * Runs the callback on the main thread unless the request was cancelled meanwhile.
     */
    private void deliver(final Call call, final Runnable callback) {
        if (call.isCanceled()) {
            return;
        }
        mainHandler.post(() -> {
            if (!call.isCanceled()) {
                callback.run();
            }
        });
    }

    private static CallBack<Object> fileCallBack(final CallBackFile callBackFile) {
        return new CallBack<Object>() {
            @Override
            public void success(Object obj) {
                callBackFile.success(obj);
            }

            @Override
            public void fail(String code, String msg) {
                callBackFile.fail(code, msg);
            }
        };
    }

    private static RequestBody orEmpty(RequestBody body) {
        return body == null ? new FormBody.Builder().build() : body;
    }

    private static void toast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.Show(context, msg);
        }
    }

    /**
     * The top-level class that declares owner (the screen, for an anonymous listener); for a
     * fragment, its activity's, so that the fragment's requests are cancelled with the activity.
     */
    private static String ownerTag(Object owner) {
        if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
            owner = ((Fragment) owner).getActivity();
        }
        Class<?> c = owner.getClass();
        while (c.getEnclosingClass() != null) {
            c = c.getEnclosingClass();
        }
        return c.getSimpleName();
    }

    /**
     * The type argument a BaseBean subclass gives BaseBean, e.g. List<AddressListInfo>; null for a
     * plain BaseBean.
     */
    private static Type objType(Class<?> beanClass) {
        for (Class<?> c = beanClass; c != null && c != BaseBean.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseBean.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
        }
        return null;
    }
}
