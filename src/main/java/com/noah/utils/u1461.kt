package com.noah.utils

/**
 * Noah 模块的密钥
 */
object u1461 {
    @JvmStatic
    var key: String? = null
        private set

    @JvmStatic
    fun ઙ(key: String?) {
        this.key = key
    }
}
