// Stand-in for Sensors Analytics' auto-track helper (com.sensorsdata.analytics.android.sdk): analytics are not sent here.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
