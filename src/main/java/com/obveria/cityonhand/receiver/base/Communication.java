package com.obveria.cityonhand.receiver.base;

import android.content.Context;
import android.content.Intent;

/**
 * Gets the broadcasts of a receiver built by ReceiverFactory.buildReceiver.
 */
public interface Communication {
    void startCommunicate(Context context, Intent intent);
}
