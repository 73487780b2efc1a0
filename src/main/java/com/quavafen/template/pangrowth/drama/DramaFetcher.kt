/*
 * Exposes the current play platform as a mutable LiveData, and starts the drama SDK through
 * ensureDramasLoaded, which requests every drama only after a successful start and only while the
 * shared drama LiveData still holds no value.
 */
package com.quavafen.template.pangrowth.drama

import androidx.lifecycle.MutableLiveData
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.SdkInitHelper

/** 短剧数据来源：当前播放平台，以及确保短剧列表已加载 */
object DramaFetcher {
    private val platformType = MutableLiveData<Int>()

    fun getPlatformType(): MutableLiveData<Int> = platformType

    /** 启动短剧 SDK（已启动则直接继续），列表尚未加载时加载 */
    fun ensureDramasLoaded() {
        SdkInitHelper.init2 { success ->
            if (success && DramaApiHelper.getDramasLiveData().value == null) {
                DramaApiHelper.requestAllDramas {}
            }
        }
    }
}
