/*
 * Listens for three system broadcast actions and forwards each to one method of a ScreenListener.
 * register stores the listener and registers the receiver on the application context at most once,
 * tracked by the registered flag; unregister undoes that only while registered. onReceive relies
 * on register having set a listener before any broadcast arrives.
 */
package com.quavafen.template.lpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ScreenReceiver extends BroadcastReceiver {
    private boolean registered = false;
    private ScreenListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook sees every broadcast before the action is matched; actions other than
        // the three compared ones fall through with no listener call.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (com.quavafen.template.StringCipher.encode("").equals(action)) {
            com.quavafen.template.StringCipher.encode("");
            com.quavafen.template.StringCipher.encode("");
            listener.onScreenOn();
        } else if (com.quavafen.template.StringCipher.encode("").equals(action)) {
            com.quavafen.template.StringCipher.encode("");
            com.quavafen.template.StringCipher.encode("");
            listener.onScreenOff();
        } else if (com.quavafen.template.StringCipher.encode("").equals(action)) {
            com.quavafen.template.StringCipher.encode("");
            com.quavafen.template.StringCipher.encode("");
            listener.onUserPresent();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
    }

    public void unregister() {
        if (registered) {
            Context context = ApplicationHolder.getInstance().getApplication();
            context.unregisterReceiver(this);
            registered = false;
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public ScreenReceiver register(ScreenListener listener) {
        Context context = ApplicationHolder.getInstance().getApplication();
        // The listener is replaced on every call, even when already registered, so a second
        // register redirects callbacks to the new listener without registering the receiver twice.
        this.listener = listener;
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(com.quavafen.template.StringCipher.encode(""));
            intentFilter.addAction(com.quavafen.template.StringCipher.encode(""));
            intentFilter.addAction(com.quavafen.template.StringCipher.encode(""));
            // Registration is tied to the application context rather than an activity, so it lasts
            // until unregister is called.
            context.registerReceiver(this, intentFilter);
            registered = true;

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return this;
    }

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
