/*
 * Holds one nullable string key in memory, replaced on each setKey call.
 */
package com.noah.utils

/**
 * Noah 模块的密钥
 */
object NoahUtils {
    private var key: String? = null

    @JvmStatic
    fun setKey(key: String?) {
        this.key = key
    }
}
