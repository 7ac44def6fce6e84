/*
 * Three private int fields with no constructor or accessors declared.
 */
package com.obveria.cityonhand.entity.posts.car;

public class CarBrandLetterInfo {
    private int bcode;

    private int content;

    private int itemType;
}
