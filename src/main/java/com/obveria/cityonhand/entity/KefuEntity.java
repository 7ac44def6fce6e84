/*
 * Pairs a category name with its list of Peopel contacts. The list reads null until set, so a
 * group with no list differs from one with an empty list.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

/**
 * A customer service group (action/ac_news/kf_service) with its contacts.
 */
public class KefuEntity {
    private String cate_name;
    private List<Peopel> peopel;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public List<Peopel> getPeopel() {
        return peopel;
    }

    public void setPeopel(List<Peopel> peopel) {
        this.peopel = peopel;
    }
}
