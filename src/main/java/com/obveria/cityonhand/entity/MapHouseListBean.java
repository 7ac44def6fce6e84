/*
 * Holds one house row as seven strings, one list of tag strings and the tap target fields, with
 * plain getters and setters and no logic. price and juli stay as text, so sorting or comparing
 * them by number needs parsing first. Every field reads null until set.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

/**
 * A house of the find-house-on-map list; lable holds up to four tags.
 */
public class MapHouseListBean {
    private String name;
    private String time;
    private String xiaoqu;
    private String price;
    private String juli;
    /**
     * The limit of four is not enforced here: setLable stores whatever list it is given, keeping
     * that same list object, and the field reads null until set.
     */
    private List<String> lable;
    private String fmpic;
    /** The house post (f_id) and its detail page, which a tap opens. */
    private String fid;
    private String url;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

    public String getFmpic() {
        return fmpic;
    }

    public void setFmpic(String fmpic) {
        this.fmpic = fmpic;
    }
}
