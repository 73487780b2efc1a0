/*
 * enqueue copies the parameters and runs exchange on a pool of four daemon threads. readEnvelope
 * turns the reply text into a Result, and exactly one onSuccess or onFailure is posted to the main
 * thread. A non-2xx status fails with the status number as its code, and any other exception fails
 * with "-1". A reply whose code differs from AppConfig.responseCode fails with the reply's own
 * code and msg. The type that data is parsed into is read from the callback class's IResponse type
 * argument.
 */
package com.obraren.tool.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.AppConfig
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The HTTP exchange behind [NetRequest] and [RequestClient]: runs on a background thread, reads the
 * envelope {"code", "msg", "data"} and calls back on the main thread.
 */
internal object HttpCall {
    /**
     * This code covers any exception other than a non-2xx status, such as a timeout or a reply
     * that is not valid JSON.
     */
    private const val ERROR_CODE = "-1"

    private val gson = Gson()
    /**
     * Daemon threads do not keep the process alive, and requests beyond four wait in the pool's
     * queue.
     */
    private val executor = Executors.newFixedThreadPool(4) { runnable ->
        Thread(runnable, "net-request").apply { isDaemon = true }
    }

    fun <T> enqueue(method: String, url: String, params: Map<String, Any?>, body: JSONObject?, callback: IResponse<T>) {
        // The map is copied on the caller's thread, so later addParam calls on the same NetRequest
        // do not change this request.
        val paramsCopy = LinkedHashMap(params)
        executor.execute {
            val result = try {
                val text = exchange(method, url, paramsCopy, body)
                readEnvelope(text, dataType(callback))
            } catch (e: HttpStatusException) {
                // This catch comes before the general Exception catch, so an HTTP 404 arrives as
                // code "404" with the server's reason phrase as its message.
                Result.Failure(e.status.toString(), e.message)
            } catch (e: Exception) {
                Result.Failure(ERROR_CODE, e.toString())
            }
            Handler(Looper.getMainLooper()).post {
                @Suppress("UNCHECKED_CAST")
                when (result) {
                    is Result.Success -> callback.onSuccess(result.data as T)
                    is Result.Failure -> callback.onFailure(result.code, result.msg)
                }
            }
        }
    }

    private fun exchange(method: String, url: String, params: Map<String, Any?>, body: JSONObject?): String {
        // Each key and value is URL-encoded as UTF-8, and a null value becomes empty: {q: "a b",
        // p: null} gives q=a+b&p=.
        val query = params.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value?.toString() ?: "", "UTF-8")
        }
        // Only GET carries the query. An address that already contains '?' gets '&' instead, so
        // /list?x=1 with page=2 becomes /list?x=1&page=2.
        val fullUrl = if (method == "GET" && query.isNotEmpty()) {
            url + (if (url.contains('?')) "&" else "?") + query
        } else {
            url
        }
        val connection = URL(fullUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            // For POST the params become the JSON body only when no body was given. When a body is
            // given, it is sent and the params are not sent.
            if (method == "POST") {
                val json = body ?: JSONObject().apply {
                    params.forEach { (key, value) -> put(key, JSONObject.wrap(value)) }
                }
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(json.toString().toByteArray()) }
            }
            // responseCode sends the request and reads the status. It is checked first because
            // reading inputStream throws for error statuses.
            val status = connection.responseCode
            if (status !in 200..299) {
                throw HttpStatusException(status, connection.responseMessage)
            }
            // The whole body is read into memory and decoded as UTF-8, whatever charset the server
            // declares.
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    private fun readEnvelope(text: String, type: Type): Result {
        // A reply that is not a JSON object throws here and becomes a "-1" failure in enqueue.
        val envelope = JsonParser.parseString(text).asJsonObject
        // A missing or JSON-null field reads as null, and a numeric code such as 200 reads as the
        // string "200".
        val code = envelope.get("code")?.takeUnless { it.isJsonNull }?.asString
        val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString
        // The comparison is between strings, so a reply code of 200 matches a responseCode of 200,
        // and a null code never matches.
        if (code != AppConfig.responseCode.toString()) {
            return Result.Failure(code, msg)
        }
        // A success whose data is missing or null still calls onSuccess, with null.
        val data = envelope.get("data")?.takeUnless { it.isJsonNull } ?: return Result.Success(null)
        return Result.Success(parseData(data, type))
    }

    /** A String type gets the data's text (a JSON string's value, else the JSON itself). */
    private fun parseData(data: JsonElement, type: Type): Any? = when {
        // Examples: data "ok" gives ok, 12 gives 12, and {"a":1} gives the text {"a":1}.
        type == String::class.java && data.isJsonPrimitive -> data.asString
        type == String::class.java -> data.toString()
        else -> gson.fromJson<Any?>(data, type)
    }

    /** The type argument of IResponse on the callback's class, or Object when it is raw or unresolved. */
    private fun dataType(callback: IResponse<*>): Type {
        var cls: Class<*>? = callback.javaClass
        while (cls != null) {
            for (itf in cls.genericInterfaces) {
                if (itf is ParameterizedType && itf.rawType == IResponse::class.java) {
                    val arg = itf.actualTypeArguments[0]
                    // A type variable or wildcard, as in a generic subclass, falls back to Object.
                    // Gson then returns maps, lists, strings, doubles or booleans.
                    return if (arg is Class<*> || arg is ParameterizedType) arg else Any::class.java
                }
            }
            cls = cls.superclass
        }
        // This is also reached when the type argument is declared only on an interface that
        // extends IResponse, because the loop checks only the interfaces each class declares
        // directly.
        return Any::class.java
    }

    /**
     * Carries the HTTP status so that enqueue can report it as the failure code.
     */
    private class HttpStatusException(val status: Int, message: String?) : Exception(message)

    private sealed class Result {
        class Success(val data: Any?) : Result()
        class Failure(val code: String?, val msg: String?) : Result()
    }
}
