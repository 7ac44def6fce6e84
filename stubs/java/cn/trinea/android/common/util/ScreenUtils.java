/*
 * Stand-in for cn.trinea.android.common.util.ScreenUtils of an outside utility library that no
 * registry serves: dp to pixels and the screen width, from the display metrics.
 */
package cn.trinea.android.common.util;

import android.content.Context;

public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
