/*
 * Builds analytics events as an event name plus a JSON object of parameters, and sends them either
 * through StatisticsClient or through SensorsDataApi. A caller gets a ContentStatisticsRequest
 * from newRequest, adds values with put and the config overloads, then ends with request or
 * request23 to pick the sink. Code can also call report directly with a ready JSONObject, which
 * takes the SensorsDataApi path. The one piece of shared state is the static sensorsApi, which is
 * filled lazily the first time an event is tracked.
 */
package com.xm.ark.content.base.network.stat;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.sensorsdata.SensorsDataApi;
import com.xm.ark.statistics.StatisticsClient;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigBinder;

public final class ContentStatistics {
    private final static String logTag = StringCipher.encode("");
    /**
     * Null until the first track call, then set under the class lock and reused by every later
     * event on any thread.
     */
    private static SensorsDataApi sensorsApi;

    /**
     * Chainable event builder: each mutator returns this, so a call such as
     * newRequest("e").put("k", 1).config(scene).request() builds and sends in one expression.
     */
    public static class ContentStatisticsRequest {

        private final String eventName;
        private final JSONObject params;

        /**
         * params is created before ConfigBinder.bind receives this, so the request is fully formed
         * when it is handed over.
         */
        public ContentStatisticsRequest(String eventName) {
            this.eventName = eventName;
            params = new JSONObject();
            ConfigBinder.bind(this);
        }

        /**
         * An empty key or a null value is dropped without error. A repeated key replaces the
         * earlier value, so put("a", 1).put("a", 2) leaves a=2. A JSONException from
         * JSONObject.put, such as for a NaN double, is logged and swallowed.
         */
        public ContentStatisticsRequest put(@NonNull String key, @Nullable Object value) {
            if (TextUtils.isEmpty(key) || value == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return this;
            }
            try {
                params.put(key, value);
            } catch (JSONException e) {
                ContentLog.developE(e);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * A null scene config leaves the request untouched. Passing a bare null literal to config
         * does not compile, because both overloads accept it; the caller must cast to pick one.
         */
        public ContentStatisticsRequest config(@Nullable SceneConfig config) {
            if (config == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
                return this;
            }
            ConfigBinder.bindSceneConfig(this, config);
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * Same contract as the SceneConfig overload, but it delegates to
         * ConfigBinder.bindContentConfig.
         */
        public ContentStatisticsRequest config(@Nullable ContentConfig config) {
            if (config == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
                return this;
            }
            ConfigBinder.bindContentConfig(this, config);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return this;
        }

        /**
         * The debug log wraps the event name and params in a string and runs it through
         * JSONUtils.formatJson. The log is built only when ContentLog.isDebug() is true. Reporting
         * then always goes through StatisticsClient, using the Application from AdSdkEntry.
         */
        public void request() {
            if (ContentLog.isDebug()) {
                String format = StringCipher.encode("") +
                        eventName + StringCipher.encode("") +
                        params.toString() +
                        StringCipher.encode("");
                ContentLog.d(StringCipher.encode(""), JSONUtils.formatJson(format));
            }
            StatisticsClient.getInstance(AdSdkEntry.getApplication())
                    .report(eventName, params);
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        /**
         * Same debug logging as request, but the event goes through ContentStatistics.report and
         * so reaches SensorsDataApi instead of StatisticsClient.
         */
        public void request23() {
            if (ContentLog.isDebug()) {
                String format = StringCipher.encode("") +
                        eventName + StringCipher.encode("") +
                        params.toString() +
                        StringCipher.encode("");
                ContentLog.d(StringCipher.encode(""), JSONUtils.formatJson(format));
            }
            ContentStatistics.report(eventName, params);
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }
    }

    /**
     * Entry point for building an event. The returned request starts with an empty parameter
     * object.
     */
    public static ContentStatisticsRequest newRequest(String eventName) {
        ContentStatisticsRequest request = new ContentStatisticsRequest(eventName);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return request;
    }

    /**
     * Public path for callers that already hold a JSONObject. Any Throwable from obtaining
     * SensorsDataApi reaches the caller.
     */
    public static void report(String eventName, JSONObject params) {
        track(eventName, params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Double-checked initialisation. The outer check skips the lock once sensorsApi is set, and
     * the inner check stops a second thread from assigning again after waiting on the lock. If
     * getInstance throws, the Throwable is rethrown and sensorsApi stays null, so the next call
     * tries again.
     */
    private static void track(String eventName, JSONObject params) {
        if (sensorsApi == null) {
            try {
                synchronized (ContentStatistics.class) {
                    if (sensorsApi == null) {
                        sensorsApi = SensorsDataApi.getInstance();
                    }
                }
            } catch (Throwable e) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(StringCipher.encode(""));
                }
                throw e;
            }
        }

        sensorsApi.track(eventName, params);
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
