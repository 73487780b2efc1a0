/*
 * Wraps an Android Bundle so typed values and nested wrappers can be stored under string keys and
 * read back with fallbacks. Each getter that takes a default checks containsKey first and returns
 * the caller's default when the key is absent. The getters without a default pass zero, false or
 * null instead. Nested levels are stored as child Bundles by putSubBundle and rewrapped on read by
 * getSubBundleOr. copyTo replaces another wrapper's backing Bundle with a copy of this one.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

/**
 * 支持多级嵌套的{@link Bundle}
 */
public class BundleWrapper {

    /**
     * Backing store. It is reassigned by copyTo on the target instance, which is why it is not
     * final.
     */
    private Bundle bundle;

    public BundleWrapper() {
        bundle = new Bundle();
    }

    /**
     * Rewraps a child Bundle read from this one. The new wrapper works on that same child object.
     */
    private BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return bundle.toString();
    }

    public void putDouble(String key, double value) {
        bundle.putDouble(key, value);
    }

    /**
     * The default is a float that is widened to double. A key that is present goes to
     * bundle.getDouble, even if it holds a value of another type.
     */
    public double getDoubleOrDefault(String key, float defaultValue) {
        return containsKey(key) ? bundle.getDouble(key) : defaultValue;
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    /**
     * Returns defaultValue when bundle.getBundle finds nothing under key. Otherwise it returns a
     * new wrapper around the stored child.
     */
    public BundleWrapper getSubBundleOr(String key, BundleWrapper defaultValue) {
        Bundle subBundle = bundle.getBundle(key);
        return subBundle == null ? defaultValue : new BundleWrapper(subBundle);
    }

    /**
     * Stores the argument's backing Bundle under key. A null argument throws NullPointerException
     * when its field is read.
     */
    public void putSubBundle(String key, BundleWrapper bundle) {
        this.bundle.putBundle(key, bundle.bundle);
    }

    /**
     * Returns null when no nested Bundle is stored under key.
     */
    public BundleWrapper getSubBundle(String key) {
        return getSubBundleOr(key, null);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        return containsKey(key) ? bundle.getLong(key) : defaultValue;
    }

    public void clear() {
        bundle.clear();
    }

    /**
     * This is true for any mapping under key, whatever the stored type. The typed getters rely on
     * it to choose between the default and the Bundle lookup.
     */
    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public void putFloat(String key, float value) {
        bundle.putFloat(key, value);
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public float getFloatOrDefault(String key, float defaultValue) {
        return containsKey(key) ? bundle.getFloat(key) : defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return containsKey(key) ? bundle.getBoolean(key) : defaultValue;
    }

    public double getDouble(String key) {
        return getDoubleOrDefault(key, 0);
    }

    /**
     * From API 26 (O) onward this uses Bundle.deepCopy, which also copies nested Bundles. Earlier
     * versions use clone, a shallow copy. Either way, the target's previous contents are dropped,
     * not merged.
     */
    public void copyTo(BundleWrapper clone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            clone.bundle = bundle.deepCopy();
        } else {
            clone.bundle = (Bundle) bundle.clone();
        }
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return containsKey(key) ? bundle.getInt(key) : defaultValue;
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return containsKey(key) ? bundle.getString(key) : defaultValue;
    }

    public String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public float getFloat(String key) {
        return getFloatOrDefault(key, 0f);
    }

}
