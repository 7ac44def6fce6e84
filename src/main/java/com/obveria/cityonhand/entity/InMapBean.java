/*
 * Holds a chip's display name and serial_no as strings. RantHomeSearchBean has the same two
 * fields, but the two classes are unrelated types.
 */
package com.obveria.cityonhand.entity;

/**
 * An area chip of the find-house-on-map popup.
 */
public class InMapBean {
    private String name;
    private String serial_no;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
