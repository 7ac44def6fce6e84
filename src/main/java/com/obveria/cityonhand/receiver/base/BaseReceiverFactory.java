/*
 * Keeps at most one broadcast receiver registered per Context, and each one forwards its
 * broadcasts to a Communication. The single shared instance holds the map from context to
 * receiver, so buildReceiver and destroyBuildReceiver for a context must go through the same
 * instance.
 */
package com.obveria.cityonhand.receiver.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ReceiverFactory: the broadcasts are the app's own (sendBroadcast), so the receivers
 * are not exported.
 */
public class BaseReceiverFactory implements ReceiverFactory {

    private static BaseReceiverFactory instance;

    /**
     * Holds a strong reference to each context until destroyBuildReceiver removes it, so a context
     * left here stays in memory.
     */
    private final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public static synchronized ReceiverFactory getInstance() {
        if (instance == null) {
            instance = new BaseReceiverFactory();
        }
        return instance;
    }

    @Override
    public void buildReceiver(Context context, IntentFilter filter, final Communication communication) {
        // Unregisters any earlier receiver for this context first, so building twice does not
        // leave two receivers delivering each broadcast.
        destroyBuildReceiver(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                communication.startCommunicate(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receivers.put(context, receiver);
    }

    @Override
    public void destroyBuildReceiver(Context context) {
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
