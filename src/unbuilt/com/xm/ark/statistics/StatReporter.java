/*
 * Statistics network controller. reportAsync hands the URL and data to a CommonCachedExecutors
 * thread, where sendStat saves them through StatCacheSender rather than sending them. cacheStat
 * does that same save on the caller's thread. fetchUrl builds a request from the base controller's
 * requestBuilder with no JSON body and fires it. Its success callback does nothing with the
 * response.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import org.json.JSONObject;

import unnamed.StatCacheSender;

public class StatReporter extends BaseNetController {

    protected StatReporter(Context context) {
        super(context);
    }

    private void sendStat(String url, JSONObject data) {
        cacheStat(url, data);
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    protected String getFunName() {
        String funName = StringCipher.encode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return funName;
    }

    public void reportAsync(String url, JSONObject data) {
        // The lambda captures the same JSONObject reference, so changing data after this call can
        // overlap with the background save.
        CommonCachedExecutors.runInThread(() -> sendStat(url, data));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void cacheStat(String url, JSONObject data) {
        // The store is looked up from the context held by the base controller on each call.
        StatCacheSender.getInstance(mContext).save(url, data);
        for (int i = 0; i < 10; i++) {

        }
    }

    public void fetchUrl(String url) {
        requestBuilder().Url(url).Method(0).Json(null).Success(taskResData -> {
            StringCipher.encode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }).build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
