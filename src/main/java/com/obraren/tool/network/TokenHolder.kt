/*
 * Keeps one nullable token in memory, replaced on each setToken call.
 */
package com.obraren.tool.network

/**
 * 登录后的用户 token，只保存在内存中
 */
object TokenHolder {
    @Volatile
    private var token: String? = null

    @JvmStatic
    fun setToken(token: String?) {
        this.token = token
    }
}
