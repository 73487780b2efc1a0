/*
 * Starts three SDKs in order: AppLog right away, then the ad SDK, then the media service once the
 * ad SDK succeeds, and only in the main process. The outcome goes to the optional initEnd callback
 * and to every callback registered through addInitCallback, and the registered list is emptied on
 * each notification. If DPSdk already reports success, init2 returns true at once and registered
 * callbacks are not notified. The app ids are parsed from decoded text and fall back to 0.
 */
package com.quavafen.template.pangrowth

import android.app.ActivityManager
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.sdk.dp.DPSdk
import com.quavafen.template.StringCipher
import com.quavafen.template.application.PlayLetApplication
import com.obraren.tool.utils.ProcessUtils

object SdkInitHelper {
    val logTag = StringCipher.decode("")

    fun init2(
        initEnd: ((Boolean) -> Unit)? = null
    ) {
        // Already started: only initEnd hears the result, and pending registered callbacks stay
        // queued.
        if (DPSdk.isInitSuccess()) {
            initEnd?.invoke(true)
            StringCipher.decode("")
            return
        }
        val initStart = StringCipher.decode("")
        // The main process is recognised by its process name being equal to the package name.
        val isMainProcess = PlayLetApplication.getInstance().applicationContext.packageName == ProcessUtils.getProcessName()
        initAppLog()
        // The block runs only after the ad SDK reports success; if it fails, neither initEnd nor
        // the registered callbacks are ever called.
        initTtAd {
            // The media service is only started in the main process
            if (isMainProcess) {
                initMediaService { success, msg ->
                    initEnd?.invoke(success)
                    notifyInitCallbacks(success)
                    if (success) {
                        val mediaInitEnd = StringCipher.decode("")
                        StringCipher.decode("")
                        // After the media service is up, all dramas are requested, and the result
                        // is ignored.
                        DramaApiHelper.requestAllDramas {}
                    } else {
                        StringCipher.decode("")
                        val failMessage = StringCipher.decode("") + msg
                    }
                }
            } else {
                StringCipher.decode("")
                StringCipher.decode("")
                // In other processes init counts as failed, so the callers get false.
                initEnd?.invoke(false)
                notifyInitCallbacks(false)
            }
        }
    }

    /**
     * Listeners waiting for the current start; each one hears at most one result, because
     * notification empties the list.
     */
    private val initCallbacks = mutableListOf<(Boolean) -> Unit>()

    /** [callback] hears the result of the start that is under way */
    fun addInitCallback(callback: (Boolean) -> Unit) {
        initCallbacks.add(callback)
    }

    private fun notifyInitCallbacks(success: Boolean) {
        // The list is copied and then cleared before the calls, so a listener that registers again
        // during its call waits for the next start and does not change the list being iterated.
        val callbacks = initCallbacks.toList()
        initCallbacks.clear()
        callbacks.forEach { it(success) }
    }

    private fun initMediaService(function: (Boolean, String?) -> Unit) {
        MediaServiceImpl.getInstance()
            .init(PlayLetApplication.getInstance()) { success, msg ->
                function.invoke(success, msg)
            }
    }

    private fun initAppLog() {
        val config =
            InitConfig(getAppLogId().toString(), appLogChannel)
        config.uriConfig = UriConfig.createUriConfig(0)
        // SDK log output goes to onLog, whose body is empty, so it is dropped.
        config.setLogger { s: String?, throwable: Throwable? ->
            onLog(
                s,
                throwable
            )
        }
        config.setAbEnable(true)
        config.setAutoStart(true)
        AppLog.init(PlayLetApplication.getInstance(), config)
    }

    private fun initTtAd(function: () -> Unit) {
        // The id goes through Int and back, so text such as "007" is passed as "7" and non-numeric
        // text as "0".
        AdSdkInitializer.init(PlayLetApplication.getInstance(), getTtAppId().toString()) {
            function.invoke()
        }
    }

    private fun onLog(s: String?, throwable: Throwable?) {}

    private val ttAppIdText = StringCipher.decode("")

    // 穿山甲的appId
    private fun getTtAppId(): Int {
        // Text that is not a number, or is outside Int range, gives 0; for example "abc" becomes
        // 0.
        return ttAppIdText.toIntOrNull() ?: 0
    }

    private val appLogIdText = StringCipher.decode("")

    // 日志上报的appId
    private fun getAppLogId(): Int {
        return appLogIdText.toIntOrNull() ?: 0
    }

    // 日志上报的渠道
    private val appLogChannel = StringCipher.decode("")

    /**
     * Finds this pid among the running processes and returns its name, or an empty string if none
     * matches; throws if the system service lookup returns null.
     */
    private fun getProcessName(): String {
        val pid = android.os.Process.myPid()
        val mActivityManager =
            PlayLetApplication.getInstance().applicationContext.getSystemService(
                StringCipher.decode("")
            )
                ?: throw NullPointerException(StringCipher.decode(""))
        var processName = ""
        for (appProcess in (mActivityManager as ActivityManager).runningAppProcesses) {
            if (appProcess.pid == pid) {
                // No break: if several entries match, the last one wins.
                processName = appProcess.processName
            }
        }
        return processName
    }
}
