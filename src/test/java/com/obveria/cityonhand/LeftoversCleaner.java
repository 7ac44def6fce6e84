package com.obveria.cityonhand;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.obveria.cityonhand.base.MyOkHttp;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.OkHttpClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Robolectric calls this before it sets up the app for each test (it is listed in META-INF/services),
 * so that nothing an earlier test left behind runs in a later one, as on a fresh start: the requests
 * it left running in MyOkHttp are cancelled (MyOkHttp drops a cancelled call's answer), and whatever
 * reached the main looper after Robolectric emptied it (a late answer, a socket's disconnect) is
 * dropped; ButterKnife takes clicks, which it ignores after a click until a task it posts on the
 * main looper runs, a task Robolectric drops when a test ends; and FileProvider forgets the folders
 * it shares, which lie in the earlier test's own temporary folder.
 */
public class LeftoversCleaner implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Object http = field(MyOkHttp.class, "instance").get(null);
            if (http != null) {
                ((OkHttpClient) field(MyOkHttp.class, "client").get(http)).dispatcher().cancelAll();
            }
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
            if (Looper.getMainLooper() != null) { // none before the first test, whose clicks ButterKnife takes
                ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
                field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
