/*
 * Delays and coalesces requests to open PermissionStatementActivity: show stores the value and
 * schedules a main-looper message 500 ms later. A second show within that window removes the first
 * message, so only the last value opens the activity. cancel both drops a pending message and
 * posts a sticky PermissionStatementEvent on the default EventBus, and show always calls it first.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.core.AdSdkEntry;

import org.greenrobot.eventbus.EventBus;

public class ActivityLauncher {
    private String pendingValue;
    private Handler handler;
    /**
     * The same what value is used to schedule and to remove, so removeMessages only affects show
     * messages.
     */
    private final int showWhat = 1;
    public ActivityLauncher() {
        handler = new ShowHandler(Looper.getMainLooper());
    }

    public void cancel() {
        handler.removeMessages(showWhat);
        // A sticky event is held by EventBus and is also delivered to subscribers that register
        // later.
        EventBus.getDefault().postSticky(new PermissionStatementActivity.PermissionStatementEvent());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void show(String data) {
        cancel();
        // The value is read when the message is handled, not stored in it, so a later show
        // replaces what an earlier pending one would have passed.
        pendingValue = data;

        Message showMsg = handler.obtainMessage(showWhat);
        handler.sendMessageDelayed(showMsg, 500);
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    private class ShowHandler extends Handler {
        ShowHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == showWhat) {
                Context context = AdSdkEntry.getApplication();
                Intent intent = new Intent();
                // The application context is not an Activity, and Android requires this flag to
                // start an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringCipher.encode(""), pendingValue);
                context.startActivity(intent);
            }
            for (int i = 0; i < 10; i++) {

            }
        }
    }
}
