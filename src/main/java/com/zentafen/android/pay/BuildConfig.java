package com.zentafen.android.pay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zentafen.android.pay";
  @Deprecated
  public static final String APPLICATION_ID = "com.zentafen.android.pay";
  public static final String BUILD_TYPE = "releaseOnLine";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: releaseOnLine
  public static final boolean IS_UNION_PAY_ONLINE_ENVIRONMENT = true;
}
