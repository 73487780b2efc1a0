/*
 * Holds fixed build constants for the playlet module, marking a non-debug release build.
 */
package com.obraren.variant_playlet;

public final class VariantPlayletBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obraren.variant_playlet";
  public static final String BUILD_TYPE = "release";
}
