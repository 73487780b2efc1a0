package com.quavafen.launch;

public final class BuildConfig {
  public static final boolean debugEnabled = false;
  public static final String packageName = "com.quavafen.launch";
  public static final int versionCode = 355;
  public static final String versionName = "3.5.5";
  public static final String buildType = "release";
}
