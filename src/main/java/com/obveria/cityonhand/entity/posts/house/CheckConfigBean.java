package com.obveria.cityonhand.entity.posts.house;

/**
 * An "other configuration" check box of the house post; type is its index in
 * house_other_config, which is what the post sends for the selected ones.
 */
public class CheckConfigBean {
    private String name;
    private int type;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
