/*
 * Lists the reward-video entry points in short dramas; each constant's name is used as the ad
 * slot.
 */
package com.quavafen.template.pangrowth.drama

/** 短剧里激励视频的入口，名字即广告位 */
enum class DramaAdEntrance {
    VideoDialogDramaUnlockDpWidgetBlock,
    VideoDialogNewUserWelfareDpWidgetBlock,
}
