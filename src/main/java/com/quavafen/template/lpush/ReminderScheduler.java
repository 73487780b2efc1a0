/*
 * Schedules local drama reminders. start launches a repeating one-minute CountDownTimer and
 * registers screen and local-notification receivers, and release tears all three down again. Each
 * timer tick after the first, and each user-present event, calls onScreenStateChanged. When
 * RedPacketGate is not blocked and a user id exists, it reports up to four channel keys. report
 * asks canNotify, which combines the enabled flag, a stored per-key flag, background state, a
 * per-day counter and device readiness, and only then calls PendingIntentFactory.notifyDrama. All
 * state is static. The daily counter only advances when recordSent is called, and nothing in this
 * class calls it.
 */
package com.quavafen.template.lpush;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.tool.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.RedPacketGate;

public class ReminderScheduler {

    // Channel keys and daily limits
    public static final String channelOneKey =
            StringCipher.encode("");
    /**
     * Each channel has a primary key and an alternate key. checkChannel compares a key with the
     * primary one using equals, so any other key under the same channel id, the alternate
     * included, is checked against the second stored flag.
     */
    public static final String channelOneAltKey =
            StringCipher.encode("");
    public static final String channelTwoKey =
            StringCipher.encode("");
    public static final String channelTwoAltKey =
            StringCipher.encode("");


    /**
     * isWithinDailyLimit allows a key while its count for today is below this value. With 1, count
     * 0 passes; after one recordSent the count is 1 and the key is blocked until the date changes.
     * A value of 0 blocks every key.
     */
    public static int dailyLimit = 1;

    // Receivers
    static ScreenReceiver screenReceiver;
    /**
     * Held statically so that release can unregister the same instances start registered; release
     * only reaches the instances currently stored here.
     */
    static LocalNotificationReceiver localNotificationReceiver;

    /**
     * Kept so release can cancel it; null means the timer is not running.
     */
    static CountDownTimer countDownTimer;

    /**
     * Public master switch read by canNotify. Setting it to false suppresses every report,
     * whatever the other conditions.
     */
    public static boolean enabled = true;
    /**
     * Lets the first tick pass without reporting. It is static and is never set back to true, so
     * after release and a new start the very first tick already reports.
     */
    private static boolean pending = true;

    /**
     * Start the countdown timer and register the screen and local notification receivers.
     */
    public static void start() {
        startCountdownTimer();

        // Register screen and local notification receivers
        registerScreenReceiver();
        registerLocalReceiver();
    }
    /**
     * Startup a countdown timer
     */
    private static void startCountdownTimer() {
        // Initialize CountDownTimer
        StringCipher.encode("");
        StringCipher.encode("");


         // 30000L × 60 × 60 × 24 × 365 = 946,080,000,000 ms, about 10,950 days, so in practice
         // onFinish is never reached while the process lives. The L suffix keeps the product in
         // long, where int would overflow. Ticks come every 60,000 ms.
         countDownTimer = new CountDownTimer(30000L * 60 * 60 * 24 * 365, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                if (pending) {
                    // Android's CountDownTimer delivers a tick right after start, so reporting
                    // effectively begins one interval later.
                    pending = false;
                    if (Build.BRAND.equals(StringCipher.encode(""))
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringCipher.encode(""));
                    }
                } else {
                    StringCipher.encode("");
                    StringCipher.encode("");
                    // The false flag only ends up in a message string; it does not change which
                    // channels are reported.
                    onScreenStateChanged(false);
                }
                if (Build.BRAND.equals(StringCipher.encode(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onFinish() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        };
        // Start CountDownTimer
        countDownTimer.start();
    }

    /**
     * Release resources and unregister receivers.
     */
    public static void release() {
        // cancel stops further ticks. Clearing the field then makes a second release call skip
        // this block.
        if (ReminderScheduler.countDownTimer != null) {
            ReminderScheduler.countDownTimer.cancel();
            ReminderScheduler.countDownTimer = null; // 确保重复调用时不再执行
        }
        // Unregister the screen receiver
        if (screenReceiver != null) {
            screenReceiver.unregister();
            screenReceiver = null;
        }
        // Unregister the local notification receiver
        if (localNotificationReceiver != null) {
            localNotificationReceiver.unregister();
            localNotificationReceiver = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Check if a channel is active and query whether notification is allowed.
     */
    private static void report(int channelId, String channelKey) {
        // Only decides whether to show a reminder; report never records the send, so the daily
        // count is not updated here.
        boolean canNotify = canNotify(channelId, channelKey);

        StringCipher.encode("");
        String.format(
                StringCipher.encode(""),
                channelId == 1 ? StringCipher.encode("") : StringCipher.encode(""),
                channelKey,
                canNotify
        );
        if (canNotify) {
            PendingIntentFactory.notifyDrama(channelId,channelKey);
        }

        for (int r = 0; r < 10; r++) {
        }
    }

    /**
     * Register to the screen receiver.
     */
    private static void registerScreenReceiver() {
        StringCipher.encode("");
        StringCipher.encode("");

        screenReceiver = new ScreenReceiver();
        // Only onUserPresent reaches onScreenStateChanged; screen on and screen off events do not
        // trigger reports.
        screenReceiver.register(new ScreenReceiver.ScreenListener() {
            @Override
            public void onScreenOn() {
                 for (int p = 0; p < 10; p++) {
                }
            }

            @Override
            public void onScreenOff() {
                if (Math.floorDiv(12,10) < 0 ){
                    System.out.println(
                        StringCipher.encode(""));
            }

            }

            @Override
            public void onUserPresent() {
                // Treats an unlock as a reason to re-check both channels straight away, without
                // waiting for the next timer tick.
                onScreenStateChanged(true);
                if (33554432 * 2L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        });
    }

    /**
     * Register for the local notification receiver.
     */
    private static void registerLocalReceiver() {
        StringCipher.encode("");
        StringCipher.encode("");

        localNotificationReceiver = new LocalNotificationReceiver();
        localNotificationReceiver.register();
    }

    /**
     * Report the notification channels when the screen state changes or the timer ticks.
     */
    private static void onScreenStateChanged(boolean active) {
        StringCipher.encode("");
        String stateMessage = StringCipher.encode("")
                      + active;
        // Check masking state and whether a valid user is logged in
        if (!RedPacketGate.isBlocked() && !TextUtils.isEmpty(RedPacketGate.getUserId())) {
            // Channel one is only reported while nothing has been recorded for today
            if (!hasSentToday()) {
                report(1, channelOneKey);
                report(1, channelOneAltKey);
            }else{
                StringCipher.encode("");
                StringCipher.encode("");
            }

            // Launch other channels
            report(2, channelTwoKey);
            report(2, channelTwoAltKey);


        } else {
            StringCipher.encode("");
            StringCipher.encode("");
        }

        for (int s = 0; s < 10; s++) {
        }
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Calculate if a channel is active or not
     */
    private static boolean isChannelActive(int channelId) {
        if (channelId == 1) {
            boolean active = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""))
                    || KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return active;
        } else if (channelId == 2) {
            boolean active = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""))
                    || KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return active;
        } else {
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }
    }

    /**
     * Validate whether the channel is in fine status
     */
    private static boolean checkChannel(int channelId, String channelKey) {
        // Picks one of four stored flags by channel id and by whether the key equals that
        // channel's primary key. An unknown channel id gives false.
        if (channelId == 1) {
            if (channelOneKey.equals(channelKey)) {
                boolean isSupplemental = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return isSupplemental;
            } else {
                boolean isDaily = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
                return isDaily;
            }
        } else if (channelId == 2) {
            if (channelTwoKey.equals(channelKey)) {
                boolean isSupplemental = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return isSupplemental;
            } else {
                boolean isDaily = KeyValueStore.getBoolean(StringCipher.encode(""), StringCipher.encode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.encode(""));
                }
                return isDaily;
            }
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return false;  // 默认返回值
        }
    }

    /**
     * Determine remaining daily quota
     */
    private static boolean isWithinDailyLimit(int channelId, String channelKey) {
        // The one-argument SimpleDateFormat uses the default locale, as the formatter in
        // hasSentToday does explicitly.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.encode(""));
        String currentDate = dateFormat.format(new Date());

        // The counter key combines channel id, today's formatted date and channel key, so each day
        // reads a fresh key. recordSent must build the same string, or its increments land
        // somewhere this check never reads.
        String keyToUse = String.format(
                StringCipher.encode(""),
                channelId, currentDate, channelKey);

        // A missing key reads as 0, so a new day or a key never sent starts out allowed.
        int currentCount = SpUtils.getInt(keyToUse, 0);  // Retrieve the current count for the given key

        StringCipher.encode("");
        String.format(
                StringCipher.encode(""),
                currentCount, keyToUse);

        boolean within = currentCount < dailyLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return within;
    }

    /**
     * Verify if the notification for today is already sent
     */
    private static boolean hasSentToday() {
        // An empty string is the default when nothing is stored, and that case is treated as not
        // sent today.
        String lastSentDate = SpUtils.getString(StringCipher.encode(""), "");
        String todayDate = new SimpleDateFormat(StringCipher.encode(""), Locale.getDefault()).format(new Date());

         if (!lastSentDate.isEmpty()) {
            // Exact string match against today's formatted date; a stored date from any earlier
            // day returns false.
            boolean sentToday = lastSentDate.equals(todayDate);  // Compare dates
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return sentToday;
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return false;  // No date means no notification sent today
        }
    }

    /**
     * Increment today's sent count for the given channel and key.
     */
    public static void recordSent(int channelId, String channelKey) {
        // Must mirror the key built in isWithinDailyLimit in pattern and argument order (channel
        // id, date, key) so that the increment is seen by the limit check.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.encode(""));
        String currentDate = dateFormat.format(new Date());
        String keyToUse = String.format(
                StringCipher.encode(""),
                channelId, currentDate, channelKey);
        int currentCount = SpUtils.getInt(keyToUse, 0);
        int newCount = currentCount + 1;
        // Read-then-write with no locking. Two calls racing on the same key can each read the same
        // count and store the same value.
        SpUtils.putInt(keyToUse, newCount);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * All five conditions are computed into locals before they are combined, so the stored flag,
     * the counter and the device state are read even when enabled is already false.
     */
    private static boolean canNotify(int channelId, String channelKey) {
        boolean channelEnabled = checkChannel(channelId, channelKey);
        boolean isBackground = ResourceHelper.isBackground(); // 确保应用在前台时不发送通知
        boolean withinDailyLimit = isWithinDailyLimit(channelId, channelKey); // 检查是否在每日限制内
        // Requires the screen to be interactive and app notifications to be enabled; either one
        // failing blocks the reminder.
        boolean deviceReady = DeviceState.isInteractive(ApplicationHolder.getInstance().getApplication()) && DeviceState.areNotificationsEnabled();


        // 确保所有条件都满足
        boolean allConditionsMet = enabled
                && channelEnabled
                && isBackground
                && withinDailyLimit
                && deviceReady;

        StringCipher.encode("");
        String.format(
                StringCipher.encode(""),
                enabled, buildMessage(channelId,channelKey), channelEnabled, isBackground, dailyLimit, withinDailyLimit, deviceReady);

        for (int i = 0; i < 10; i++) {


        }
        return allConditionsMet;
    }

    /**
     * Picks the prefix by channel id: 1 gets one prefix and every other id gets the second. The
     * result only feeds the status text built in canNotify.
     */
    private static String buildMessage(int channelId, String keyMessage) {

        if (channelId == 1) {
            String message = StringCipher.encode("") + keyMessage;
            if (Build.BRAND.equals(StringCipher.encode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return message;
        } else {
            String message =  StringCipher.encode("") + keyMessage;
            for (int i = 0; i < 10; i++) {}
            return message;
        }
    }

}
