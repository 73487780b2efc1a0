/*
 * Holds a lazily created single instance with a set of allowed activity names. allow adds a name,
 * and checkActivity asks isAllowed about a name. For an empty or unlisted name it formats the
 * activity_show_invalid_activity string with that name and passes the text to logWarning.
 * checkActivity returns nothing and throws nothing, so callers get no signal about the outcome.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity白名单
 */
class ActivityWhitelist {
    private static ActivityWhitelist instance;

    /**
     * A HashSet, so calling allow twice with one name keeps a single entry.
     */
    private final Set<String> allowedNames = new HashSet<>();

    private ActivityWhitelist() {
    }

    private boolean isAllowed(String name) {
        final boolean result;
        // Empty names fail before the lookup, so even after allow(""), isAllowed("") is false.
        if (TextUtils.isEmpty(name)) {
            result = false;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return result;
        }
        result = allowedNames.contains(name);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    /**
     * The instance is created on first call and reused afterwards; nothing here takes a lock.
     */
    static ActivityWhitelist getInstance() {
        if (instance == null) {
            instance = new ActivityWhitelist();
        }
        ActivityWhitelist activityWhitelist = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return activityWhitelist;
    }

    private void logWarning(String msg) {
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    void checkActivity(String name) {
        Context context = BaseApplicationProxy.getContext();
        if (!isAllowed(name)) {
            // The name is inserted into the resource string through getString's format arguments.
            String msg = context.getResources().
                    getString(R.string.activity_show_invalid_activity, name);
            logWarning(msg);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    void allow(String name) {
        allowedNames.add(name);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
