/*
 * Holds one nullable string key in memory, replaced on each sk call.
 */
package com.application.functions.utils

/**
 * 修复模块的密钥
 */
object FixUtils {
    private var key: String? = null

    @JvmStatic
    fun sk(key: String?) {
        this.key = key
    }
}
