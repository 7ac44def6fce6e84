package com.obveria.cityonhand.entity;

/**
 * A residential area found by the rent-home address search (action/ac_house/getXiaoQuName).
 */
public class RantHomeSearchBean {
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
