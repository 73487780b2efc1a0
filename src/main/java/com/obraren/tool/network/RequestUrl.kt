package com.obraren.tool.network

/**
 * A full request address: the base URL with a path.
 */
class RequestUrl private constructor(val url: String) {
    companion object {
        @JvmStatic
        fun build(path: String): RequestUrl = RequestUrl(NetworkConfig.buildUrl(path))
    }
}
