package com.dravetix.beidou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravetix.beidouhelper";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION = "BEIDOU_HELPER";
  public static final String VERSION_NAME = "12.0";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 12;
}
