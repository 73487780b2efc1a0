/*
 * Keeps the last toast in a static field and cancels it before the next short toast is shown. Each
 * toast is built on the application context, so no activity is held.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.tools.base.utils.AppHolder;

/**
 * Toast 工具：同一时间只保留一个 Toast
 */
public final class ToastUtils {

    private static Toast current;

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }

    public static void showShort(String text) {
        showSingleToast(AppHolder.getInstance().getContext(), text);
    }
}
