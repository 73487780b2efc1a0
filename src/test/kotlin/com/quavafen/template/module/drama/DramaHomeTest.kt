/*
 * Exercises the home tab, search and drama picking, starting from LaunchActivity, against a
 * BackendServer that serves backend.json. startBackend must run first: it pauses frames, stores
 * the server's URL and re-runs PlayLetApplication.onCreate so that the app's start reads that URL.
 * startMain stores an unexpired login, builds the launcher and builds MainActivity from the intent
 * the launcher started. signIn adds the user id and red packet type code "1". Tests without it see
 * red packets closed. Loads finish asynchronously, so each check first waits with waitFor, and
 * pages opened by taps are read from the Robolectric shadows' started-activity queues.
 */
package com.quavafen.template.module.drama

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.obraren.backend.BackendServer
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.module.funactivity.activity.CashFunActivity
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.search.SearchActivity
import com.quavafen.template.u1407
import com.tools.base.utils.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import com.quavafen.template.waitFor

/** The home tab and search from the app's start, on the catalogue in src/test/resources/catalogue.json. */
@RunWith(RobolectricTestRunner::class)
class DramaHomeTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        server = BackendServer.start(File("src/test/resources/backend.json"))
        // The URL is stored before onCreate is called again below, so the app's setup reads this
        // test's server.
        SpUtils.putString(u1407.ᑡ(""), server.url)
        // Called by hand because the application was already created before the URL was stored.
        ApplicationProvider.getApplicationContext<PlayLetApplication>().onCreate()
    }

    @After
    fun stopBackend() = server.stop()


    /**
     * A RecyclerView creates view holders only after measure and layout, so the list is laid out
     * at an exact 1080 by 1920 first. findViewHolderForAdapterPosition gives null for a position
     * that was not laid out, and the !! then fails the test.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun startMain(): ActivityController<MainActivity> {
        // a stored login that has not expired (its token and expiry share one hidden key): the new-user flow opens
        // the home at once, with no sign-in and no red packet
        SpUtils.putString(u1407.ᑡ(""), (System.currentTimeMillis() + 3_600_000).toString())
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val main = shadowOf(launch).nextStartedActivity
        // Clears the launcher's queue so the home intent is taken once, and only the controller
        // built from it remains.
        shadowOf(launch).clearNextStartedActivities()
        // The controller is returned rather than the activity so tests can pause and resume the
        // home.
        return Robolectric.buildActivity(MainActivity::class.java, main).setup()
    }

    /** The stored state of a signed-in user for whom red packets are open. */
    private fun signIn() {
        SpUtils.putString("KEY_USER_ID", "u1")
        // Type code "1" is the stored state for open red packets. The earn-entry test omits signIn
        // to see them closed.
        SpUtils.putString("red_packet_type_code", "1")
    }

    @Test
    fun homeShowsCategoriesAndDramasThenAPlayedDramaAsRecentlyPlayed() {
        signIn()
        val mainController = startMain()
        val main = mainController.get()
        // Fragments are attached after setup returns, so the test waits for the home fragment to
        // appear.
        waitFor { main.supportFragmentManager.fragments.any { it is DramaHomeFragment } }
        val home = main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().single()
        // The catalogue gives three categories, and the pager holds one page per category.
        waitFor { home.binding.labelRecycler.adapter?.itemCount == 3 }
        assertEquals(3, home.binding.viewPager.adapter!!.itemCount)
        waitFor { home.childFragmentManager.fragments.filterIsInstance<DramaCategoryFragment>().isNotEmpty() }
        // Each category page's root view is the RecyclerView of its dramas; the first category
        // holds two.
        val page = home.childFragmentManager.fragments.filterIsInstance<DramaCategoryFragment>().first().view as RecyclerView
        waitFor { page.adapter!!.itemCount == 2 }

        // the signed-in user's header, lottery card and red packets; the earn entry is for a closed gate
        waitFor { home.binding.lotteryCard.visibility == View.VISIBLE }
        // A signed-in user sees the header with the stored 0.3 in its amount text.
        assertEquals(View.VISIBLE, home.binding.userInfoTop.visibility)
        assertTrue(home.binding.userInfoTop.findViewById<android.widget.TextView>(R.id.amount_text).text.contains("0.3"))
        assertEquals(View.GONE, home.binding.earnView.visibility)
        // The floating red packet's tap opens CashFunActivity.
        home.binding.funFloatView.findViewById<View>(R.id.red_packet).performClick()
        assertEquals(CashFunActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        home.binding.searchView.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Tapping the second drama of the first category opens its detail page.
        page.clickItem(1)
        val detailIntent = shadowOf(main).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, detailIntent.component!!.className)
        // Building the detail page counts as playing the drama. Pausing and resuming the home
        // makes it refresh its recently played row to one entry.
        Robolectric.buildActivity(DramaDetailActivity::class.java, detailIntent).setup()
        mainController.pause().resume()
        waitFor { home.binding.recentRecycler.adapter!!.itemCount == 1 }
    }

    @Test
    fun earnEntryShowsWhileRedPacketsAreClosedAndLeadsToTheWithdrawPage() {
        // Without signIn no type code is stored, so red packets are closed: the earn entry shows
        // and the floating red packet is hidden.
        val main = startMain().get()
        waitFor { main.supportFragmentManager.fragments.any { it is DramaHomeFragment } }
        val home = main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().single()
        assertEquals(View.VISIBLE, home.binding.earnView.visibility)
        assertEquals(View.GONE, home.binding.funFloatView.visibility)
        // The earn entry's click listener is set asynchronously, so the test waits for it before
        // tapping.
        waitFor { home.binding.earnView.hasOnClickListeners() }
        home.binding.earnView.performClick()
        assertEquals(NewWithDrawActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStringEventOpensTheSignInPageAndTheWithdrawPageForANewUser() {
        val main = startMain().get()
        waitFor { main.supportFragmentManager.fragments.any { it is DramaHomeFragment } }
        // the bus keys are hidden (empty) at run time, so both string handlers hear the event
        EventBus.postString("", "signed")
        // Drains the home's whole started-activity queue, because one event may start more than
        // one page.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.contains(NewWithDrawActivity::class.java.name))
        // A sign-in page opening is seen through its counter in AppPrefs rather than in the
        // started activities.
        assertTrue(AppPrefs.openSigninPageCount > 0)
    }

    @Test
    fun searchFindsADramaByPartOfItsTitleAndOpensIt() {
        startMain()
        // The drama SDK starts asynchronously, and the search needs it ready.
        waitFor { DPSdk.isInitSuccess() }
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.rv_result)
        // The catalogue holds exactly one drama that this query matches, and tapping the result
        // opens its detail page.
        search.findViewById<EditText>(R.id.et_search).setText("LIGHT")
        search.findViewById<View>(R.id.btn_search).performClick()
        waitFor { results.adapter!!.itemCount == 1 }
        results.clickItem(0)
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        // A query with no match empties the results and shows the empty view.
        search.findViewById<EditText>(R.id.et_search).setText("no such drama")
        search.findViewById<View>(R.id.btn_search).performClick()
        waitFor { search.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun anotherDramaIsPickedFromAllTheRest() {
        // The drama list is process-wide LiveData. It is swapped for ids 1 and 2, then restored in
        // finally so later tests see the earlier list.
        val loaded = DramaApiHelper.getDramasLiveData()
        val before = loaded.value
        loaded.value = listOf(1L, 2L).map { DPDrama().apply { id = it } }
        try {
            // With only two dramas, the one other than id 1 must be id 2.
            assertEquals(2L, DramaApiHelper.pickOtherDrama(1)!!.id)
        } finally {
            loaded.value = before
        }
    }
}
