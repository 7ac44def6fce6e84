/*
 * Helpers for post forms. They style a field's title label, find a config by title, and build
 * option lists whose ids run on from a start value. They also find an option's list position by
 * id.
 */
package com.obveria.cityonhand.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.house.PostSelectedTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class PostUtils {

    /**
     * 处理列表子项的标题显示样式
     *
     * @param titleName
     * @param isMustWrite
     * @param tvTitle
     */
    public static void disposePostItemTitleStyle(String titleName, boolean isMustWrite, TextView tvTitle) {
        // Only titles of exactly two characters are changed; a null titleName throws here.
        if (titleName.length() == 2) {
            titleName = StringUtils.getStanceText(titleName);
        }
        if (isMustWrite) {
            // The asterisk is appended to the title and also passed as the span text, so only that
            // mark gets the colour.
            StringUtils.addForeColorSpan(tvTitle, titleName + "*", "*", tvTitle.getResources().getColor(R.color.color_ff4800));
        } else {
            tvTitle.setText(titleName);
        }
    }

    /**
     * 从所有配置信息中获取标题名匹配的一个
     *
     * @param configs
     * @param titleName
     * @return
     */
    public static PostsInfoData getPostInfoByName(List<PostsInfoData> configs, String titleName) {
        // Returns the first config whose title matches, or null if none does. TextUtils.equals
        // treats two nulls as equal, so a null titleName matches a config with a null title.
        for (int i = 0; i < configs.size(); i++) {
            PostsInfoData config = configs.get(i);
            if (TextUtils.equals(titleName, config.getTitleName())) {
                return config;
            }
        }
        return null;
    }

    /**
     * Ids are consecutive from startId: startId 10 with ("a", "b") gives ids 10 and 11. A null
     * array gives null, and an empty one gives an empty list.
     */
    public static List<PostSelectedTypeInfo> buildPostSelectedTypeInfos(int startId, String... itemTypes) {
        if (itemTypes == null) return null;
        List<PostSelectedTypeInfo> postSelectedTypeInfos = new ArrayList<>();

        for (int i = 0; i < itemTypes.length; i++) {
            PostSelectedTypeInfo houseRentType = new PostSelectedTypeInfo();
            houseRentType.setName(itemTypes[i]);
            houseRentType.setId(startId + i);
            postSelectedTypeInfos.add(houseRentType);
        }

        return postSelectedTypeInfos;
    }

    /**
     * Same numbering as the varargs overload, read from a List; null input also returns null.
     */
    public static List<PostSelectedTypeInfo> buildPostSelectedTypeInfos(int startId, List<String> itemTypes) {
        if (itemTypes == null) return null;
        List<PostSelectedTypeInfo> postSelectedTypeInfos = new ArrayList<>();

        for (int i = 0; i < itemTypes.size(); i++) {
            PostSelectedTypeInfo houseRentType = new PostSelectedTypeInfo();
            houseRentType.setName(itemTypes.get(i));
            houseRentType.setId(startId + i);
            postSelectedTypeInfos.add(houseRentType);
        }

        return postSelectedTypeInfos;
    }

    /**
     * 根据选择类型的id获取此类型在列表中的position
     *
     * @param itemTypes
     * @param itemTypeId
     * @return
     */
    public static int getPostTypePositionById(List<PostSelectedTypeInfo> itemTypes, int itemTypeId) {
        // A linear scan returns the position of the first item with that id, or -1 for a null list
        // or no match.
        if (itemTypes == null) return -1;
        for (int i = 0; i < itemTypes.size(); i++) {
            PostSelectedTypeInfo itemType = itemTypes.get(i);
            if (itemType.getId() == itemTypeId) {
                return i;
            }
        }
        return -1;
    }
}
