/*
 * Configures and starts the DPSdk media SDK, and holds the settings and status it shares with the
 * rest of the app. disableABTest, newUser and aliveSec are copied into the builder when initDp
 * runs, so they must be set before init. isTeenMode is instead read through the privacy controller
 * whenever the SDK asks for it. When init completes, the listener stores the result in isDPInited,
 * registers the live listener and passes the success flag and message on to the caller.
 */
package com.obraren.variant_playlet.pangrowth

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.ILiveListener
import kotlin.jvm.JvmField

@Keep
object MediaInitHelper {

    const val TAG = "MediaInitHelper"
    var disableABTest: Boolean = false
    var isDPInited: Boolean = false
    @JvmField
    var isTeenMode = false
    var newUser: Boolean = false
    var aliveSec: Int = 0
    var dramaFreeSet = -1
    var dramaLockSet = -1

    fun init(application: Application, initResult: (Boolean, String?) -> Unit) {
        // If initDp throws synchronously, the exception is printed and swallowed, and initResult
        // is never called.
        try {
            initDp(application, initResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDp(application: Application, initResult: (Boolean, String?) -> Unit) {
        val spDpSdk = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
        // The font size comes from a stored preference. A missing key gives false, which selects
        // FONT_NORMAL.
        val isXlFont = spDpSdk?.getBoolean("sp_key_xl_font", false) ?: false

        val builder = DPSdkConfig.Builder().apply {
            debug(true)
            disableABTest(disableABTest)
            newUser(newUser)
            aliveSeconds(aliveSec)//直播心跳时间
            needInitAppLog(false)
            initListener(object : DPSdkConfig.InitListener {
                override fun onInitComplete(isSuccess: Boolean, msg: String?) {
                    isDPInited = isSuccess
                    // 注册直播监听
                    DPSdk.liveService().registerLiveListener(liveListener)
                    initResult(isSuccess, msg)
                }
            })
            fontStyle(
                if (isXlFont) {
                    DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                } else {
                    DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
                }
            )
            luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))
        }
        // 正常初始化
        val config = builder.build()
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isTeenagerMode() = isTeenMode
        })
        DPSdk.init(application, "SDK_Setting_csj.json", config)

    }

    // The live init result is not acted upon
    private val liveListener = ILiveListener { }

}
