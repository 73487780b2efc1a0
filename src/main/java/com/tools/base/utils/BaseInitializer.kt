package com.tools.base.utils

import android.app.Application

/**
 * 主进程基础库初始化：按天重置的本地记录
 */
object BaseInitializer {

    @JvmStatic
    fun init(application: Application) {
        AppPrefs.checkAndResetDaily()
    }
}
