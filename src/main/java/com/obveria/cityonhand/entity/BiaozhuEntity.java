package com.obveria.cityonhand.entity;

/**
 * A label of the user's that a post can be recommended to (action/ac_user/my_zhu_label).
 */
public class BiaozhuEntity {
    private String label_id;
    private String label_name;

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
