// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry; a push service,
// here a plain stand-in). No push service is reached and no push ever arrives here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Keeps the alias the app tags this device with in SharedPreferences. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static boolean debug;

    private JPushInterface() {
    }

    /** Turns on logging of the calls below. */
    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) {
            Log.d(TAG, "init: no push service here, alias=" + getAlias(context));
        }
    }

    /** Keeps the alias; sequence only tags the call, as the app passes it. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (debug) {
            Log.d(TAG, "setAlias #" + sequence + ": " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debug) {
            Log.d(TAG, "deleteAlias #" + sequence);
        }
    }

    /** The alias kept by setAlias, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
