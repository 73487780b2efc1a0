package com.obraren.tool.network

/**
 * Addresses of the web pages that the back end serves.
 */
object ApiUrls {
    @JvmStatic
    fun url(path: String): String = NetworkConfig.buildUrl(path)
}
