package com.obveria.cityonhand.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The recent search words kept in ACache by SearchActivity.
 */
public class SearchCacheEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> text;

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }
}
