package com.obveria.cityonhand.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The server's URL map answer comes as Base64 of its JSON text.
 */
public class Base64Util {

    public static String decryptBASE64(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
