package com.obveria.cityonhand.receiver.base;

import android.content.Context;
import android.content.IntentFilter;

/**
 * One broadcast receiver per context.
 */
public interface ReceiverFactory {

    /**
     * Registers a receiver on context for filter that hands each broadcast to communication,
     * replacing the one context had.
     */
    void buildReceiver(Context context, IntentFilter filter, Communication communication);

    /**
     * Unregisters the receiver built for context, if any.
     */
    void destroyBuildReceiver(Context context);
}
