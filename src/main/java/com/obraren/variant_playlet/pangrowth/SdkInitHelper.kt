/*
 * Starts the app's analytics, ad and media SDKs in a fixed order from a single init call. AppLog
 * is set up first and synchronously, and the ad SDK follows. Only after the ad SDK reports success
 * does the main process go on to initialise the media service and then request the drama list.
 * Other processes stop after the ad SDK. Whether this is the main process is decided once, before
 * any SDK starts.
 */
package com.obraren.variant_playlet.pangrowth

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig

object SdkInitHelper {
    const val TAG = "Sdk_Init_Helper"
    private const val APPLOG_APP_ID = 462000
    private const val AD_APP_ID = 5366677
    private const val APP_CHANNEL = "jv_duo_duo"
    private fun initAppLog(application: Application) {
        val config =
            InitConfig(APPLOG_APP_ID.toString(), APP_CHANNEL)
        config.setUriConfig(UriConfig.createUriConfig(0))
        config.setLogger { s: String, throwable: Throwable? ->
            onAppLogEvent(
                s,
                throwable
            )
        }
        config.setAbEnable(true)
        config.setAutoStart(true)
        AppLog.init(application, config)
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes. The
     * name stays empty when no entry matches, so the main-process check in init comes out false.
     */
    private fun getProcessName(application: Application): String {
        val pid = android.os.Process.myPid()
        val manager = application.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var name = ""
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                name = process.processName
            }
        }
        return name
    }

    // AppLog output is ignored
    private fun onAppLogEvent(message: String, throwable: Throwable?) {
    }

    private fun initAdSdk(application: Application, function: () -> Unit) {
        AdSdkHelper.init(application, AD_APP_ID.toString()) {
            function()
        }
    }

    private fun initMediaService(application: Application, function: (Boolean, String?) -> Unit) {
        MediaServiceImpl.instance.init(application) { isSuccess, msg ->
            function(isSuccess, msg)
        }
    }

    fun init(app: Application) {
        // The main process is the one whose name equals the package name. Processes declared with
        // a separate process name fail this test.
        val isMainProcess = (app.applicationContext.packageName == getProcessName(app))
        app.apply {
            initAppLog(this)
        }
        // Nothing runs here unless the ad SDK init succeeds, so a failed ad init also leaves the
        // media SDK and the drama request unstarted.
        initAdSdk(app) {
            if (isMainProcess) {
                // The media init result is not used here; once the media SDK is up, the drama list
                // is requested for DramaManager's LiveData.
                initMediaService(app) { _, _ -> DramaManager.requestAllDramas { } }
            }
        }
    }
}
