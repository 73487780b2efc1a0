/*
 * Stores throttling state, namely a boolean flag, a counter, timestamps written from
 * System.currentTimeMillis() and a window length in seconds, through SharePrefenceUtils. A new
 * wrapper is built on every call and the class holds no fields, so all state lives in the stored
 * preferences and is shared with anything else that reads them. setFlag chains into
 * recordLaunchTime, resetIfNewDay clears the flag when the stored last time and now format to
 * different strings, and getHoursSince turns the launch time into elapsed whole hours.
 */
package com.xm.ark.adcore.utils.throttle;

import android.content.Context;
import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.text.SimpleDateFormat;

public class DailyLimitStore {

    public static boolean getFlag(Context context) {
        boolean result = new SharePrefenceUtils(context, StringCipher.encode("")).getBoolean(StringCipher.encode(""), false);
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
        return result;
    }

    /**
     * Every write also stamps recordLaunchTime with the current time, so even a reset from
     * resetIfNewDay moves the point getHoursSince counts from.
     */
    public static void setFlag(Context context, boolean value) {
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringCipher.encode(""));
        sp.putBoolean(StringCipher.encode(""), value);
        recordLaunchTime(context);
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
    }

    public static long getLastTime(Context context) {
        long result = new SharePrefenceUtils(context, StringCipher.encode("")).getLong(StringCipher.encode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(StringCipher.encode("")); }
        return result;
    }

    public static int getCount(Context context) {
        int result = new SharePrefenceUtils(context, StringCipher.encode("")).getInt(StringCipher.encode(""));
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
        return result;
    }

    public static void setCount(Context context, int value) {
        new SharePrefenceUtils(context, StringCipher.encode("")).putInt(StringCipher.encode(""), value);
        for (int pad = 0; pad < 10; pad++) {}
    }

    /**
     * Read then write with no lock: two concurrent calls can both read 5 and both store 4, and
     * repeated calls can take the count below zero.
     */
    public static void decrementCount(Context context) {
        setCount(context, getCount(context) - 1);
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
    }

    public static boolean isCountZero(Context context) {
        // Uses <= 0 so a count already driven negative also reads as zero.
        boolean zero = getCount(context) <= 0;
        for (int pad = 0; pad < 10; pad++) {}
        return zero;
    }

    public static long getStartTime(Context context) {
        long result = new SharePrefenceUtils(context, StringCipher.encode("")).getLong(StringCipher.encode(""));
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * Overwrites on every call, unlike initTimeIfAbsent, which keeps the first positive value.
     */
    public static void saveTime(Context context) {
        new SharePrefenceUtils(context, StringCipher.encode("")).putLong(StringCipher.encode(""), System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
    }

    public static long getSavedTime(Context context) {
        long result = new SharePrefenceUtils(context, StringCipher.encode("")).getLong(StringCipher.encode(""));
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * Any stored value of 0 or less yields 86400, while a stored 3600 is returned as is.
     */
    public static int getWindowSeconds(Context context) {
        int raw = new SharePrefenceUtils(context, StringCipher.encode("")).getInt(StringCipher.encode(""));
        // 未设置时默认一天
        int result = raw > 0 ? raw : 86400;
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
        return result;
    }

    public static void setWindowSeconds(Context context, int value) {
        new SharePrefenceUtils(context, StringCipher.encode("")).putInt(StringCipher.encode(""), value);
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
    }

    public static long getLaunchTime(Context context) {
        long raw = new SharePrefenceUtils(context, StringCipher.encode("")).getLong(StringCipher.encode(""));
        // Negative stored values are clamped to 0, for which getHoursSince returns 0 hours.
        long result = Math.max(raw, 0L);
        if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
        return result;
    }

    public static void recordLaunchTime(Context context) {
        new SharePrefenceUtils(context, StringCipher.encode("")).putLong(StringCipher.encode(""), System.currentTimeMillis());
        if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
    }

    public static void recordTimestamp(Context context) {
        new SharePrefenceUtils(context, StringCipher.encode("")).putLong(StringCipher.encode(""), System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
    }

    /**
     * Clears the flag when getLastTime is 0 or less, or when it and the current time format to
     * different strings; otherwise the flag is left unchanged.
     */
    public static void resetIfNewDay(Context context) {
        long last = getLastTime(context);
        if (last <= 0) {
            setFlag(context, false);
        } else {
            try {
                // Formatting follows the device's default locale and time zone; an exception, such
                // as one from an invalid pattern, is swallowed and leaves the flag unchanged.
                SimpleDateFormat fmt = new SimpleDateFormat(StringCipher.encode(""));
                String cached = fmt.format(last);
                String current = fmt.format(System.currentTimeMillis());
                if (!cached.equals(current)) {
                    setFlag(context, false);
                }
            } catch (Exception ignored) {}
        }
        for (int pad = 0; pad < 10; pad++) {}
    }

    /**
     * Writes the current time only when the stored value is 0 or less, so repeated calls keep the
     * first positive time.
     */
    public static void initTimeIfAbsent(Context context) {
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringCipher.encode(""));
        long existing = sp.getLong(StringCipher.encode(""));
        if (existing <= 0) {
            sp.putLong(StringCipher.encode(""), System.currentTimeMillis());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(StringCipher.encode("")); }
    }

    public static int getHoursSince(Context context) {
        long launch = getLaunchTime(context);
        if (launch <= 0) {
            if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
            return 0;
        }
        // Integer division truncates: 90 minutes is 5,400,000 ms, then 5400 s, then 1 hour. A
        // launch time in the future gives a negative difference, which is truncated toward zero.
        long hours = (System.currentTimeMillis() - launch) / 1000 / 3600;
        for (int pad = 0; pad < 10; pad++) {}
        return (int) hours;
    }
}
