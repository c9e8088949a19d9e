package com.torvetec.visitors;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvetec.visitors";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Visitors_OnLine";
  public static final int VERSION_CODE = 91;
  public static final String VERSION_NAME = "1.3.8";
}
