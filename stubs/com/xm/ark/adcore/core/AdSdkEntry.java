// Stand-in for the ad SDK's entry point (com.xm.ark.adcore.core.AdSdkEntry): only the application it runs in.
package com.xm.ark.adcore.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class AdSdkEntry {

    private AdSdkEntry() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }
}
