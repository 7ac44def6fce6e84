package com.obveria.cityonhand.entity;

/**
 * An emoji of the chat panel: its text code, such as "[笑脸]", and its picture.
 */
public class EmojiBean {
    private String name;
    private int img;

    public EmojiBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
