/*
 * A single shared instance keeps one flag, which onAdShowed sets and onVideoFinish clears, with no
 * other state.
 */
package com.quavafen.template.module.drama.view

/**
 * 激励视频的播放状态：展示后为播放中，视频播完后结束
 */
class DramaAdMonitor private constructor() {

    /** 是否有激励视频正在播放 */
    private var isAdPlaying = false

    fun onAdShowed() {
        isAdPlaying = true
    }

    fun onVideoFinish() {
        isAdPlaying = false
    }

    companion object {
        private val INSTANCE = DramaAdMonitor()

        @JvmStatic
        fun getInstance(): DramaAdMonitor = INSTANCE
    }
}
