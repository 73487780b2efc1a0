/*
 * Tracks whether any activity of the app is started by counting start and stop callbacks on the
 * Application held by ApplicationHolder. Each change is written both to a static flag read by
 * isForeground and to a LiveData that observers can watch, so register must run after
 * ApplicationHolder has its application and before either value reflects real state.
 */
package com.quavafen.template.lpush;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public class ForegroundTracker {
    public static final int STATE_FOREGROUND = 1;
    /**
     * Evaluates to 2; 1 and 2 are the only values ever written to state.
     */
    public static final int STATE_BACKGROUND = STATE_FOREGROUND + 1;
    private static boolean foreground;
    /**
     * Empty until the first activity starts; setValue, which LiveData requires on the main thread,
     * is called from lifecycle callbacks delivered there.
     */
    static MutableLiveData<Integer> state = new MutableLiveData<>();

    public static void register() {
        foreground = false;
        ApplicationHolder.getInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop; it belongs to this callback object, so
            // each register call starts its own count at zero.
            private int activityCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (Build.BRAND.equals(com.quavafen.template.StringCipher.encode("")) && System.currentTimeMillis() <  Build.VERSION.SDK_INT) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Comparing the incremented count with STATE_FOREGROUND, which is 1, fires only on
                // the 0-to-1 transition: starting A gives 1 and posts foreground, then starting B
                // gives 2 and posts nothing.
                if (++activityCount == STATE_FOREGROUND) {
                    state.setValue(STATE_FOREGROUND);
                    foreground = true;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(com.quavafen.template.StringCipher.encode(""));
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Background is posted only when the last started activity stops; continuing the
                // example, stopping A leaves 1 and stopping B reaches 0.
                if (--activityCount == 0) {
                    state.setValue(STATE_BACKGROUND);
                    foreground = false;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(com.quavafen.template.StringCipher.encode(""));
                    }
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(com.quavafen.template.StringCipher.encode(""));
                }
            }
        });
    }

    public static boolean isForeground() {
        // Returns false before register has seen any activity start, since register sets the flag
        // to false.
        boolean update = foreground;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return update;
    }
}
