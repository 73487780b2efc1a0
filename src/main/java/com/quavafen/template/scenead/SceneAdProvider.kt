/*
 * Reads the ad app id and channel code from AppConfig when it is constructed.
 */
package com.quavafen.template.scenead

import com.quavafen.template.AppConfig

/**
 * 广告 SDK 的应用参数
 */
class SceneAdProvider {
    val appId: String = AppConfig.adAppId
    val channel: String = AppConfig.channelCode
}
