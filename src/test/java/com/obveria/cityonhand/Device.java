package com.obveria.cityonhand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.utils.SystemUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * What Android and the person at the screen do in the tests: start the manifest's launcher,
 * start the activities the app asks for, answer a permission request, draw frames while time
 * passes (a ViewPager settles on draws), tap, call a page's bridge, and keep what a login leaves.
 */
public final class Device {

    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's MAIN/LAUNCHER activity, resolved by the package manager and started. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Waits until the app starts one of its own activities and starts it; fails after ms. */
    public static Activity next(long ms) {
        ShadowApplication shadow = shadowOf(app());
        AppHost.waitUntil(() -> {
            while (shadow.peekNextStartedActivity() != null && !own(shadow.peekNextStartedActivity())) {
                shadow.getNextStartedActivity();
            }
            return shadow.peekNextStartedActivity() != null;
        }, ms);
        return start(shadow.getNextStartedActivity());
    }

    /** Waits for the activity's permission request (fails after 2 s) and returns it. */
    public static ShadowActivity.PermissionsRequest permissionRequest(Activity activity) {
        AppHost.waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null, 2000);
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** The person answers the activity's permission request, granting all or none. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = permissionRequest(activity);
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets ms pass on the main thread, drawing the activity's window every frame. */
    public static void frames(Activity activity, long ms) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    /** A later start: the person gave the privacy consent for this version of the app. */
    public static void consented() {
        CityOnHandApplication.UserPF.saveIsAgreementPrivacy(true);
        CityOnHandApplication.UserPF.saveAppVersion(SystemUtil.getVersionCode(app()));
    }

    /** The stand-in user logged in on the phone as LoginActivity leaves it (ids, phone, session key). */
    public static void logIn(JSONObject user) {
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsLogin(true);
        pf.saveUserId(user.getString("u_id"));
        pf.saveUid(user.getString("u_id"));
        pf.saveUserPhone(user.getString("user_tel"));
        pf.saveSessionKey(user.getString("session_key"));
    }

    /** The app from its launcher, its permission request granted, up to the next screen of its own (fails after 8 s). */
    public static Activity startApp() {
        answerPermissions(launch(), true);
        return next(8000);
    }

    /** A user with no voice intro: Android's MediaPlayer refuses the empty path with an IOException, as on a device. */
    public static void noVoice() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new java.io.IOException("no voice"));
    }

    /** The person taps the activity's view of id, once the main looper has run (ButterKnife takes one tap a turn). */
    public static void tap(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The text the activity's TextView of id shows. */
    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next Intent the app starts an activity with (of any app), waiting for it; fails after 10 s. */
    public static Intent started() {
        AppHost.waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next Intent the app starts, asserted to be for the activity type; fails after 10 s. */
    public static Intent startedFor(Class<?> type) {
        Intent intent = started();
        assertScreen(type, intent);
        return intent;
    }

    /** The first Intent the app starts whose class or action is what (those before it dropped); fails after 10 s. */
    public static Intent started(String what) {
        Intent[] found = new Intent[1];
        AppHost.waitUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (what.equals(next.getAction())
                        || next.getComponent() != null && what.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    /** The first Intent the app starts for the activity type (those before it dropped); fails after 10 s. */
    public static Intent started(Class<?> type) {
        return started(type.getName());
    }

    /** Asserts the Intent starts the activity type. */
    public static void assertScreen(Class<?> type, Intent intent) {
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Starts the activity type the Intent names, as Android would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertScreen(type, intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Calls the WebView's @JavascriptInterface object name's method with text arguments, as the page's script would. */
    public static void js(WebView web, String name, String method, String... args) {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        if (bridge == null) {
            throw new AssertionError("no bridge " + name);
        }
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            Method m = bridge.getClass().getMethod(method, types);
            m.setAccessible(true);
            m.invoke(bridge, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw new AssertionError(name + "." + method + " threw", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no " + name + "." + method, e);
        }
    }

    /** The last URL the WebView loaded. */
    public static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The device's GPS fix at lat, lng (location permissions granted, the provider on). */
    public static void locateAt(double lat, double lng) {
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static boolean own(Intent intent) {
        return intent.getComponent() != null && app().getPackageName().equals(intent.getComponent().getPackageName());
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
