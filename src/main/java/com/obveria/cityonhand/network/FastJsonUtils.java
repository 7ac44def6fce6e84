package com.obveria.cityonhand.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers over fastjson.
 */
public class FastJsonUtils {

    /**
     * The value under key as text; "" when json is no object or has no such key.
     */
    public static String getStr(String json, String key) {
        JSONObject object = toObject(json);
        String value = object == null ? null : object.getString(key);
        return value == null ? "" : value;
    }

    /**
     * The JSON array parsed into a list of clazz; empty when json holds no array.
     */
    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            list = JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String postJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Each key of the JSON object with its value as text, in the order of the json.
     */
    public static Map<String, String> getJsonMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        JSONObject object = toObject(json);
        if (object != null) {
            for (String key : object.keySet()) {
                map.put(key, object.getString(key));
            }
        }
        return map;
    }

    private static JSONObject toObject(String json) {
        try {
            return JSON.parseObject(json, Feature.OrderedField);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
