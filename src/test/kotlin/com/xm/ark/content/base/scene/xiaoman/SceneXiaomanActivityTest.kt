/*
 * Tests SceneXiaomanActivity built from an Intent whose extras each test fills. The config comes
 * from a BackendServer serving backend.json, reached through NetworkConfig's base URL. A scene id
 * loads the config and shows it. A server that isn't running shows the error view until a retry
 * against a running one. A SceneConfig put under the same extra key shows the error view without
 * sending any request.
 */
package com.xm.ark.content.base.scene.xiaoman

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.quavafen.template.StringCipher
import com.xm.ark.R
import com.xm.ark.content.base.model.SceneConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.quavafen.template.await

/**
 * The Xiaoman scene screen, opened by the Intent extras it reads, with its config from the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SceneXiaomanActivityTest {
    /**
     * Nullable so tearDown works for tests that never start a server. The unreachable test's
     * stopped server is stopped again here.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun startBackend(): BackendServer =
        BackendServer.start(File("src/test/resources/backend.json")).also {
            server = it
            // Each start sets the base URL again, so a server started later replaces the one
            // before it.
            NetworkConfig.setBaseUrl(it.url)
        }

    private fun open(fill: Intent.() -> Unit): SceneXiaomanActivity {
        // fill runs with the Intent as receiver, so tests just call putExtra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SceneXiaomanActivity::class.java).apply(fill)
        return Robolectric.buildActivity(SceneXiaomanActivity::class.java, intent).setup().get()
    }


    /**
     * Collects the text of every TextView under a view, depth first. A layout holding "A" and then
     * a group holding "B" yields ["A", "B"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * An empty title becomes null, so await keeps waiting until the config has set one.
     */
    private fun SceneXiaomanActivity.title(): String? =
        findViewById<TextView>(R.id.sceneadsdk_action_bar_title).text.toString().ifEmpty { null }

    @Test
    fun sceneIdLoadsItsConfigAndShowsTheContentAndItsTitle() {
        val backend = startBackend()
        val activity = open { putExtra(StringCipher.decrypt(""), "scene-7") }

        assertEquals("Xiaoman place-7", await { activity.title() })
        assertTrue(texts(activity.window.decorView).contains("Xiaoman scene place-7"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_sdk_scene_xiaoman_layout_loading).visibility)
        // Exactly one request was sent, with the scene id as its only query parameter.
        assertEquals("sceneId=scene-7", backend.requests.single().query)

        activity.findViewById<View>(R.id.sceneadsdk_action_bar_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreachableBackEndShowsTheErrorViewAndRetryLoadsTheScene() {
        // The server is started only to get a URL into NetworkConfig and is stopped at once, so
        // the load finds nothing listening.
        startBackend().stop()
        val activity = open { putExtra(StringCipher.decrypt(""), "scene-7") }
        val error = activity.findViewById<View>(R.id.content_sdk_scene_xiaoman_layout_error)
        // takeIf stays null until the error view is visible.
        await { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content_sdk_scene_xiaoman_layout_loading).visibility)

        startBackend()
        activity.findViewById<View>(R.id.sceneadsdk_error_retry).performClick()
        assertEquals("Xiaoman place-7", await { activity.title() })
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun configExtraReachesTheSceneIdBranchUnderTheSameHiddenKeyAndShowsTheErrorView() {
        val backend = startBackend()
        val activity = open { putExtra(StringCipher.decrypt(""), SceneConfig().apply { placeId = "place-1" }) }
        // Runs the work posted to the main looper so the error view is in place before the checks.
        // No request was made for a SceneConfig.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.content_sdk_scene_xiaoman_layout_error).visibility)
        assertTrue(backend.requests.isEmpty())
    }
}
