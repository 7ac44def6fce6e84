package com.obveria.cityonhand.entity;

/**
 * A welfare category (action/ac_base/welfare_wcate); its page is cate_url.
 */
public class CateEntity {
    private String cate_url;

    public String getCate_url() {
        return cate_url;
    }

    public void setCate_url(String cate_url) {
        this.cate_url = cate_url;
    }
}
