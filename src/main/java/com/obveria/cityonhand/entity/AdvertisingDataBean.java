/*
 * Holds one advertisement record. It covers pricing and revenue figures, qualification details,
 * image and link, its column and forum, timing, payment, status and the owner's id and phone.
 * Every field is a String, so numbers, flags and times come as text and callers parse them when
 * they need to compute or compare. The getters and setters only read and write fields.
 */
package com.obveria.cityonhand.entity;

public class AdvertisingDataBean {
    /**
     * Capitalized fields are set from lowercase parameters, so their setters assign the field
     * directly without this.
     */
    private String Commission_rate;
    private String Exposure;
    private String Platform_revenue;
    /**
     * The qualification group: name, number, type and two image-side fields, each kept separately
     * as text.
     */
    private String Qualification_name;
    private String Qualification_negative;
    private String Qualification_number;
    private String Qualification_positive;
    private String Qualification_type;
    private String Residual_money;
    /**
     * The ad's image and target link are kept as given; nothing here checks or formats them.
     */
    private String ad_img;
    private String ad_url;
    /**
     * The add and end times are raw Strings, so ordering them needs parsing into a date or number
     * first.
     */
    private String add_time;
    private String column_name;
    private String end_time;
    private String forum_id;
    private String id;
    private String is_show;
    /**
     * The payment period, amount and unit price are text; for example, "3" and "10" must be parsed
     * before multiplying.
     */
    private String pay_day;
    private String pay_money;
    /**
     * Status and show flags are opaque Strings; their meaning is set by whoever fills this object.
     */
    private String status;
    /**
     * Holds the rejection value as given, beside the status.
     */
    private String turn_down;
    private String type;
    private String unit_price;
    private String user_id;
    private String user_is_show;
    private String user_tel;

    public String getCommission_rate() {
        return Commission_rate;
    }

    /**
     * The parameter commission_rate differs in case from the field Commission_rate, so the plain
     * assignment writes the field.
     */
    public void setCommission_rate(String commission_rate) {
        Commission_rate = commission_rate;
    }

    public String getExposure() {
        return Exposure;
    }

    public void setExposure(String exposure) {
        Exposure = exposure;
    }

    public String getPlatform_revenue() {
        return Platform_revenue;
    }

    public void setPlatform_revenue(String platform_revenue) {
        Platform_revenue = platform_revenue;
    }

    public String getQualification_name() {
        return Qualification_name;
    }

    public void setQualification_name(String qualification_name) {
        Qualification_name = qualification_name;
    }

    public String getQualification_negative() {
        return Qualification_negative;
    }

    public void setQualification_negative(String qualification_negative) {
        Qualification_negative = qualification_negative;
    }

    public String getQualification_number() {
        return Qualification_number;
    }

    public void setQualification_number(String qualification_number) {
        Qualification_number = qualification_number;
    }

    public String getQualification_positive() {
        return Qualification_positive;
    }

    public void setQualification_positive(String qualification_positive) {
        Qualification_positive = qualification_positive;
    }

    public String getQualification_type() {
        return Qualification_type;
    }

    public void setQualification_type(String qualification_type) {
        Qualification_type = qualification_type;
    }

    public String getResidual_money() {
        return Residual_money;
    }

    public void setResidual_money(String residual_money) {
        Residual_money = residual_money;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getPay_day() {
        return pay_day;
    }

    public void setPay_day(String pay_day) {
        this.pay_day = pay_day;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTurn_down() {
        return turn_down;
    }

    public void setTurn_down(String turn_down) {
        this.turn_down = turn_down;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Lowercase fields share names with their parameters, so these setters must use this to reach
     * the field.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_is_show() {
        return user_is_show;
    }

    public void setUser_is_show(String user_is_show) {
        this.user_is_show = user_is_show;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }
}
