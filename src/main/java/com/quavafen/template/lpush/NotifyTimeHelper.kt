/*
 * Limits each notification time window to one send for each formatted current-time value, and
 * stores a style number that defaults to 5. shouldSend allows a window only when the current time
 * is inside it and no flag exists for its key. recordTimestamps sets flags for whichever windows
 * contain the current time. canShowNotification tries three windows in turn.
 */
package com.quavafen.template.lpush

import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.StringCipher
import com.tools.base.utils.ConvertUtils
import com.obraren.tool.utils.SpUtils

object NotifyTimeHelper {
    private val prefKey = StringCipher.encode("")

    /**
     * 获取存储的通知数据
     */
    fun getStoredStyle(): Int {
        // Returns 5 when nothing is stored.
        return SpUtils.getInt(prefKey, 5)
    }

    private fun currentTimeString(): String {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.encode("")))
    }

    /**
     * 判断是否可以发送
     */
    fun shouldSend(sceneKey: String, startTime: String, endTime: String, scene: String): Boolean {
        // Outside the window it returns false without reading preferences.
        val isTimeInRange = ConvertUtils.isNowBetween(startTime, endTime)
        var result = false
        if (isTimeInRange) {
            // 检查是否已记录
            val key = sceneKey + startTime + currentTimeString()
            val recorded = SpUtils.isRecorded(key)
            result = !recorded
        }

        return result
    }

    // 记录时间戳
    fun recordTimestamps() {
        // Windows that do not contain the current time are left unflagged.
        val currentTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.encode("")))
        if (ConvertUtils.isNowBetween(StringCipher.encode(""), StringCipher.encode(""))) {
            SpUtils.putBoolean(StringCipher.encode("") + currentTime, true)
        }
        if (ConvertUtils.isNowBetween(StringCipher.encode(""), StringCipher.encode(""))) {
            SpUtils.putBoolean(StringCipher.encode("") + currentTime, true)
        }
        if (ConvertUtils.isNowBetween(StringCipher.encode(""), StringCipher.encode(""))) {
            SpUtils.putBoolean(StringCipher.encode("") + currentTime, true)
        }
    }

    /**
     * 判断是否可以发送通知
     */
    fun canShowNotification(): Boolean {

        // Short-circuits, so checking stops at the first window that allows a send.
        return shouldSend(StringCipher.encode(""), StringCipher.encode(""), StringCipher.encode(""), "")
            || shouldSend(StringCipher.encode(""), StringCipher.encode(""), StringCipher.encode(""), "")
            || shouldSend(StringCipher.encode(""), StringCipher.encode(""), StringCipher.encode(""), "")
    }

    fun resetStyle() {
        SpUtils.getInt(prefKey, 5)
        // Afterwards getStoredStyle returns 5.
        SpUtils.putInt(prefKey, 5)
    }
}
