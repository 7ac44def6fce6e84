/*
 * Holds one tab's values as three strings behind plain getters and setters. Nothing here checks
 * them, so any field left unset reads as null and callers must handle that.
 */
package com.obveria.cityonhand.entity;

/**
 * A news category tab (action/ac_news/cate_lists): its id, tab title and page url.
 */
public class CateListEntity {
    private String cate_id;
    private String cate_name;
    private String url;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
