/*
 * Holds fixed build constants for the APM module, marking a non-debug release build with version
 * code 601 and name 6.0.1.
 */
package com.obraren.toolapm;

public final class ToolApmBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.toolapm";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 601;
  public static final String VERSION_NAME = "6.0.1";
}
