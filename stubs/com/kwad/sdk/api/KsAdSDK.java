// Stand-in for the Kuaishou content SDK's entry point (com.kwad.sdk.api.KsAdSDK), which can't be had here. init keeps
// its configuration and reports success to the init callback; its load manager then gives out the drama page.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig.initCallback != null) {
            sdkConfig.initCallback.onSuccess();
        }
    }

    /** The load manager, or null before init. */
    public static KsLoadManager getLoadManager() {
        return config == null ? null : loadManager;
    }
}
