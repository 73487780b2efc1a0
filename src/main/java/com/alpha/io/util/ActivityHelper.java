/*
 * Asks for a window with no title bar; Android accepts this only before the activity's content
 * view is set.
 */
package com.alpha.io.util;

import android.app.Activity;
import android.view.Window;

/**
 * 宿主 Activity 的准备：在 onCreate 之前调用，窗口不要标题栏，由代理页面自己布置
 */
public class ActivityHelper {

    public static void prepare(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
