package com.noah.utils

/**
 * Noah 模块的密钥
 */
object u1461 {
    private var key: String? = null

    @JvmStatic
    fun ઙ(key: String?) {
        this.key = key
    }
}
