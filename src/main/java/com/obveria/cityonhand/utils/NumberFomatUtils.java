/*
 * Formats a number with one decimal place, and converts milliseconds to seconds in that form.
 */
package com.obveria.cityonhand.utils;

import java.text.DecimalFormat;

/**
 * 只用于处理long类型的毫秒转换为s
 */
public class NumberFomatUtils {
    /**
     * 保留一位小数
     * @return
     */
    public static String forDecimalOne(double bs) {
        return new DecimalFormat("######0.0").format(bs);
    }

    /**
     * 转换为s，并保留一位小数
     * @param ms
     * @return
     */
    public static String longToSForDecimaOne(long ms) {
        // The division is done in float, so 1234 ms gives 1.234, which formats to "1.2"; 0 ms
        // gives "0.0".
        Float s = ((Float.valueOf(ms)) / 1000);
        return forDecimalOne(s);
    }
}
