/*
 * Pairs a display name with a checked flag that can be toggled.
 */
package com.obveria.cityonhand.entity;

/**
 * 文 件 名: RantCheckBoxBean
 */
public class RantCheckBoxBean {
    boolean type = false;
    String name;
    public RantCheckBoxBean(boolean type, String name) {
        this.type = type;
        this.name = name;
    }
    public boolean getType() {
        return type;
    }
    /**
     * Takes no argument and flips the flag: false becomes true and true becomes false, so calling
     * it twice restores the first value.
     */
    public void setType() {
        if (type == false) {
            type = true;
        } else {
            type = false;
        }
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    
}
