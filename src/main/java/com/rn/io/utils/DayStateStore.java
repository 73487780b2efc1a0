/*
 * Tracks whether the current day of the year differs from the one last saved under a key derived
 * through StringCipher.encode, and holds a few static in-memory values with plain getters and
 * setters that are not persisted.
 */
package com.rn.io.utils;

import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.SpUtils;

import java.util.Calendar;

public class DayStateStore {

    private static String pendingValue;

    private static boolean flagOne;

    private static boolean flagTwo;

    private static final String dayKey = StringCipher.encode("");

    public static boolean isDayChanged() {
        // The stored default of 0 can never equal a day of the year (1 to 366), so this returns
        // true until markDayShown has been called at least once.
        return SpUtils.getInt(dayKey, 0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public static void markDayShown() {
        SpUtils.putInt(dayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public static boolean getFlagOne() {
        return flagOne;
    }

    public static void setFlagOne(boolean flagOne) {
        DayStateStore.flagOne = flagOne;
    }

    public static String getPendingValue() {
        return pendingValue;
    }

    public static void setPendingValue(String pendingValue) {
        DayStateStore.pendingValue = pendingValue;
    }

    public static boolean getFlagTwo() {
        return flagTwo;
    }

    public static void setFlagTwo(boolean flagTwo) {
        DayStateStore.flagTwo = flagTwo;
    }
}
