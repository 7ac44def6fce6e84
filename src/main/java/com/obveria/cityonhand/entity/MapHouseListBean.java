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
    private List<String> lable;
    private String fmpic;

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
