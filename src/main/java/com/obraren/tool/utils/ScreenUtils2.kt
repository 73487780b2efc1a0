/*
 * Reads the status bar height from the system dimension resource and switches full screen through
 * utilcode's ScreenUtils.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.content.res.Resources
import com.blankj.utilcode.util.ScreenUtils

object ScreenUtils2 {

    /** 状态栏高度（px），系统未提供时为 0 */
    @JvmStatic
    fun statusBarHeight(resources: Resources): Int {
        // getIdentifier returns 0 for a name it cannot find, so a positive id means the dimension
        // exists.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** 全屏（隐藏状态栏）或取消全屏 */
    @JvmStatic
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        if (fullScreen) ScreenUtils.setFullScreen(activity) else ScreenUtils.setNonFullScreen(activity)
    }
}
