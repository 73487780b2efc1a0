/*
 * Runs the daily AppPrefs reset, then loads the placeholder raw animation synchronously and caches
 * it under the prefix joined to StringDecoder's result.
 */
package com.tools.base.utils

import android.app.Application
import com.airbnb.lottie.LottieCompositionFactory
import com.quavafen.template.R
import com.quavafen.template.StringDecoder

/**
 * 主进程基础库初始化：按天重置的本地记录；
 * 以及动画素材：各处 Lottie 动画的素材名是隐藏的文字，在这些名字下登记一个占位动画，动画照常播放、结束
 */
object BaseInitializer {

    /** Lottie 按素材名缓存动画所用的键 */
    private const val LOTTIE_ASSET_KEY_PREFIX = "asset_"

    @JvmStatic
    fun init(application: Application) {
        AppPrefs.checkAndResetDaily()
        LottieCompositionFactory.fromRawResSync(
            application, R.raw.lottie_placeholder, LOTTIE_ASSET_KEY_PREFIX + StringDecoder.decode("")
        )
    }
}
