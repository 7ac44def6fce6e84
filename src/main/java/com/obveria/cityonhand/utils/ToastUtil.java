/*
 * Routes every toast through one private show method, which checks the thread before building the
 * toast.
 */
package com.obveria.cityonhand.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obveria.cityonhand.app.CityOnHandApplication;

/**
 * Toasts on the application context, so callers need no Context. Calls from a background thread
 * are handed to the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper once, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // The string resource is resolved at once on the calling thread, before any posting.
        show(CityOnHandApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence msg, final int duration) {
        // Looper.myLooper() is null on a thread without a looper, so such threads also take the
        // posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CityOnHandApplication.getInstance(), msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CityOnHandApplication.getInstance(), msg, duration).show();
                }
            });
        }
    }
}
