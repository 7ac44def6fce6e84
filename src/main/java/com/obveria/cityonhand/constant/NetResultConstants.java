/*
 * Names the response fields, and the success code as a string, used when reading network results.
 */
package com.obveria.cityonhand.constant;

/**
 * @描述网络请求返回需要用到的字段
 */
public interface NetResultConstants {

    String ID = "id";
    /**
     * 网络请求成功返回的标识
     */
    String CODE = "code";

    /**
     * 状态码
     */
    String STR_200 = "200";

    /**
     * 网络请求成功返回的标识-信息
     */
    String MESSAGE = "message";

    /**
     * 网络请求成功返回的数据
     */
    String OBJ = "obj";

    String  U_ID = "u_id";
    String TO_UID = "to_uid";
}
