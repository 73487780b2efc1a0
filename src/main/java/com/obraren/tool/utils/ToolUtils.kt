/*
 * Initializes the utilcode library by passing the application to Utils.init.
 */
package com.obraren.tool.utils

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 工具库初始化
 */
object ToolUtils {

    @JvmStatic
    fun init(application: Application) {
        Utils.init(application)
    }
}
