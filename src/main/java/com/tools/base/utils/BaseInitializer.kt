package com.tools.base.utils

import android.app.Application

/**
 * 主进程基础库初始化
 */
object BaseInitializer {

    @JvmStatic
    fun init(application: Application) {
        AppHolder.getInstance().init(application)
    }
}
