/*
 * Robolectric tests that point NetworkConfig at a local BackendServer serving a JSON document,
 * send requests through NetRequest or RequestClient, and wait for the callback. They check that
 * GET parameters go in the query and POST bodies go as JSON. They check that replies parse into
 * beans, or into a list when untyped, and that an error code in the reply envelope or a closed
 * port reaches onFailure.
 */
package com.obraren.tool.network

import com.obraren.backend.BackendServer
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.module.withdraw.bean.EcpmRandomInfoBean
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.JsonBody
import java.io.File
import com.quavafen.template.await

/**
 * Requests through the network layer against the back-end stand-in: replies parsed into beans, failures.
 */
@RunWith(RobolectricTestRunner::class)
class NetRequestTest {
    /**
     * The server the current test started, or null when there is nothing left to stop, so tearDown
     * stops each server at most once.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun startServer(document: File): BackendServer =
        BackendServer.start(document).also {
            server = it
            // With the base URL set to the server, buildUrl("") addresses its root.
            NetworkConfig.setBaseUrl(it.url)
        }

    /**
     * Writes the given reply document to a temporary file that is removed when the JVM exits.
     */
    private fun document(json: String): File =
        File.createTempFile("backend", ".json").apply {
            writeText(json)
            deleteOnExit()
        }


    /**
     * Records the last callback as a string a test can await: "success", or "failure" followed by
     * code and message, such as "failure 500 server busy".
     */
    private class Recorder<T> : IResponse<T> {
        var outcome: String? = null
        var data: T? = null
        override fun onSuccess(data: T?) {
            this.data = data
            outcome = "success"
        }
        override fun onFailure(code: String?, msg: String?) {
            outcome = "failure $code $msg"
        }
    }

    @Test
    fun getReplyArrivesInBeanAndServerLogsQuery() {
        val backend = startServer(File("src/test/resources/backend.json"))
        var info: LotteryInfo? = null
        NetRequest.getRequest<LotteryInfo>(NetworkConfig.buildUrl("")).addParam("page", 2)
            .execute(object : IResponse<LotteryInfo> {
                override fun onSuccess(data: LotteryInfo?) { info = data }
                // Any failure callback is turned into a test error.
                override fun onFailure(errCode: String?, errMsg: String?) = throw AssertionError("$errCode $errMsg")
            })
        val lottery = await { info }
        assertEquals(5, lottery.needAdCount)
        assertEquals(true, lottery.lottery)
        // Exactly one request reached the server, and the added parameter became its query string,
        // page=2.
        assertEquals("GET", backend.requests.single().method)
        assertEquals("page=2", backend.requests.single().query)
    }

    @Test
    fun postWithBodySendsJsonAndParsesBean() {
        val backend = startServer(File("src/test/resources/backend.json"))
        var bean: EcpmRandomInfoBean? = null
        NetRequest.postRequest<EcpmRandomInfoBean>(NetworkConfig.buildUrl(""))
            .executeWithBody(JsonBody(JSONObject().put("slot", "a1")), object : IResponse<EcpmRandomInfoBean> {
                override fun onSuccess(data: EcpmRandomInfoBean?) { bean = data }
                override fun onFailure(errCode: String?, errMsg: String?) = throw AssertionError("$errCode $errMsg")
            })
        assertEquals(2, await { bean }.times)
        assertEquals("POST", backend.requests.single().method)
        // The body arrives as JSON text that carries the slot value put into it.
        assertEquals("a1", JSONObject(backend.requests.single().body).getString("slot"))
    }

    @Test
    fun untypedCallbackGetsJsonArrayAsList() {
        startServer(document("""{"code":200,"msg":"ok","data":[{"id":"1"}]}"""))
        val recorder = Recorder<Any?>()
        // An untyped recorder through RequestClient: the JSON array under data comes back as an
        // ArrayList.
        RequestClient.create(RequestUrl.build("")).send(recorder)
        assertEquals("success", await { recorder.outcome })
        assertTrue(recorder.data is ArrayList<*>)
    }

    @Test
    fun envelopeErrorCodeGoesToOnFailure() {
        startServer(document("""{"code":500,"msg":"server busy","data":null}"""))
        val recorder = Recorder<LotteryInfo>()
        NetRequest.postRequest<LotteryInfo>(NetworkConfig.buildUrl("")).addParam("slot", "a1").execute(recorder)
        // An envelope code of 500 reaches onFailure with the envelope's own code and message.
        assertEquals("failure 500 server busy", await { recorder.outcome })
    }

    @Test
    fun closedPortGoesToOnFailure() {
        val closed = startServer(File("src/test/resources/backend.json"))
        closed.stop()
        // Cleared so that tearDown does not stop the already stopped server a second time.
        server = null
        val recorder = Recorder<LotteryInfo>()
        NetRequest.getRequest<LotteryInfo>(NetworkConfig.buildUrl("")).execute(recorder)
        // A refused connection is reported with code -1, and only that prefix is checked.
        assertTrue(await { recorder.outcome }.startsWith("failure -1"))
    }
}
