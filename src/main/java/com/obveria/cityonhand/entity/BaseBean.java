package com.obveria.cityonhand.entity;

/**
 * The server's reply envelope (code, message, obj; constant/NetResultConstants), as
 * MyOkHttp.postForAsync hands it back: obj is parsed into the subclass's type argument, and the
 * request's URL and the chat id it may carry are set on it.
 */
public class BaseBean<T> {
    private String code;
    private String message;
    private T obj;
    private String requestUrl;
    private String mUserId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
