/*
 * Holds one boolean switch in memory, false until setEnabled is called.
 */
package com.obraren.tool.utils

/**
 * 统计开关，由 bucket.AppConfig 构建时同步
 */
object SwitchUtils {
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
