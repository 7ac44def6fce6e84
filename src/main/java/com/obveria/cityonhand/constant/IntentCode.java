/*
 * Holds the int codes that pair an activity request with its result when launching screens for a
 * result.
 */
package com.obveria.cityonhand.constant;

/**
 * @描述Intent的Code码
 */
public interface IntentCode {

    /**
     * Request codes run 0x10 to 0x19, which is 16 to 25, and 0x20 follows as 32, so each is
     * distinct.
     */
    int REQUEST_PHOTO_CHOOSER = 0x10;
    int REQUEST_VIDEO_CHOOSER = 0x11;

    int REQUEST_CAR_BRAND = 0x12;
    int REQUEST_CAR_TYPE = 0x13;

    int REQUEST_AREA = 0x14;
    int RESULT_AREA = 0x2;

    int REQUEST_ADDARESS_LIST = 0x15;
    /**
     * Result codes such as 0X1551, which is 5457, still fit in 16 bits, as Android requires.
     */
    int RESULT_ADDARESS_LIST = 0X1551;

    int REQUEST_ADD_ADDARESS = 0x16;
    int RESULT_ADD_ADDARESS = 0X1661;

    int REQUEST_CITY_LIST = 0x17;
    int RESULT_CITY_LIST = 0X1771;

    int REQUEST_AREA_LIST = 0x18;
    int RESULT_AREA_LIST = 0X1881;

    int RESULT_CAR_BRAND = 0X1221;
    int RESULT_CAR_TYPE = 0X1331;

    int REQUEST_SHIPMENTS = 0x19;
    int RESULT_SHIPMENTS = 0X1991;


    int REQUEST_ORDER_DETAIL = 0x20;
    int RESULT_ORDER_DETAIL = 0X2002;
}
