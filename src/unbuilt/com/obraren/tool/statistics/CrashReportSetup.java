/*
 * Wires a crash reporter to a boolean flag in the default shared preferences and keeps it in step
 * as that flag changes. start creates the listener, which reads the flag at once. When the flag is
 * on, it gives the reporter singleton a report URI, the notification interaction mode, a bundle of
 * notification and dialog resource IDs and the application context, and then calls init; when it
 * is off, it only logs. Later edits to the flag either repeat that setup or call disable on the
 * reporter.
 */
package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quavafen.template.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashLogger;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

/**
 * Configures crash reporting and follows the preference that switches it on and off.
 */

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Serves as the log tag for both messages sent to CrashLogger.
     */
    public static final String TAG = StringCipher.encode("");

    /**
     * These keys name the entries of the bundle built by buildNotificationBundle.
     */
    public static final String ICON_KEY = StringCipher.encode("");

    public static final String TICKER_KEY = StringCipher.encode("");

    public static final String TITLE_KEY = StringCipher.encode("");

    public static final String TEXT_KEY = StringCipher.encode("");

    public static final String LARGE_ICON_KEY = StringCipher.encode("");

    public static final String DIALOG_TITLE_KEY = StringCipher.encode("");

    public static final String DIALOG_TEXT_KEY = StringCipher.encode("");

    public static final String EXTRA_KEY_ONE = StringCipher.encode("");

    public static final String EXTRA_KEY_TWO = StringCipher.encode("");

    public static final String EXTRA_KEY_THREE = StringCipher.encode("");

    /**
     * This is the preference key of the on/off flag; when the key is absent, reporting counts as
     * enabled.
     */
    private static final String ENABLED_KEY = StringCipher.encode("");

    /** Preferences hold their listeners weakly, so the started instance is kept here. */
    private static CrashReportSetup instance;

    /**
     * Both fields are set only in initialize, and reportCrashIfEnabled dereferences context, so
     * start must run before any other method here.
     */
    private Context context = null;
    SharedPreferences preferences = null;

    /**
     * Creates a setup instance and applies it to the given context.
     */
    public static void start(Context context) {
        // Each call replaces the kept instance with a fresh one and registers that new instance as
        // a listener.
        instance = new CrashReportSetup();
        instance.initialize(context);
    }

    private void reportCrashIfEnabled() {
        CrashLogger.log(TAG, StringCipher.encode("") + context.getPackageName() + StringCipher.encode(""));
        // Every setting is applied before init, so init sees the URI, mode, bundle and context
        // together; the application context is passed so the reporter does not hold a
        // shorter-lived context such as an activity.
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setNotificationBundle(buildNotificationBundle());
        reporter.setApplicationContext(context.getApplicationContext());
        reporter.init();
    }

    private void initialize(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The listener is registered before the first read, so flag changes made after this point
        // are delivered.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        // Absent the key, getBoolean yields the default true; if the read throws, for example when
        // a non-boolean is stored under the key, enabled stays false and reporting is not
        // configured.
        boolean enabled = false;

        try {
            enabled = this.preferences.getBoolean(ENABLED_KEY, true);
        } catch (Exception ignored){ }

        if (enabled) {
            reportCrashIfEnabled();
        } else {
            // The disabled path at startup only logs; disable is called only when the flag changes
            // later.
            CrashLogger.log(TAG, StringCipher.encode("") + context.getPackageName() + StringCipher.encode(""));
        }

        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Keys other than the flag are ignored, and a null key also fails this equals test.
        if (ENABLED_KEY.equals(key)){
            Boolean enabled = false;
            try {
                // Reads through the stored preferences rather than the sp argument, using the same
                // rule of default true and false on error.
                enabled = this.preferences.getBoolean(ENABLED_KEY, true);
            } catch (Exception ignored) {
            }

            if (enabled) {
                // Turning the flag back on repeats the full setup and init on the singleton.
                reportCrashIfEnabled();
            } else {
                CrashReporter reporter = CrashReporter.getInstance();
                reporter.disable();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * @return {@link ReportingInteractionMode} to be configured by the library.
     */
    ReportingInteractionMode getInteractionMode() {
        // The mode is always NOTIFICATION, which pairs with the notification bundle set alongside
        // it.
        ReportingInteractionMode mode = ReportingInteractionMode.NOTIFICATION;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return mode;
    }

    /**
     * @return the address placed into the report URI.
     */
    public String getReportUrl() {
        String address = StringCipher.encode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return address;
    }

    /**
     * @return {@link Uri} pointing to the URL to which the report should be sent.
     */
    public Uri getReportUri() {
        // Builds the URI by joining a fixed prefix, the address from getReportUrl and a fixed
        // suffix, and then parsing the result.
        Uri uri = Uri.parse(StringCipher.encode("") + this.getReportUrl() + StringCipher.encode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return uri;
    }

    /**
     * @return {@link Bundle} to be used for notification configuration.
     */
    public Bundle buildNotificationBundle() {
        // Values are resource IDs rather than text: the icons come from the framework's android.R,
        // and the ticker, notification and dialog strings come from this module's R.
        Bundle result = new Bundle();
        result.putInt(ICON_KEY, android.R.drawable.stat_notify_error);
        result.putInt(TICKER_KEY, R.string.crash_notif_ticker_text);
        result.putInt(TITLE_KEY, R.string.crash_notif_title);
        result.putInt(TEXT_KEY, R.string.crash_notif_text);
        result.putInt(LARGE_ICON_KEY, android.R.drawable.ic_dialog_info);
        result.putInt(DIALOG_TITLE_KEY, R.string.crash_dialog_title);
        result.putInt(DIALOG_TEXT_KEY, R.string.crash_dialog_text);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }
}
