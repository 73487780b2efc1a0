/*
 * Each check reads its source afresh on every call, and each setter writes one flag at once with
 * no cached copy. userType turns a missing or non-numeric type code into 0, so "3" gives 3 and "a"
 * gives 0.
 */
package com.tools.base.utils

import com.obraren.tool.utils.SpUtils
import com.tools.base.wechat.vm.WeChatLoginViewModel
import unnamed.RedPacketGate

/**
 * 提现与新人引导用到的用户状态：新人首次提现的两个标记即 [AppPrefs] 中的同名状态，其余保存在 SpUtils 中
 */
object UserStateHolder {
    /**
     * These strings are the stored SpUtils keys, so renaming one loses the flag saved under the
     * old name.
     */
    private const val KEY_NEW_USER_TIPS_SHOWN = "KEY_NEW_USER_TIPS_SHOWN"
    private const val KEY_WITHDRAW_GUIDE_SHOWN = "KEY_WITHDRAW_GUIDE_SHOWN"
    private const val KEY_TIPS_CLOSED = "KEY_TIPS_CLOSED"
    private const val KEY_REWARDED = "KEY_REWARDED"

    /** 微信登录且 token 未过期 */
    @JvmStatic
    fun isLoggedIn(): Boolean = WeChatLoginViewModel(AppHolder.getInstance().application).isLoginTokenValid

    /** 用户类型：红包开关的类型码，没有时为 0 */
    @JvmStatic
    fun userType(): Int = RedPacketGate.getTypeCode()?.toIntOrNull() ?: 0

    /** 新人首次提现是否仍待进行 */
    @JvmStatic
    fun setPending(pending: Boolean) {
        // No copy is kept here; the value lives only in AppPrefs.
        AppPrefs.isNewUserWithdraw = pending
    }

    /** 新人是否已完成提现 */
    @JvmStatic
    fun markWithdrawn(withdrawn: Boolean) {
        AppPrefs.isNewUserFinishedWithdraw = withdrawn
    }

    @JvmStatic
    fun markRewarded(rewarded: Boolean) = SpUtils.putBoolean(KEY_REWARDED, rewarded)

    @JvmStatic
    fun setNewUserTipsShown(shown: Boolean) = SpUtils.putBoolean(KEY_NEW_USER_TIPS_SHOWN, shown)

    @JvmStatic
    fun setWithdrawGuideShown(shown: Boolean) = SpUtils.putBoolean(KEY_WITHDRAW_GUIDE_SHOWN, shown)

    @JvmStatic
    fun setTipsClosed(closed: Boolean) = SpUtils.putBoolean(KEY_TIPS_CLOSED, closed)
}
