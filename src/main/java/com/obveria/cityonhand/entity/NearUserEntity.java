/*
 * Holds one user's id, nickname, sex, location text and coordinates as strings. It implements
 * Serializable so the whole object can go into a Bundle and be read back. That works because every
 * field is a String, which is itself serializable.
 */
package com.obveria.cityonhand.entity;

import java.io.Serializable;

/**
 * A user near the current position (MapActivity); it travels in a marker's Bundle.
 */
public class NearUserEntity implements Serializable {
    /**
     * An explicit version id for Java serialization; without it one is derived from the class
     * shape, so changing a field could make a saved copy unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String u_id;
    private String user_nickname;
    private String sex;
    private String location;
    /**
     * The coordinates are strings; they must be parsed to numbers before use on a map, and a null
     * or malformed value fails that parse.
     */
    private String user_lat;
    private String user_lng;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public void setUser_lat(String user_lat) {
        this.user_lat = user_lat;
    }

    public String getUser_lng() {
        return user_lng;
    }

    public void setUser_lng(String user_lng) {
        this.user_lng = user_lng;
    }
}
