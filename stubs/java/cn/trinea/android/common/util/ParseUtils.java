/*
 * Stand-in for cn.trinea.android.common.util.ParseUtils of an outside utility library that no
 * registry serves: parses a float, with a fallback for text that is no number.
 */
package cn.trinea.android.common.util;

public class ParseUtils {

    public static float ParseToFloat(String text, float defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
