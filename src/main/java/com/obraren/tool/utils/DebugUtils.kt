/*
 * Reads the debug flag from AppConfig on each call.
 */
package com.obraren.tool.utils

import com.quavafen.template.AppConfig

/**
 * 调试开关
 */
object DebugUtils {

    @JvmStatic
    fun isDebug(): Boolean = AppConfig.debugEnabled
}
