/*
 * Decides whether ad steps are skipped by delegating to isNoAdUser.
 */
package com.quavafen.template

import com.tools.base.utils.isNoAdUser

/**
 * 广告动作：无广告模式的用户跳过广告
 */
object ActionHelper {

    @JvmStatic
    fun shouldSkipAd(): Boolean = isNoAdUser()
}
