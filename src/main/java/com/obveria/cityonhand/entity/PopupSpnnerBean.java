package com.obveria.cityonhand.entity;

/**
 * An option of a GMSpnner popup list: the code sent to the server and its text.
 */
public class PopupSpnnerBean {
    private int type;
    private String name;

    public PopupSpnnerBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
