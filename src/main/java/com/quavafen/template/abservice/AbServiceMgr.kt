/*
 * Fetches two experiment flags when init is called and answers queries from an in-memory map keyed
 * by resource id. Each load is a separate request, so the two flags can arrive in either order or
 * not at all.
 */
package com.quavafen.template.abservice

import com.google.gson.Gson
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse

/**
 * A/B 实验：应用启动时按资源 id 向后端取各实验的配置（AbConfigBean，它的 configData 是 ConfigData 的 JSON），
 * abValue 为 "1" 的实验开启；取到之前都不开启。
 */
object AbServiceMgr {
    const val AB_CONFIG_PATH = "ab/config"

    /** 新人红包页 B 组：是否展示 banner 广告 */
    private const val BANNER = AbServiceResourceIds.resourceIdOne

    /** 新人红包页 B 组：关掉视频没加载出来的提示后，是重新加载视频（开启），还是播放预加载的激励视频 */
    private const val REPLAY_VIDEO_ON_CLOSE = AbServiceResourceIds.resourceIdTwo

    /**
     * Only successful responses fill this map. A failed request, missing configData, unparsable
     * JSON or a null abValue leaves the key absent, and an absent key reads as off.
     */
    private val abValues = HashMap<Int, String>()

    @JvmStatic
    fun init() {
        load(BANNER)
        load(REPLAY_VIDEO_ON_CLOSE)
    }

    private fun load(resourceId: Int) {
        NetRequest.getRequest<AbConfigBean>(NetworkConfig.buildUrl(AB_CONFIG_PATH))
            .addParam("resourceId", resourceId)
            .execute(object : IResponse<AbConfigBean> {
                override fun onSuccess(data: AbConfigBean?) {
                    // runCatching turns a Gson parse error into null instead of an exception in
                    // the callback. A null data or configData also ends here as null, because
                    // Gson.fromJson returns null for null input.
                    val config = runCatching { Gson().fromJson(data?.configData, ConfigData::class.java) }.getOrNull()
                    config?.abValue?.let { abValues[resourceId] = it }
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }

    /**
     * Only the exact string "1" enables the flag; for example, "0", "true" or no value yet all
     * give false.
     */
    fun isBannerEnabled(): Boolean = abValues[BANNER] == "1"

    fun isReplayVideoOnClose(): Boolean = abValues[REPLAY_VIDEO_ON_CLOSE] == "1"
}
