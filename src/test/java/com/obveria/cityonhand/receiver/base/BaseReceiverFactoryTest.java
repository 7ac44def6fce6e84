/*
 * Checks the BaseReceiverFactory singleton with two receivers built on the same context for one
 * action. After one broadcast, only one receiver is registered and only the second one's "hello"
 * is recorded, so the second build replaced the first. After destroyBuildReceiver, a later
 * broadcast reaches nobody.
 */
package com.obveria.cityonhand.receiver.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseReceiverFactoryTest {

    private static final String ACTION = "com.obveria.cityonhand.NEW_MESSAGE";

    @Test
    public void aBroadcastReachesTheLatestCommunicationOfTheContextUntilDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ReceiverFactory factory = BaseReceiverFactory.getInstance();
        final List<String> got = new ArrayList<>();
        factory.buildReceiver(app, new IntentFilter(ACTION), (context, intent) -> got.add("old"));
        factory.buildReceiver(app, new IntentFilter(ACTION),
                (context, intent) -> got.add(intent.getStringExtra("msg")));

        app.sendBroadcast(new Intent(ACTION).putExtra("msg", "hello"));
        // Broadcasts are delivered on the main looper, so it must be idled before checking what
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        assertEquals("[hello]", got.toString());

        factory.destroyBuildReceiver(app);
        // If the receiver were still registered, "late" would have been added to the list.
        app.sendBroadcast(new Intent(ACTION).putExtra("msg", "late"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[hello]", got.toString());
    }
}
