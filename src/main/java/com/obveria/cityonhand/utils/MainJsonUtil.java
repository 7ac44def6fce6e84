package com.obveria.cityonhand.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseApplication;
import com.obveria.cityonhand.entity.MainJsonEntity;

import java.util.Map;

public class MainJsonUtil {

    /**
     * The app settings that MainActivity's start-up call left in BaseApplication.MainJsonObjMap
     * (main_color, cates, tabs, switchs), as a MainJsonEntity. Nested values arrive there as JSON
     * text and are read as objects. Before that call answers, the entity is empty.
     */
    public static MainJsonEntity getMainJson() {
        Map<String, String> map = BaseApplication.MainJsonObjMap;
        if (map == null) {
            return new MainJsonEntity();
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue() == null ? null : entry.getValue().trim();
            boolean nested = value != null && (value.startsWith("{") || value.startsWith("["));
            json.put(entry.getKey(), nested ? JSON.parse(value) : value);
        }
        // Parsed from text: only the streaming parser can build the entity's non-static inner classes.
        return JSON.parseObject(json.toJSONString(), MainJsonEntity.class);
    }

    /**
     * "#RRGGBB", "#AARRGGBB" or the same without "#". A missing or unreadable colour gives the
     * headers' own white.
     */
    public static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return Utils.getColor(R.color.white);
    }
}
