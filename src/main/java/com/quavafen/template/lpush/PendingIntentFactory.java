/*
 * Builds activity PendingIntents against the stored Application and forwards drama notification
 * requests to DramaNotifier. getActivityPendingIntent picks flags by API level and reports the
 * request to PushAutoTrackHelper before and after creating the intent, passing the same context,
 * request code, intent and flags both times.
 */
package com.quavafen.template.lpush;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PendingIntentFactory {
    public static final String DEFAULT_TAG = com.quavafen.template.StringCipher.encode("");
    public static final String DEFAULT_CHANNEL = com.quavafen.template.StringCipher.encode("");
    public static String notificationTag = com.quavafen.template.StringCipher.encode("");
    public static String notificationChannel = com.quavafen.template.StringCipher.encode("");
    /**
     * Integer.MAX_VALUE - 3 equals 2147483644, near the top of the int range.
     */
    public static int requestCodeBase = Integer.MAX_VALUE - 3;

    public static int getPendingIntentFlags() {
        // FLAG_IMMUTABLE exists from API 23 (M), so older devices get only FLAG_UPDATE_CURRENT;
        // with that flag, a matching existing PendingIntent is kept but has its extras replaced by
        // the new intent's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.BRAND.equals(com.quavafen.template.StringCipher.encode("")) && System.currentTimeMillis() <  Build.VERSION.SDK_INT) {
                System.out.println(com.quavafen.template.StringCipher.encode(""));
            }
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static void notifyDrama(int requestCode, String tag) {
        DramaNotifier.loadAndShowDrama(requestCode, tag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
    }

    public static PendingIntent getActivityPendingIntent(int requestCode, Intent intent) {
        // Requires ApplicationHolder.init to have run, since the context comes from there.
        Application context = ApplicationHolder.getInstance().getApplication();
        int pendingFlag = getPendingIntentFlags();
        PushAutoTrackHelper.hookIntentGetActivity(context,requestCode,intent,pendingFlag);
        PendingIntent pendingIntent= PendingIntent.getActivity(context, requestCode, intent, pendingFlag);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context,requestCode,intent,pendingFlag);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return pendingIntent;
    }

}
