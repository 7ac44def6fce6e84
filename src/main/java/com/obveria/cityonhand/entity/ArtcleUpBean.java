/*
 * Holds a name, a single second-tier price, and lists of first-tier prices and day options, all as
 * strings.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

public class ArtcleUpBean {

    private String name;
    private String two_top_money;
    /**
     * The first tier is a list while the second is one String, so callers index this one and use
     * the other directly.
     */
    private List<String> one_top_money;
    private List<String> day;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTwo_top_money() {
        return two_top_money;
    }

    public void setTwo_top_money(String two_top_money) {
        this.two_top_money = two_top_money;
    }

    public List<String> getOne_top_money() {
        return one_top_money;
    }

    public void setOne_top_money(List<String> one_top_money) {
        this.one_top_money = one_top_money;
    }

    public List<String> getDay() {
        return day;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }
}
