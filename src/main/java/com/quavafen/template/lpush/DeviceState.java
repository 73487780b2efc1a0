/*
 * Answers two checks before a reminder: whether the device is interactive and whether the app's
 * notifications are enabled. Each call asks the system afresh and keeps no state.
 */
package com.quavafen.template.lpush;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * 设备状态：现在能不能给用户发提醒
 */
public class DeviceState {

    /** 屏幕亮着，用户正在用手机 */
    public static boolean isInteractive(Application application) {
        PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }

    /** 应用的通知没有被用户关掉 */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * It runs the same check against the application held by ApplicationHolder, for callers that
     * have no Context.
     */
    public static boolean areNotificationsEnabled() {
        return areNotificationsEnabled(ApplicationHolder.getInstance().getApplication());
    }
}
