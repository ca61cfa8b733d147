package com.norvefen.aedmanage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvefen.aedmanage";
  public static final String BUILD_TYPE = "release";
  public static final int ENVIRONMENT = 2;
  public static final String FLAVOR = "china";
  public static final int VERSION_CODE = 10631;
  public static final String VERSION_NAME = "1.0.6.31";
}
