package com.obveria.cityonhand.entity;

import java.util.ArrayList;

/**
 * A house theme of action/ac_news/theme_first with its sub-themes.
 */
public class RantHouseThemeBean {
    private ArrayList<SonBean> son;

    public ArrayList<SonBean> getSon() {
        return son;
    }

    public void setSon(ArrayList<SonBean> son) {
        this.son = son;
    }

    public static class SonBean {
    }
}
