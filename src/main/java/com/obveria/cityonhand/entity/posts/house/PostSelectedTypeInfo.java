package com.obveria.cityonhand.entity.posts.house;

/**
 * An option of a post form's picker: the id the post sends and the text shown.
 */
public class PostSelectedTypeInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows an option by its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
