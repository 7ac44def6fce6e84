/*
 * Holds one label's data as eight string fields with plain getters and setters and no logic. Every
 * field is kept as text, including label_people and both type flags. Nothing here converts or
 * checks a value, and any unset field reads null.
 */
package com.obveria.cityonhand.entity;

/**
 * One of the user's labels (action/ac_user/my_label). label_type1 "2" marks the label's owner;
 * label_type is the text of the owner action ("请辞", "审核中"...), empty when there is none.
 */
public class LableEntity {
    private String label_id;
    private String label_name;
    private String label_people;
    private String label_pic;
    /**
     * A check for no owner action should test both null and empty, since the field reads null
     * until set and nothing here turns null into an empty string.
     */
    private String label_type;
    /**
     * Being a string, it must be compared with equals against "2"; an == test or a numeric
     * comparison would miss the owner case.
     */
    private String label_type1;
    private String label_url;
    private String user_tel;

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

    public String getLabel_people() {
        return label_people;
    }

    public void setLabel_people(String label_people) {
        this.label_people = label_people;
    }

    public String getLabel_pic() {
        return label_pic;
    }

    public void setLabel_pic(String label_pic) {
        this.label_pic = label_pic;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getLabel_type1() {
        return label_type1;
    }

    public void setLabel_type1(String label_type1) {
        this.label_type1 = label_type1;
    }

    public String getLabel_url() {
        return label_url;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
