// Stand-in for the ad SDK's entry point (com.xm.ark.adcore.core.AdSdkEntry): the application it runs in, and its event
// tracking, which sends nothing.
package com.xm.ark.adcore.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

public final class AdSdkEntry {

    private AdSdkEntry() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static void trackEvent(String event, JSONObject properties) {
    }
}
