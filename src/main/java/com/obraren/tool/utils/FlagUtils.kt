package com.obraren.tool.utils

/**
 * 统计开关，由 bucket.AppConfig 构建时同步
 */
object FlagUtils {
    @JvmStatic
    var enabled = false
        private set

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
