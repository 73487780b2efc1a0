/*
 * Holds per-drama unlock limits behind read-only getters. markConsumed and unlockTo are its only
 * mutators, and unlockTo can only raise unlockedEpisode.
 */
package com.quavafen.template.bean

/** 用户在当前短剧上的解锁信息（后端按上报的短剧返回） */
class UserDramaMsg {
    private var consumed = false

    /** 最多可看到第几集 */
    private var maxEpisode = 0

    /** 已解锁到第几集 */
    private var unlockedEpisode = 0

    /** 每看几集强制看一次广告，0 为不强制 */
    private var adInterval = 0

    private var newUser = false

    /** 已更新的集数 */
    private var totalEpisode = 0

    /** 标记这条信息已被处理 */
    fun markConsumed() {
        consumed = true
    }

    fun getMaxEpisode(): Int = maxEpisode

    fun getUnlockedEpisode(): Int = unlockedEpisode

    fun getAdInterval(): Int = adInterval

    fun isNewUser(): Boolean = newUser

    fun totalEpisodes(): Int = totalEpisode

    /** 看完解锁广告后，解锁到第 [episode] 集 */
    fun unlockTo(episode: Int) {
        // Equal or lower values are ignored, so calling unlockTo(3) after reaching 5 keeps 5.
        if (episode > unlockedEpisode) {
            unlockedEpisode = episode
        }
    }
}
