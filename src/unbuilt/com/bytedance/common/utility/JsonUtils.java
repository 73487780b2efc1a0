/*
 * Null- and missing-key-tolerant wrappers around org.json's JSONObject. Each getter returns the
 * caller's default when the object is null, the key is empty per StringUtils2, or the key is
 * absent. Otherwise it defers to the matching opt method, and the numeric and boolean ones also
 * fall back to the default when the stored value can't be converted.
 */
package com.bytedance.common.utility;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static long getLong(JSONObject json, String key, final long defVal) {
        final boolean ok = json != null
                && !StringUtils2.isEmpty(key)
                && json.has(key);
        if (!ok) {
            return defVal;
        }

        return json.optLong(key, defVal);
    }

    public static boolean getBoolean(JSONObject json, String key, final boolean defVal) {
        final boolean ok = json != null
                && !StringUtils2.isEmpty(key)
                && json.has(key);
        if (!ok) {
            return defVal;
        }
        return json.optBoolean(key, defVal);
    }

    public static int getInt(JSONObject json, String key, final int defVal) {
        final boolean ok = json != null
                && !StringUtils2.isEmpty(key)
                && json.has(key);
        if (!ok) {
            return defVal;
        }
        return json.optInt(key, defVal);
    }

    public static String getString(JSONObject json, String key, final String defVal) {
        final boolean ok = json != null
                && !StringUtils2.isEmpty(key)
                && json.has(key);
        if (!ok) {
            return defVal;
        }
        return json.optString(key, defVal);
    }

    /**
     * A null object or empty key skips the write. A JSONException from put, such as one for a
     * non-finite number, is printed and swallowed, so callers get no failure signal.
     */
    public static void putValue(JSONObject json, String key, final Object value) {
        if (json != null && !StringUtils2.isEmpty(key)) {
            try {
                json.put(key, value);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
