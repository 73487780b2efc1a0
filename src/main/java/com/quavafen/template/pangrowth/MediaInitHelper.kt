/*
 * Starts the short-drama content SDK with the settings file and a completion listener. The
 * listener records success in `dpInited` and forwards the result to the caller.
 */
package com.quavafen.template.pangrowth

import android.app.Application
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

/**
 * 短剧内容 SDK 的初始化
 */
object MediaInitHelper {

    /**
     * Settings file name handed to `DPSdk.init`.
     */
    private const val SETTINGS_FILE = "SDK_Setting_csj.json"

    /**
     * False until a successful init callback. A failed callback sets it back to false.
     */
    private var dpInited = false

    fun isDPInited(): Boolean = dpInited

    fun init(application: Application, initResult: (Boolean, String?) -> Unit) {
        val config = DPSdkConfig.Builder()
            .needInitAppLog(false)
            .initListener(object : DPSdkConfig.InitListener {
                override fun onInitComplete(isSuccess: Boolean, msg: String?) {
                    // Updated before the caller's callback, so `isDPInited` already reflects the
                    // outcome inside `initResult`.
                    dpInited = isSuccess
                    initResult(isSuccess, msg)
                }
            })
            .build()
        // The result arrives only through the listener, not as a return value.
        DPSdk.init(application, SETTINGS_FILE, config)
    }
}
