/*
 * Reads the bottom inset of the navigation bars from the decor view's root window insets.
 */
package com.tools.base.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 系统栏
 */
object BarUtils {

    /** [activity] 窗口底部导航栏的高度（px），没有导航栏或窗口未显示时为 0 */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity?): Int {
        val decorView = activity?.window?.decorView ?: return 0
        // The root insets are null while the decor view is not attached, which yields 0.
        val insets = ViewCompat.getRootWindowInsets(decorView) ?: return 0
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
}
