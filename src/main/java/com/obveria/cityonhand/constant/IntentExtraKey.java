/*
 * Holds the string keys under which screens put and read values in Intent extras.
 */
package com.obveria.cityonhand.constant;

/**
 * @描述传值用到的key
 */
public interface IntentExtraKey {

    String TITLE = "title";
    String SNAME = "sname";
    String u_id="u_id";

    String CITY_ID = "city_id";
    String CITY_ADDRESS = "city_address";

    String AREA_ID = "area_id";
    String AREA_ADDRESS = "area_address";

    String IS_EDIT = "is_edit";
    String is_constraint = "is_constraint";
    String ADDRESS_ID = "address_id";
    String ADDRESS_DATA = "address_data";

    String IS_MERCHANT = "is_merchant";

    String SCODE = "scode";
    String BCODE = "bcode";
    String W_ID = "w_id";
    /**
     * Holds "id", so a value stored under ID can be read back with the lowercase id key.
     */
    String ID = "id";
    String IS_CITY = "is_city";
    String toId = "toId";
    String source_chat = "source_chat";
    String ORDER_ID = "order_id";
    String TITLE_IMG_RIGHT = "title_img_right";
    String SHIPPING_STATUS = "shipping_status";

    String POSITION = "position";

    String url = "url";


    String sessionId = "sessionId";
    String mUserId = "mUserId";

    /**
     * Shares the string "id" with ID, so both names reach the same extra.
     */
    String id = "id";
    String uid = "uid";

    String ACTION_LOGIN = "action_login";
}
