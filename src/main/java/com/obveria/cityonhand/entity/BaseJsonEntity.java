package com.obveria.cityonhand.entity;

/**
 * The reply envelope with obj kept as its JSON text (AppAction parses it further).
 */
public class BaseJsonEntity extends BaseBean<String> {
}
