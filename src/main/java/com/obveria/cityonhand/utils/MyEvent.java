package com.obveria.cityonhand.utils;

/**
 * EventBus message: the text tells the receivers what happened (e.g. "退出登录", "加载页面").
 */
public class MyEvent {

    private String mMsg;

    public MyEvent(String msg) {
        mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
