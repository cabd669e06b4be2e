package com.sq.detect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sq.detect";
  public static final String BUILD_TYPE = "release";
}
