/*
 * A process-wide singleton whose track passes each event name and its JSON properties straight to
 * the Sensors Analytics shared instance.
 */
package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The SDK's access to Sensors Analytics
 */
public final class SensorsDataApi {
    private static final SensorsDataApi INSTANCE = new SensorsDataApi();

    private SensorsDataApi() {
    }

    public static SensorsDataApi getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
