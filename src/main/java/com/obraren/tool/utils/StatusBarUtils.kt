/*
 * Sets or clears the light status bar flag on the decor view and leaves all other system UI flags
 * as they were.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.view.View

/** 状态栏文字颜色：light 为 true 时用深色文字（适合浅色背景） */
object StatusBarUtils {

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // The light flag is 0x2000, so and-ing with its inverse turns flags 0x2004 into
            // 0x0004.
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
