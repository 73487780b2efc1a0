/*
 * Holds app-wide flags, counters and timestamps. Most of them are stored through SpUtils under
 * string keys. One session flag lives only in memory. Each property reads its key with a fixed
 * default on every access, so values survive restarts and also reflect writes made elsewhere under
 * the same key. checkAndResetDaily is the only code here that moves the day forward. The signin
 * page open count is zeroed only when that method is called on a new day.
 */
package com.tools.base.utils

import com.obraren.tool.utils.SpUtils

object AppPrefs {

    /** 是否为审核 */
    const val isReviewKey = "KEY_ISREVIEW"
    /** 打开签到页面的次数 */
    const val openSigninPageCountKey = "KEY_OPEN_SIGNIN_PAGE_COUNT"
    /** 上次日活时间 */
    const val lastActiveDayKey = "kfoat_dkqweqfkdkdf"
    /** 新人是否完成提现 */
    const val newUserFinishedWithdrawKey = "KEY_NEW_USER_FINISHED_WITHDRAW"
    /** 上次日活时间 */
    private const val lastActiveTimeKey = "kfoatid_dkcvdffalsldf"
    /** 是否首次打开签到页面 */
    const val firstOpenSigninPageKey = "KEY_FIRST_OPEN_SIGNIN_PAGE"
    /** 是否是新人 */
    const val newUserKey = "KEY_NEW_USER"
    /** 是否已经展示4008插屏 */
    const val hasShown4008InsertAdKey = "KEY_HAS_SHOW_4008_INSERTAD"
    /** 第五次点击提现券的时间 */
    const val clickActivityFiveKey = "KEY_CLICK_ACTIVITY_FIVE"
    /** 新人首次提现 */
    const val newUserWithdrawKey = "KEY_NEW_USER_WITHDRAW"
    /** 第五次点击提现券的时候*/
    private const val redPacketFiveStartTimeKey = "KEY_REDPACKET_FIVE_START_TIME"
    /** 签到后的激励广告是否已展示 */
    const val signInAdShownKey = "KEY_SIGN_IN_AD_SHOWN"
    /** 五次点击后是否在计时 */
    private const val redPacketFiveTimingKey = "KEY_REDPACKET_FIVE_TIMING"

    /** session标志位 */
    private var sessionFlag = true

    /**
     * Goes through the openSigninPageCount setter, so the zero is persisted rather than kept in
     * memory.
     */
    private fun resetSigninPageCount() {
        openSigninPageCount = 0
    }

    var  isNewUserWithdraw: Boolean
        get() {
            // Reads true until something stores false, so an install that never wrote this key
            // reports true.
            return SpUtils.getBoolean(newUserWithdrawKey, true)
        }
        set(value) {
            SpUtils.putBoolean(newUserWithdrawKey, value)
        }

    var  isRedPacketFiveTiming: Boolean
        get() {
            return SpUtils.getBoolean(redPacketFiveTimingKey, false)
        }
        set(value) {
            SpUtils.putBoolean(redPacketFiveTimingKey, value)
        }

    var isFirstOpenSigninPage: Boolean
        get() = SpUtils.getBoolean(firstOpenSigninPageKey, false)
        set(value) = SpUtils.putBoolean(firstOpenSigninPageKey, value)

    /**
     * Reads 0 until first stored; checkAndResetDaily then compares that 0 against the current
     * time.
     */
    var lastActiveTime: Long
        get() = SpUtils.getLong(lastActiveTimeKey, 0L)
        set(value) = SpUtils.putLong(lastActiveTimeKey, value)

    /** 上次日活时间 */
    var lastActiveDay: Long
        get() = SpUtils.getLong(lastActiveDayKey, 0L)
        set(value) = SpUtils.putLong(lastActiveDayKey, value)


    /**第5次打开提现券时的时间*/
    var clickActivityFive: Long
        get() = SpUtils.getLong(clickActivityFiveKey, 0L)
        set(value) = SpUtils.putLong(clickActivityFiveKey, value)


    /**
     * Defaults to true, so isReview stays true until a false is explicitly stored.
     */
    var isReview: Boolean
        get() = SpUtils.getBoolean(isReviewKey, true)
        set(value) {
            SpUtils.putBoolean(isReviewKey, value)
        }

    var redPacketFiveStartTime: Long
        get() = SpUtils.getLong(redPacketFiveStartTimeKey, 0L)
        set(value) = SpUtils.putLong(redPacketFiveStartTimeKey, value)

    var openSigninPageCount: Int
        get() = SpUtils.getInt(openSigninPageCountKey, 0)
        set(value) {
            SpUtils.putInt(openSigninPageCountKey, value)
        }

    /**
     * Backed by the in-memory sessionFlag, not SpUtils, so it starts as true again in every new
     * process.
     */
    var isSessionFlag: Boolean
        get() = sessionFlag
        set(value) {
            sessionFlag = value
        }

    var isHasShown4008InsertAd: Boolean
        get() = SpUtils.getBoolean(hasShown4008InsertAdKey, false)
        set(value) {
            SpUtils.putBoolean(hasShown4008InsertAdKey, value)
        }

    /**
     * Defaults to true when the key has never been written.
     */
    var isNewUser: Boolean
        get() = SpUtils.getBoolean(newUserKey, true)
        set(value) {
            SpUtils.putBoolean(newUserKey, value)
        }

    var isNewUserFinishedWithdraw: Boolean
        get() = SpUtils.getBoolean(newUserFinishedWithdrawKey, false)
        set(value) {
            SpUtils.putBoolean( newUserFinishedWithdrawKey, value)
        }

    var isSignInAdShown: Boolean
        get() = SpUtils.getBoolean(signInAdShownKey, false)
        set(value) = SpUtils.putBoolean(signInAdShownKey, value)

    /**
     * The day boundary comes from DateTimeUtils.isSameDay on lastActiveTime. For example, suppose
     * lastActiveTime is 23:50 yesterday and the call happens at 08:00 today: the time is replaced
     * and the count becomes 0. A later call at 09:00 the same day then changes nothing.
     */
    fun checkAndResetDaily() {
        val currentTime = System.currentTimeMillis()

        // lastActiveDay is only seeded here, once, while it is still 0. It is not part of the
        // same-day check below.
        if (lastActiveDay == 0L){
            lastActiveDay = currentTime
        }

        // 不是同一天，更新时间并重置次数
        if (!DateTimeUtils.isSameDay(lastActiveTime, currentTime)) {
            // Storing the new time means further calls on the same day fail the check, so the
            // count is not reset again that day.
            lastActiveTime = currentTime
            resetSigninPageCount()
        }
    }

}
