package com.xm.ark.csjcore;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xm.ark.csjcore";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23144;
  public static final String VERSION_NAME = "2.31.4.4";
}
