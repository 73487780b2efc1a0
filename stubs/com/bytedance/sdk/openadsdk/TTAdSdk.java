// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk). Ad services are not rebuilt:
// init keeps the configuration and reports success, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.config = config;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
