/*
 * Holds fixed build constants for the statistics module, marking a non-debug release build with
 * version code 311 and name 3.1.1.
 */
package com.obraren.tool.statistics;

public final class StatisticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.tool.statistics";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 311;
  public static final String VERSION_NAME = "3.1.1";
}
