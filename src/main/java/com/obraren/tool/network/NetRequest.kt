package com.obraren.tool.network

import com.obraren.tool.network.response.IResponse
import unnamed.JsonBody

/**
 * A GET or POST to the back end. GET sends the params as a query string, POST as a JSON body.
 * The reply's data is parsed into the callback's type argument.
 */
class NetRequest<T> private constructor(private val method: String, private val url: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun addParam(key: String, value: Any?): NetRequest<T> {
        params[key] = value
        return this
    }

    fun execute(callback: IResponse<T>) {
        HttpCall.enqueue(method, url, params, null, callback)
    }

    /** Sends [body] as the JSON body instead of the params. */
    fun executeWithBody(body: JsonBody, callback: IResponse<T>) {
        HttpCall.enqueue(method, url, params, body.jsonObject, callback)
    }

    companion object {
        @JvmStatic
        fun <T> getRequest(url: String): NetRequest<T> = NetRequest("GET", url)

        @JvmStatic
        fun <T> postRequest(url: String): NetRequest<T> = NetRequest("POST", url)
    }
}
