/*
 * Fixed build constants: a library package name, a debug flag that is off, and a release build
 * type.
 */
package unnamed;

/**
 * ExoPlayer配置类
 */
public final class ExoPlayerBuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.common";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
