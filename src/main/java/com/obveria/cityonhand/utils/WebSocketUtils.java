/*
 * Starts the chat socket for the logged-in user and sends messages through the default
 * WebSocketManager. init checks the stored login flag, then either starts SocketManager directly
 * with a saved mUserId or first posts u_id to the chatUpdate endpoint to obtain one, saves it and
 * then starts. Every outgoing payload is built by Api.getSocketKey from a key and, for messages, a
 * string map.
 */
package com.obveria.cityonhand.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.socket.SocketConstant;
import com.obveria.cityonhand.socket.SocketManager;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Permits AUDIO, PICTURE, TEXT;
 */

public class WebSocketUtils {
    private static String TAG = "WebSocket";

    /**
     * fileType codes for chat messages, placed into the message map by sendChatMessage.
     */
    public static String TEXT = "0";//文本
    public static String PICTURE = "2";//图片
    public static String AUDIO = "3";//音频
    public static String AUDIO_TIME = "&time=";

    /**
     * When isLogin is true, the "action_login" broadcast goes out only after initSocketIo has been
     * called for this mUserId.
     */
    public static void initWebSocket(String mUserId, boolean isLogin) {

        SocketManager.getInstance().initSocketIo(mUserId);
        if (isLogin) {
            CityOnHandApplication.getInstance().sendBroadcast(new Intent("action_login"));
        }
    }

    public static void initWebSocketFormu_Id(String u_id, final boolean isLogin) {
        // The failure callback is empty, and a success whose entity is null or carries an empty
        // mUserId is ignored, so in those cases nothing is saved and no socket is started.
        getMUserId(Api.getURL() + "action/ac_user/chatUpdate", u_id, new MyOkHttp.OkResultInterface() {
            @Override
            public void success(BaseBean entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getmUserId())) {
                    // Saving first means the next init call finds the mUserId and takes the direct
                    // path without another request.
                    CityOnHandApplication.UserPF.saveMUserId(entity.getmUserId());
                    initWebSocket(entity.getmUserId(), isLogin);
                }
            }

            @Override
            public void onFailure(String msg, String statusCode, String errorCodeMsg) {

            }
        });
    }

    public static void getMUserId(String url,
                                  String u_id, MyOkHttp.OkResultInterface resultInterface) {
        RequestBody requestBody = new FormBody.Builder()
                .add("u_id", u_id)
                .build();
        MyOkHttp.postForAsync(url, requestBody, resultInterface, new BaseBean());
    }

    /**
     * Returns silently when there is no default manager; otherwise the key built from mUserId is
     * sent before the listener is added.
     */
    public static void sendTextData(String mUserId, SocketListener socketListener) {
        WebSocketManager webSocketManager = WebSocketHandler.getDefault();
        if (webSocketManager == null) {
            return;
        }
        webSocketManager.send(Api.getSocketKey(mUserId));
        webSocketManager.addListener(socketListener);
    }

    /**
     * Does nothing unless the stored login flag is set; isLogin only decides whether the login
     * broadcast follows the socket start.
     */
    public static void init(boolean isLogin) {
        if (CityOnHandApplication.UserPF.readIsLogin()) {
            if (TextUtils.isEmpty(CityOnHandApplication.UserPF.readMUserId())) {
                initWebSocketFormu_Id(CityOnHandApplication.UserPF.readUserId(), isLogin);
            } else {
                initWebSocket(CityOnHandApplication.UserPF.readMUserId(), isLogin);
            }
        }
    }

    /**
     * Sent under MESSAGE_TYPE_CHAT_NEW_MESSAGE, with the stored mUserId as sender. fileType takes
     * one of TEXT, PICTURE or AUDIO.
     */
    public static void sendChatMessage(String toId, String fileType, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("toId", toId);
        map.put("msg", msg);
        map.put("fileType", fileType);
        // A fixed companyId goes with every chat message, whatever the recipient.
        map.put("companyId", "d7p3ybgj");
        map.put("mUserId", CityOnHandApplication.UserPF.readMUserId());
        WebSocketUtils.getWebSocketManager().send(Api.getSocketKey(SocketConstant.MESSAGE_TYPE_CHAT_NEW_MESSAGE, map));
    }

    public static void sendMessage(String key, Map<String, String> msg) {
        getWebSocketManager().send(Api.getSocketKey(key, msg));
    }

    public static void addListener(SocketListener socketListener) {
        getWebSocketManager().addListener(socketListener);
    }

    public static void removeListener(SocketListener socketListener) {
        getWebSocketManager().removeListener(socketListener);
    }

    private static WebSocketManager getWebSocketManager() {
        return WebSocketHandler.getDefault();
    }
}
