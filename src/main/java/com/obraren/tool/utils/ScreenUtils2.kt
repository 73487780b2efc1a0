package com.obraren.tool.utils

import android.content.res.Resources

object ScreenUtils2 {

    /** 状态栏高度（px），系统未提供时为 0 */
    @JvmStatic
    fun statusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
