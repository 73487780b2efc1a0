package com.xm.ark.statistics;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.xm.ark.statistics";
    public static final boolean DEBUG = false;


    public static final String VERSION_NAME = "2.35.1.2";

    public static final int VERSION_CODE = 23512;
}
