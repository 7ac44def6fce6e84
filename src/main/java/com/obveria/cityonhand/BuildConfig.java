package com.obveria.cityonhand;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obveria.cityonhand";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3039;
  public static final String VERSION_NAME = "3.3.9";
}
