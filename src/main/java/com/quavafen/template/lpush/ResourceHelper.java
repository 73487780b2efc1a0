/*
 * Static helpers over the application held by ApplicationHolder. They resolve string resources and
 * report foreground state taken from ForegroundTracker.
 */
package com.quavafen.template.lpush;

import com.quavafen.template.StringCipher;

public class ResourceHelper {
    /**
     * Needs ApplicationHolder to hold an application already. An id that is not a string resource
     * makes Android's getString throw Resources.NotFoundException.
     */
    public static String getString(int resId) {
        // Get application context from ApplicationHolder
        String result =   ApplicationHolder.getInstance().getApplication().getString(resId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
       return result;
    }

    public static boolean isForeground() {
        boolean result = ForegroundTracker.isForeground();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * 返回 isForeground() 的相反值
     */
    public static boolean isBackground() {
        // Exact negation of isForeground, which ReminderScheduler.canNotify uses to send reminders
        // only while the app is not in the foreground.
        boolean result = !ResourceHelper.isForeground();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
       return result;
    }
}
