package com.obraren.tool.network

import com.obraren.tool.utils.SpUtils

/**
 * Where the back end is: the base URL that request paths are joined to, and the signed-in user's id.
 */
object NetworkConfig {
    const val KEY_USER_ID = "KEY_USER_ID"

    @Volatile
    private var currentBaseUrl = ""

    @JvmStatic
    fun setBaseUrl(url: String) {
        currentBaseUrl = url
    }

    @JvmStatic
    fun buildUrl(path: String): String = currentBaseUrl + path

    /** The user id kept in SpUtils, or null when there is none. */
    @JvmStatic
    fun getUserId(): String? = SpUtils.getString(KEY_USER_ID).ifEmpty { null }
}
