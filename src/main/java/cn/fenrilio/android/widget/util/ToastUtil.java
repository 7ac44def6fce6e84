/*
 * Shows a short toast. The int overload resolves the string resource and then calls the String
 * form.
 */
package cn.fenrilio.android.widget.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void Show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void Show(Context context, int msg) {
        Show(context, context.getString(msg));
    }
}
