package com.fenlerel.zhengli;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenlerel.zhengli";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ID_UMENG = "";
  public static final int VERSION_CODE = 223;
  public static final String VERSION_NAME = "2.2.3";
}
