package com.xm.ark.content.base;

import android.util.Log;

import com.quavafen.template.AppConfig;

/**
 * The content SDK's log
 */
public final class ContentLog {
    private static final String TAG = "ContentSdk";

    private ContentLog() {
    }

    public static boolean isDebug() {
        return AppConfig.sdkDebugEnabled;
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void developE(Throwable e) {
        Log.e(TAG, "content SDK error", e);
    }

    /** A request the content SDK can't serve, such as a scene without an id. */
    public static void notSupport(String message) {
        Log.w(TAG, "not supported: " + message);
    }
}
