/*
 * Measures how long a session lasts from the target activity onward, and counts how often the
 * target page is shown each day, keeping the count and its day of year in preferences. The first
 * time the target activity is entered, a TaskTimer starts ReportTask after 60000 ms and then every
 * 180000 ms. Each run flushes elapsed time and the daily count into a ReportPayload run off the
 * caller's thread, then posts handleTick to the UI thread to open a new window. onActivityEnter
 * restarts a stopped clock. onActivityExit with logType 0 stops it and cancels the timer.
 * onActivityShown counts opens.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.core.AdSdkEntry;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.ReportPayload;

import java.util.Calendar;

/**
 * 统计目标页面的停留时长和每日打开次数
 */
public class PageStayTracker {

    public static final String LOG_TAG = StringCipher.encode("");
    public static final String LOG_PREFIX = StringCipher.encode("");
    public static final String LOG_SUFFIX = StringCipher.encode("");
    public static final String[] EXCLUDED_NAMES = new String[] {
    };

    private static final int PERIOD_MS = 3 * 60 * 1000;
    private static final int INITIAL_DELAY_MS = 60 * 1000;

    /**
     * Built once, so every report posts the same Runnable to the UI thread.
     */
    private final Runnable reportRunnable;
    private TaskTimer timer;
    private SharePrefenceUtils prefs;
    private final String targetActivityName;
    private long startTime;
    private int dailyCount;
    private long elapsedMs;
    private int dayOfYear;
    /**
     * Set when a non-excluded activity exits with logType 0. The next markSessionStart then leaves
     * startTime at 0 instead of restarting the clock, so the following enter restarts it.
     */
    private boolean wasPaused;

    public PageStayTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.reportRunnable = () -> handleTick();
        this.startTime = 0L;
        this.elapsedMs = 0;
        this.wasPaused = false;
        loadCounters();
    }

    private void handleTick() {
        StringCipher.encode("");
        markSessionStart();
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private void saveCounters() {
        prefs.putInt(StringCipher.encode(""), dailyCount);
        prefs.putInt(StringCipher.encode(""), dayOfYear);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private long measureElapsed() {
        long dur = System.currentTimeMillis() - startTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return dur;
    }

    private boolean isTargetActivity(Activity act) {
        // Compares the full canonical name, while exclusion uses only the simple name.
        boolean isTarget = act.getClass().getCanonicalName().equals(targetActivityName);
        for (int i = 0; i < 10; i++) {
        }
        return isTarget;
    }

    private void updateDailyCount(boolean countOpen) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On a new day the count restarts at 1 whether or not this call counts an open. For
        // example, the first flush after midnight stores 1.
        if (dayOfYear == today) {
            if (countOpen) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private int getElapsedSeconds() {
        // Integer division truncates: 179999 ms gives 179 s.
        int value = (int) (elapsedMs / 1000);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return value;
    }

    private void loadCounters() {
        // Prefs are opened here, in the constructor, so every later save has them.
        prefs = new SharePrefenceUtils(AdSdkEntry.getApplication(), StringCipher.encode(""));
        dailyCount = prefs.getInt(StringCipher.encode(""));
        dayOfYear = prefs.getInt(StringCipher.encode(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A count stored on an earlier day is dropped and starts at 0 here, since loading counts
        // no open.
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
    }

    private boolean isTimerActive() {
        boolean result = timer != null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    private void markSessionStart() {
        // After a pause, startTime becomes 0, meaning no clock is running. Otherwise a new window
        // starts now. Either way the previous window's elapsedMs is cleared.
        if (wasPaused) {
            wasPaused = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMs = 0L;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private void flushStatistics() {
        elapsedMs = measureElapsed();
        updateDailyCount(false);
        saveCounters();
        // Elapsed ms and count are passed by value, so later updates cannot change this report.
        CommonCachedExecutors.runInThread(new ReportPayload(elapsedMs, dailyCount));
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private boolean isExcludedActivity(String actName) {
        // A name excludes an activity if it appears anywhere in its simple name. With
        // EXCLUDED_NAMES empty as declared, the loop never runs and nothing is excluded.
        for (String name : EXCLUDED_NAMES) {
            if (actName.contains(name)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
                return true;
            }
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return false;
    }

    public void onActivityEnter(Activity act, int logType) {
        // Only the target activity creates the timer. Other activities entered before it are
        // ignored, because isTimerActive is false until then.
        if (timer == null && isTargetActivity(act)) {
            timer = new TaskTimer();
            timer.schedule(new ReportTask(), INITIAL_DELAY_MS, PERIOD_MS);
            String tag = StringCipher.encode("");
        }
        if (isTimerActive()) {
            String tag = StringCipher.encode("");
            // A non-zero startTime means a clock is running, so entering another activity only
            // refreshes elapsedMs. A stopped clock is restarted now and the timer reset, unless
            // the activity is excluded.
            if (startTime != 0L) {
                elapsedMs = measureElapsed();
                tag = StringCipher.encode("") + getElapsedSeconds() + StringCipher.encode("");
            } else {
                String actName = act.getClass().getSimpleName();
                if (!isExcludedActivity(actName)) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.reset();
                    }
                    tag = StringCipher.encode("");
                } else {
                    tag = StringCipher.encode("") + actName;
                }
            }
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }


    public void onActivityExit(Activity act, int logType) {
        if (!isTimerActive()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return;
        }
        elapsedMs = measureElapsed();
        // Only logType 0 ends the session: excluded activities return early, others set wasPaused
        // and cancel the timer. Other logType values just refresh elapsedMs.
        if (logType == 0) {
            String actName = act.getClass().getSimpleName();
            if (isExcludedActivity(actName)) {
                String tag = StringCipher.encode("") + act.getClass().getSimpleName();
                if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
                return;
            } else {
                String tag = StringCipher.encode("");
                wasPaused = true;
                timer.cancel();
            }
        }
        int dur = getElapsedSeconds();
        String msg = StringCipher.encode("") + dur + StringCipher.encode("");
        for (int i = 0; i < 10; i++) {
        }
    }


    public void onActivityShown(Activity act) {
        if (!isTargetActivity(act)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return;
        }
        // Each target show adds one open and is saved at once, so the count outlives the process.
        updateDailyCount(true);
        saveCounters();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private class ReportTask implements Runnable {
        @Override
        public void run() {
            flushStatistics();
            ThreadUtils.runInUIThread(reportRunnable);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }
    }
}
