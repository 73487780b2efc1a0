/*
 * record keeps values in insertion order and replaces an earlier value of the same name. init only
 * switches LogUtils output on or off by debug.
 */
package com.tools.base.utils

import android.app.Application
import com.blankj.utilcode.util.LogUtils

/**
 * 基础 SDK：启动早期的打点记录，以及按调试开关设置日志
 */
object BaseSdk {
    private val records = LinkedHashMap<String, Any?>()

    @JvmStatic
    fun record(name: String, value: Any?) {
        records[name] = value
    }

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        LogUtils.getConfig().setLogSwitch(debug)
    }
}
