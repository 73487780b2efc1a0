package com.obraren.tool.utils

import java.util.Locale

/**
 * 地区
 */
object RegionUtils {

    /** 系统地区是否为中国大陆 */
    @JvmStatic
    fun isDomestic(): Boolean = Locale.getDefault().country == Locale.CHINA.country
}
