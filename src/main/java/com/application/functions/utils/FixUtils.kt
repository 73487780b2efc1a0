package com.application.functions.utils

/**
 * 修复模块的密钥
 */
object FixUtils {
    @JvmStatic
    var key: String? = null
        private set

    @JvmStatic
    fun sk(key: String?) {
        this.key = key
    }
}
