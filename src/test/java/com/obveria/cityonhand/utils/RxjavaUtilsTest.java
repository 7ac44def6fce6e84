/*
 * Checks RxjavaUtils.executeAsync with a Recorder listener. buildData must run off the main
 * thread, and rxSuccess and rxError must arrive on the main looper. A null result must come back
 * through rxSuccess, and a thrown exception through rxError with its message. Each listener call
 * adds an event to a shared list, and awaitEvents waits for the expected count.
 */
package com.obveria.cityonhand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RxjavaUtilsTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void buildsOffTheMainThreadAndReportsTheResultOrNullOnIt() throws Exception {
        RxjavaUtils.executeAsync(new Recorder(), "a.mp4");
        RxjavaUtils.executeAsync(new Recorder(), "unreadable");
        awaitEvents(4);

        // Both subscribe events must come before any result, which holds only if subscription is
        // reported at once in each call.
        assertEquals("subscribed", events.get(0));
        assertEquals("subscribed", events.get(1));
        // A thumbnail that can't be read comes back as null, not as an error.
        assertTrue(events.contains("success thumb of a.mp4"));
        assertTrue(events.contains("success null"));
    }

    @Test
    public void aFailureReachesRxErrorOnTheMainThread() throws Exception {
        RxjavaUtils.executeAsync(new Recorder(), "throw");
        awaitEvents(2);

        assertEquals("error broken", events.get(1));
    }

    private class Recorder implements RxjavaUtils.SimpleListener<String> {
        @Override
        public String buildData(Object... objects) {
            assertNotSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            // The input chooses the case: "throw" makes buildData fail, "unreadable" returns null,
            // and any other input returns "thumb of " plus the input.
            if (objects[0].equals("throw")) {
                throw new IllegalStateException("broken");
            }
            return objects[0].equals("unreadable") ? null : "thumb of " + objects[0];
        }

        @Override
        public void rxDoOnSubscribe(Disposable disposable) {
            events.add("subscribed");
        }

        @Override
        public void rxSuccess(String s) {
            onMain("success " + s);
        }

        @Override
        public void rxError(Throwable throwable) {
            onMain("error " + throwable.getMessage());
        }

        private void onMain(String event) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            events.add(event);
        }
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Polls for up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so
        // that posted callbacks run; it then requires exactly count events and prints the list if
        // the count differs.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(events.toString(), count, events.size());
    }
}
