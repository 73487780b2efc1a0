/*
 * Compares the year and the day of year of two timestamps in the default time zone, so 23:59 and
 * 00:01 of the next day differ.
 */
package com.tools.base.utils

import java.util.Calendar

/**
 * 日期工具
 */
object DateTimeUtils {

    /** 两个时间戳是否在本地时区的同一天 */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
