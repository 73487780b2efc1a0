/*
 * Holds small conversions: a time-of-day range check, a per-user key prefix and a lenient
 * text-to-long parse.
 */
package com.tools.base.utils

import com.obraren.tool.network.NetworkConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 转换工具
 */
object ConvertUtils {

    /** 现在是否在 [start] 到 [end] 这段时间内（当天的时刻，HH:mm）；不是时刻时为 false */
    @JvmStatic
    fun isNowBetween(start: String, end: String): Boolean {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val from = runCatching { format.parse(start) }.getOrNull() ?: return false
        val to = runCatching { format.parse(end) }.getOrNull() ?: return false
        // The current time is formatted and parsed back, so all three dates share one day base and
        // compare by hours and minutes alone. Both ends count as inside, so 22:00 to 23:00
        // includes 23:00.
        val now = format.parse(format.format(Date()))!!
        return !now.before(from) && !now.after(to)
    }

    /** 按用户区分的键前缀 */
    @JvmStatic
    fun userKeyPrefix(): String = "${NetworkConfig.getUserId().orEmpty()}_"

    /** 文本转 long，不是数字时为 0 */
    @JvmStatic
    fun toLong(text: String): Long = text.trim().toLongOrNull() ?: 0L
}
