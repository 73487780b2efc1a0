/*
 * Initializes ARouter when the app delegate starts, turning on router logging and debug mode
 * beforehand only when DebugUtils reports a debug build.
 */
package com.quavafen.template.application

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.DebugUtils

/**
 * 默认应用生命周期回调类
 */
open class DefaultAppDelegate(application: Application) : AppDelegate(application) {

    /**
     * The debug switches are set before ARouter.init, so they are already on while initialization
     * runs.
     */
    private fun initRouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()     // Print log
            ARouter.openDebug()   // Turn on debugging mode
        }
        ARouter.init(application)
    }

    override fun initialize() {
        initRouter()
    }
}
