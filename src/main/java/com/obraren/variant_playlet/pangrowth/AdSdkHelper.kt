/*
 * Starts the TTAdSdk ad SDK with one fixed configuration and hands control back through a
 * callback. The public init passes its id straight to the private builder, which assembles a
 * TTAdConfig and calls TTAdSdk.init. Callers put any follow-up setup in the callback, because
 * nothing else here signals that the SDK is ready.
 */
package com.obraren.variant_playlet.pangrowth

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdSdkHelper {
    const val TAG = "AdSDKHelper"


    private fun initTtSdk(context: Context, appId: String, function: () -> Unit) {
        val config =
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("pangolin_demo")
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(
                    TTAdConstant.NETWORK_STATE_WIFI,
                    TTAdConstant.NETWORK_STATE_3G
                ) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset().build()
        // Only success invokes the callback, so anything chained after it never runs on failure; a
        // failure is logged.
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            // Runs the caller's continuation on whatever thread the SDK uses for this callback.
            // SdkInitHelper starts the media SDK setup from here.
            override fun success() {
                function()
            }

            override fun fail(code: Int, msg: String) {
                val failMsg = "TTAdSdk aysnc init fail, code = $code msg = $msg"
                Log.e(TAG, failMsg)
            }
        })

    }

    /**
     * siteId becomes the SDK app id. SdkInitHelper supplies AD_APP_ID as a string.
     */
    fun init(context: Context, siteId: String, callback: () -> Unit) {
        initTtSdk(context, siteId, callback)
    }

}
