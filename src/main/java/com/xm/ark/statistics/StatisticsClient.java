/*
 * A singleton whose report passes each event unchanged to SensorsDataApi. getInstance ignores its
 * context argument, so every caller shares the one instance.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.xm.ark.sensorsdata.SensorsDataApi;

import org.json.JSONObject;

/**
 * The SDK's statistics: events go to its Sensors Analytics access
 */
public final class StatisticsClient {
    private static final StatisticsClient INSTANCE = new StatisticsClient();

    private StatisticsClient() {
    }

    public static StatisticsClient getInstance(Context context) {
        return INSTANCE;
    }

    public void report(String eventName, JSONObject params) {
        SensorsDataApi.getInstance().track(eventName, params);
    }
}
