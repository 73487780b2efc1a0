/*
 * Implements every NovelDetailListener callback with no effect, so a subclass overrides only the
 * callbacks it needs. onLogin is the one callback that returns a value, and here it returns an
 * empty string.
 */
package com.xm.ark.content.base.novel;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.content.base.ContentAdType;

public class SimpleNovelDetailListener implements NovelDetailListener {

    /**
     * Returns "" rather than null, so callers that use the result get a non-null string from this
     * default.
     */
    @Override
    public String onLogin() {
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return "";
    }

    @Override
    public void onReading() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void onLoaded() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * The error message is ignored; override to handle load failures.
     */
    @Override
    public void onLoadedError(String msg) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onAdLoaded(ContentAdType adInfo) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Both the ad info and the failure message are ignored by default.
     */
    @Override
    public void onAdFailed(ContentAdType adInfo, String message) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void onAdShow(ContentAdType adInfo) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onAdShowFailed(ContentAdType adInfo) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
