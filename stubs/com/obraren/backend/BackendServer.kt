/*
 * Stand-in for the app's back end (behind com.obraren.tool.network): the JDK's HTTP server on 127.0.0.1,
 * on any free port. Request paths are hidden ("") in the app, so it cannot route: it answers every request
 * (any path, GET or POST) with the one JSON document read from the file the run supplies, and logs what it
 * received to stdout and to [BackendServer.requests].
 */
package com.obraren.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer private constructor(private val documentFile: File) {

    /** One request as the server received it. */
    data class Request(val method: String, val path: String, val query: String?, val body: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private val received = CopyOnWriteArrayList<Request>()

    /** The requests received so far, oldest first. */
    val requests: List<Request> get() = received

    /** The base URL, "http://127.0.0.1:<port>/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> answer(exchange) }
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val request = Request(exchange.requestMethod, exchange.requestURI.rawPath, exchange.requestURI.rawQuery, body)
        received.add(request)
        println("BackendServer: ${request.method} ${request.path} query=${request.query} body=${request.body}")
        val reply = documentFile.readBytes()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, reply.size.toLong())
        exchange.responseBody.use { it.write(reply) }
    }

    fun stop() {
        server.stop(0)
    }

    companion object {
        /** Starts a server that answers every request with the JSON in [documentFile]. */
        @JvmStatic
        fun start(documentFile: File): BackendServer = BackendServer(documentFile).also { it.server.start() }
    }
}
