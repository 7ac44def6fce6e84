/*
 * Stand-in for cn.trinea.android.common.util.ToastUtils of an outside utility library that no
 * registry serves: shows a short Toast.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
