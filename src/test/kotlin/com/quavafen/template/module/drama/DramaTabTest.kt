/*
 * Drives the drama tab and the drama detail page from LaunchActivity, on the catalogue, with no
 * back-end server started. pauseFrames runs before each test: it pauses frames and clears the
 * process-wide drama list, so this catalogue loads fresh. Tests build the launcher, then the home
 * from the intent it started, and wait for asynchronous loads with waitFor. They tap rows with
 * clickItem and find a detail page's title through texts, which gathers every TextView's text
 * under a view.
 */
package com.quavafen.template.module.drama

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPSdk
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.pangrowth.drama.DramaHistoryViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.quavafen.template.waitFor

/** The drama tab from the app's start, on the catalogue in src/test/resources/catalogue.json. */
@RunWith(RobolectricTestRunner::class)
class DramaTabTest {

    /**
     * Moves the main looper 100 ms ahead, enough to run posts that are already queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))


    @Before
    fun pauseFrames() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // the drama list lives as long as the process: drop what an earlier test loaded from another catalogue
        DramaApiHelper.getDramasLiveData().value = null
    }

    /**
     * Lays the list out at an exact 1080 by 1920 so view holders exist, then taps the row. A
     * position that was not laid out fails the test at the !! check.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Depth-first: a TextView, which includes buttons and edit fields, gives its own text, a
     * ViewGroup gives its children's texts in order, and any other view gives none.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun dramaTabListsTheCatalogueOpensADramaAndShowsItAsRecentlyPlayed() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        idle()
        val main = mainController.get()
        waitFor { main.supportFragmentManager.fragments.any { it is DramaTabFragment } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DramaTabFragment>().single()
        // The catalogue fills the hot list with six dramas. Recently played stays hidden until
        // something has been played.
        waitFor { tab.binding.hotRecycler.adapter!!.itemCount == 6 }
        assertEquals(View.GONE, tab.binding.recentContainer.visibility)

        // The third hot drama opens a detail page, which shows the title The Night Courier once it
        // loads.
        tab.binding.hotRecycler.clickItem(2)
        val detailIntent = shadowOf(main).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, detailIntent).setup().get()
        waitFor { detail.window.decorView.texts().contains("The Night Courier") }

        // Pausing and resuming the home makes the tab reload recently played, now one drama.
        mainController.pause().resume()
        idle()
        assertEquals(View.VISIBLE, tab.binding.recentContainer.visibility)
        assertEquals(1, tab.binding.recentRecycler.adapter!!.itemCount)

        // The history button opens the full watch history page.
        tab.binding.historyButton.performClick()
        assertEquals(DramaHistoryViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDramaIdTheCatalogueLacksClosesTheDetailWhileAKnownIdPlays() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        // The detail page depends on the SDK, so the test waits until it has started.
        waitFor { DPSdk.isInitSuccess() }

        // Id 103 is in the catalogue, and its detail page shows the title.
        DramaDetailActivity.start(main, 103L)
        val known = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { known.window.decorView.texts().contains("The Night Courier") }

        // Id 999 is not in the catalogue, so its detail page finishes itself.
        DramaDetailActivity.start(main, 999L)
        val unknown = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { unknown.isFinishing }
    }
}
