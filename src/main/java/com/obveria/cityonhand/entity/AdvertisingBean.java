/*
 * Holds the data of one advertising screen. It has a qualification type, the user's coin balance,
 * a maximum price and a carousel count limit. It also carries a list of placement options
 * (DataBean), a list of payment strings and a list of category put-in entries (PutInBean). All
 * values sit in private fields behind getters and setters, with no logic of their own.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

public class AdvertisingBean    {

    private String Qualification_type;
    private String user_coin;   //个人币
    /**
     * The only numeric field; the others, such as the carousel limit, are Strings that callers
     * must parse before doing math.
     */
    private int max_price;  //最大价格
    private String lunbo_e_pay;
    private String Carousel_limit;  //广告轮播图数量
    private List<DataBean> data;
    private List<String> list_e_pay;
    private List<PutInBean> PutIn;

    public String getCarousel_limit() {
        return Carousel_limit;
    }

    /**
     * No this is needed: the parameter is lowercase carousel_limit, so it does not hide the field
     * Carousel_limit.
     */
    public void setCarousel_limit(String carousel_limit) {
        Carousel_limit = carousel_limit;
    }

    public String getLunbo_e_pay() {
        return lunbo_e_pay;
    }

    public void setLunbo_e_pay(String lunbo_e_pay) {
        this.lunbo_e_pay = lunbo_e_pay;
    }

    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    public String getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(String user_coin) {
        this.user_coin = user_coin;
    }

    public List<PutInBean> getPutIn() {
        return PutIn;
    }

    /**
     * The parameter has the same name as the field, so this.PutIn is needed; a plain PutIn = PutIn
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setPutIn(List<PutInBean> PutIn) {
        this.PutIn = PutIn;
    }
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getList_e_pay() {
        return list_e_pay;
    }

    public void setList_e_pay(List<String> list_e_pay) {
        this.list_e_pay = list_e_pay;
    }

    public String getQualification_type() {
        return Qualification_type;
    }

    /**
     * Same case as setPutIn: without this, the assignment would leave the field untouched.
     */
    public void setQualification_type(String Qualification_type) {
        this.Qualification_type = Qualification_type;
    }

    /**
     * One placement option, with id, type, name and explanation, all kept as Strings.
     */
    public static class DataBean {

        private String droppingExplain;
        private String id;
        private String name_dropping;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDroppingExplain() {
            return droppingExplain;
        }

        public void setDroppingExplain(String droppingExplain) {
            this.droppingExplain = droppingExplain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName_dropping() {
            return name_dropping;
        }

        public void setName_dropping(String name_dropping) {
            this.name_dropping = name_dropping;
        }
    }

    /**
     * One category entry, with parent and own category ids, name, top and show flags, top time and
     * price, all as Strings.
     */
    public static class PutInBean {

        private String cat_pid;
        private String cate_id;
        private String cate_name;
        private String is_top;
        private String is_show;
        private String top_time;
        /**
         * The price stays text here, so comparing it with the int max_price needs a parse first.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCat_pid() {
            return cat_pid;
        }

        public void setCat_pid(String cat_pid) {
            this.cat_pid = cat_pid;
        }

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

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getTop_time() {
            return top_time;
        }

        public void setTop_time(String top_time) {
            this.top_time = top_time;
        }
    }
}
