/*
 * A final subclass of StatCacheController. Its own behavior is in getUrl, which resolves the host
 * through getHostXmsensors using a fixed key. flush and requestJson defer to the superclass
 * implementations.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public final class StatCacheNetController extends StatCacheController {
    /**
     * Computed once when the class loads and shared by every instance.
     */
    private static final String HOST_KEY = StringCipher.encode("");

    public StatCacheNetController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        super.flush();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void requestJson(JSONObject requestData) {
        super.requestJson(requestData);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    protected String getUrl() {
        // The URL used by the superclass is whatever getHostXmsensors returns for this key.
        final String host = getHostXmsensors(HOST_KEY);
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return host;
    }

}
