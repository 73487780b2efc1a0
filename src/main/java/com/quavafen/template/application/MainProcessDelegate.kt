/*
 * Runs the full startup for the main process. After the base delegate's work, it registers the
 * launch configuration and then initializes the app's SDKs and managers in a fixed sequence,
 * passing each one the Application.
 */
package com.quavafen.template.application

import android.app.Application
import android.os.Build
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.appwidget.WidgetHelper
import com.quavafen.template.member.MemberManager
import com.quavafen.template.module.launch.LaunchHelper
import com.tools.base.utils.BaseInitializer
import com.tools.base.utils.SdkBootstrap
import com.obraren.module_push.notify.PushNotification
import com.obraren.tool.utils.ToolUtils
import unnamed.LaunchRegistry

class MainProcessDelegate(application: Application) : DefaultAppDelegate(application) {
    private var startTime = 0L

    /**
     * Called from PlayLetApplication.onCreate, and only when the process name equals the package
     * name. super.initialize runs first, so the default delegate's setup comes before the
     * main-process additions.
     */
    override fun initialize() {
        super.initialize()
        LaunchRegistry.register(LaunchHelper.getLaunchConfig())
        BaseInitializer.init(this.application)
        ToolUtils.init(this.application)
        MemberManager.initialize(this.application)
        SdkBootstrap.init(this.application)
        PushNotification.init()
        AbServiceMgr.init()
        WidgetHelper.initialize(this.application)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
    }
}
