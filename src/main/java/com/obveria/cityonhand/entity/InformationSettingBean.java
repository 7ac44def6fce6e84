package com.obveria.cityonhand.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A field of a label's information form (action/tag/rzsz). itemType picks its row layout in
 * InfomationSettingAdapter: 0 single line, 1 multi line, 2 option (from option), 3 photo.
 * is_write "0" means the field must be filled; value is what the user entered.
 */
public class InformationSettingBean implements MultiItemEntity {
    private String name;
    private String content;
    private String value;
    private String is_write;
    private List<String> option;
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIs_write() {
        return is_write;
    }

    public void setIs_write(String is_write) {
        this.is_write = is_write;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
