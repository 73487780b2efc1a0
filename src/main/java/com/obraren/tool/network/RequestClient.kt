package com.obraren.tool.network

import com.obraren.tool.network.response.IResponse

/**
 * Sends a GET to a [RequestUrl]; the reply's data goes to the callback as in [NetRequest].
 */
class RequestClient private constructor(private val requestUrl: RequestUrl) {

    fun <T> send(callback: IResponse<T>) {
        HttpCall.enqueue("GET", requestUrl.url, emptyMap(), null, callback)
    }

    companion object {
        @JvmStatic
        fun create(requestUrl: RequestUrl): RequestClient = RequestClient(requestUrl)
    }
}
