/*
 * Starts the ad SDK (TTAdSdk) with a fixed configuration around the given app id, and runs the
 * caller's function once the SDK reports success. The public init only forwards to initSdk. If the
 * SDK fails, the function is never called, so a caller waiting on it gets no signal.
 */
package com.quavafen.template.pangrowth

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.quavafen.template.StringCipher

object AdSdkInitializer {
    val TAG = StringCipher.decode("")
    private fun initSdk(context: Context, appId: String, function: () -> Unit) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(StringCipher.decode(""))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(
                    4, 3
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                // The caller's function runs first, before the remaining work in this branch.
                override fun success() {
                    function.invoke()
                    StringCipher.decode("")
                    StringCipher.decode("")
                }

                // The error code and message are joined into a local string; the caller's function
                // is not invoked on this path.
                override fun fail(i: Int, s: String) {
                    val fail = StringCipher.decode("")
                    val error = StringCipher.decode("") + i + StringCipher.decode("") + s
                }
            })
    }

    fun init(context: Context, appId: String, function: () -> Unit) {
        initSdk(context, appId, function)
    }
}
