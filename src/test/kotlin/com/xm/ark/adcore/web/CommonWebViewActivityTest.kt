/*
 * Checks the web page screen against a local HTML file. Each test writes a temp page and opens
 * CommonWebViewActivity with the page's file URI under the URL extra. The test then does the
 * engine's part by calling the chrome and view clients that the activity set on the WebView,
 * reached through its Robolectric shadow.
 */
package com.xm.ark.adcore.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.xm.ark.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The web page screen opened with a local page. Robolectric runs no web engine: the tests call the WebView's
 * clients where the engine would.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    /**
     * Returns the built activity together with the URL it was given, so tests can compare against
     * what was loaded.
     */
    private fun openLocalPage(): Pair<CommonWebViewActivity, String> {
        val page = File.createTempFile("page", ".html").apply {
            writeText("<html><head><title>Local page</title></head><body>Hello</body></html>")
            // deleteOnExit removes the file only when the JVM exits, not after each test.
            deleteOnExit()
        }
        val url = Uri.fromFile(page).toString()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebViewActivity::class.java)
            .putExtra(WebConstants.WebExtraKeys.EXTRA_URL, url)
        return Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get() to url
    }

    @Test
    fun localPageLoadsShowsItsTitleAndBackWalksItsHistoryThenCloses() {
        val (activity, url) = openLocalPage()
        val webView = activity.findViewById<WebView>(R.id.swipe_target)
        val web = shadowOf(webView)
        // startsWith lets the loaded URL extend the one passed in the extra.
        assertTrue(web.lastLoadedUrl.startsWith(url))
        val loading = activity.findViewById<View>(R.id.sceneadsdk_page_loading)
        // The loading view is up until the page reports it has finished.
        assertEquals(View.VISIBLE, loading.visibility)

        web.webChromeClient.onReceivedTitle(webView, "Local page")
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        assertEquals("Local page", activity.findViewById<TextView>(R.id.sceneadsdk_action_bar_title).text.toString())
        assertEquals(View.GONE, loading.visibility)

        // While the WebView can go back, back goes back in its history and leaves the screen open.
        // Once it can't, the action bar's back closes the screen.
        web.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        web.setCanGoBack(false)
        activity.findViewById<View>(R.id.sceneadsdk_action_bar_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileInputOpensThePickerAndHandsThePageTheChosenFile() {
        val (activity, _) = openLocalPage()
        val webView = activity.findViewById<WebView>(R.id.swipe_target)
        var chosen: Array<Uri>? = null
        // The lambda serves as the ValueCallback, so whatever the activity hands back for the page
        // lands in chosen. The chooser parameters are null.
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { chosen = it }, null)

        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = Uri.parse("content://files/notes.txt")
        // receiveResult sends the result to the activity's onActivityResult with the request code
        // used for the picker.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), chosen)
    }
}
