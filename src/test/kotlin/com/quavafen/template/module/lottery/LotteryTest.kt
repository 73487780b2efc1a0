package com.quavafen.template.module.lottery

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.backend.BackendServer
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.module.drama.DramaHomeFragment
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.lottery.activity.LotteryActivityBGroup
import com.quavafen.template.module.lottery.activity.LotteryLimitActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.u1407
import com.xm.ark.adcore.core.AdWorker
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.quavafen.template.await
import com.quavafen.template.waitFor

/** The lottery page and the lottery limit page, on the back-end document of each test. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    private val app get() = ApplicationProvider.getApplicationContext<PlayLetApplication>()
    private val document = File.createTempFile("backend", ".json")
    private lateinit var server: BackendServer

    /** Pages that the test opens; the app's event bus outlives a test, so they are closed after it. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(page: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(page, intent).also { opened += it }.setup().get()

    /** Serves src/test/resources/backend.json with [fields] of its data replaced. */
    private fun serve(vararg fields: Pair<String, Any>) {
        val json = JSONObject(File("src/test/resources/backend.json").readText())
        fields.forEach { (name, value) -> json.getJSONObject("data").put(name, value) }
        document.writeText(json.toString())
    }

    @Before
    fun startBackend() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        serve()
        server = BackendServer.start(document)
        SpUtils.putString(u1407.ᑡ(""), server.url)
        app.onCreate()
        // a signed-in user: a stored login that has not expired (its token and expiry share one hidden key)
        SpUtils.putString(u1407.ᑡ(""), (System.currentTimeMillis() + 3_600_000).toString())
        SpUtils.putString("KEY_USER_ID", "u1")
        SpUtils.putString("red_packet_type_code", "1")
    }

    @After
    fun stopBackend() {
        opened.forEach { it.get().finish(); it.close() }
        server.stop()
        document.delete()
        AdWorker.failLoads = false
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))


    private fun posts() = server.requests.count { it.method == "POST" }

    private fun openLottery(): LotteryActivityBGroup {
        ARouter.getInstance().build("/withdraw/LotteryActivityBGroup").navigation(app)
        val page = open(LotteryActivityBGroup::class.java, shadowOf(app).nextStartedActivity)
        waitFor { page.binding.tvTimes.text.isNotEmpty() }
        return page
    }

    /** Opens the lottery page by the home tab's lottery card, as Android does: the home paused, then stopped under it. */
    private fun openFromTheHomeCard(): LotteryActivityBGroup {
        val launch = open(LaunchActivity::class.java, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).also { opened += it }.setup()
        val home = await { main.get().supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().singleOrNull() }
        waitFor { home.binding.lotteryCard.visibility == View.VISIBLE }
        home.binding.lotteryCard.performClick()
        main.pause()
        val page = open(LotteryActivityBGroup::class.java, shadowOf(main.get()).nextStartedActivity)
        main.stop()
        waitFor { page.binding.tvTimes.text.isNotEmpty() }
        return page
    }

    private fun openLimitPage(limit: Int): LotteryLimitActivity {
        val from = open(Activity::class.java, null)
        LotteryLimitActivity.launch(from, limit)
        return open(LotteryLimitActivity::class.java, shadowOf(from).nextStartedActivity)
    }

    /** The middle cell of the grid, where the draw button is. */
    private val LotteryActivityBGroup.drawButton get() = binding.luckyDraw.getChildAt(4) as TextView

    /** The grid's highlighted cell, or -1. */
    private fun LotteryActivityBGroup.highlighted(): Int {
        val selected = ContextCompat.getColor(this, R.color.lottery_cell_selected)
        val grid = binding.luckyDraw
        return (0 until grid.childCount).firstOrNull { (grid.getChildAt(it).background as? ColorDrawable)?.color == selected } ?: -1
    }

    @Test
    fun lotteryOpensFromTheHomeCardShowsTheDaysCountsAndADrawStopsOnItsRewardThenThanksAndCloses() {
        serve("todayAdCount" to 5, "rewardId" to 5)
        val page = openFromTheHomeCard()

        // the back end's 5 of 5 ads watched and 1 of 3 draws: the draw button is on, the ad button hidden
        waitFor { page.binding.tvTimes.text.toString() == "5/5" }
        idle()
        assertEquals(5, page.binding.pbProgress.max)
        assertEquals(5, page.binding.pbProgress.progress)
        assertEquals(View.GONE, page.binding.ivPlay.visibility)
        assertEquals(View.VISIBLE, page.binding.lottieFingerGuide.visibility)
        assertEquals(app.getString(R.string.lottery_start), page.drawButton.text.toString())

        // the highlighted cell each time the page's bus carries an event: the draw's start, the marquee's end
        val atEvents = mutableListOf<Int>()
        EventBus.observe(StringDecoder.decode(""), page) { atEvents += page.highlighted() }
        page.drawButton.performClick()
        assertEquals(View.GONE, page.binding.lottieFingerGuide.visibility)
        waitFor { atEvents.size == 2 }
        // reward 5 stands in the cell after the draw button
        assertEquals(listOf(-1, 5), atEvents)
        assertTrue(posts() >= 1)
        // the result's type is none of the hidden ones: a thank-you toast, and the page closes 2 s later
        val toast = ShadowToast.getLatestToast().view!!
        assertTrue(toast.findViewById<View>(R.id.tv_toast_content) != null)
        assertFalse(page.isFinishing)
        idle(2000)
        assertTrue(page.isFinishing)
    }

    @Test
    fun whileAdsAreOwedTheAdButtonPlaysTheAdThenTheBackEndHearsOfItAndTheCountsReloadUnlessTheUserSkipsAds() {
        val page = openFromTheHomeCard()
        assertEquals("2/5", page.binding.tvTimes.text.toString())
        assertEquals(5, page.binding.pbProgress.max)
        assertEquals(View.VISIBLE, page.binding.ivPlay.visibility)
        assertEquals(View.GONE, page.binding.lottieFingerGuide.visibility)
        assertEquals(app.getString(R.string.lottery_watch_ads, 2, 5), page.drawButton.text.toString())
        assertFalse(page.drawButton.performClick())
        idle()
        assertEquals(0, posts())

        // a user without ads gets no ad, no prompt and nothing sent
        SpUtils.putString("red_packet_type_code", "64")
        page.binding.ivPlay.performClick()
        assertEquals(View.GONE, page.binding.loading.root.visibility)
        idle()
        assertEquals(0, posts())

        // an ad that fails to load closes the prompt, and nothing is sent
        SpUtils.putString("red_packet_type_code", "1")
        AdWorker.failLoads = true
        page.binding.ivPlay.performClick()
        assertEquals(View.VISIBLE, page.binding.loading.root.visibility)
        waitFor { page.binding.loading.root.visibility == View.GONE }
        assertEquals(0, posts())
        AdWorker.failLoads = false

        // the ad plays under the prompt; then the back end hears of it and the page reloads its counts
        SpUtils.putString("red_packet_type_code", "1")
        serve("todayAdCount" to 3)
        page.binding.ivPlay.performClick()
        assertEquals(View.VISIBLE, page.binding.loading.root.visibility)
        waitFor { page.binding.tvTimes.text.toString() == "3/5" && page.binding.pbProgress.progress == 3 }
        // the ad's four values, under their hidden (empty) keys
        assertEquals(1, server.requests.count { it.method == "POST" && it.body == """{"":""}""" })
        assertEquals(View.GONE, page.binding.loading.root.visibility)
    }

    @Test
    fun theFlashingBackgroundStopsWhenThePageIsDestroyedWithoutFinishing() {
        val page = openLottery()
        opened.last().pause().stop().destroy()
        val shown = page.binding.ivBg.drawable
        // it flashes once a second of wall time
        repeat(15) { idle(); Thread.sleep(100) }
        assertTrue(shown === page.binding.ivBg.drawable)
    }

    @Test
    fun whenTheDaysDrawsAreUsedUpNeitherDrawNorAdIsOffered() {
        serve("todayLotteryCount" to 3)
        val page = openLottery()
        assertEquals("2/2", page.binding.tvTimes.text.toString())
        assertEquals(2, page.binding.pbProgress.max)
        assertEquals(View.GONE, page.binding.ivPlay.visibility)
        assertEquals(View.GONE, page.binding.lottieFingerGuide.visibility)
        assertEquals(app.getString(R.string.lottery_none_left), page.drawButton.text.toString())
        assertFalse(page.drawButton.performClick())
    }

    @Test
    fun limitPageShowsItsLimitAndADrawAfterTheAdRewardsAndCloses() {
        val page = openLimitPage(3)
        assertEquals("3", page.binding.txtWithdrawLimitCount.text.toString())

        page.binding.tvStartLottery.performClick()
        assertEquals(View.VISIBLE, page.binding.layoutLottieLoading.root.visibility)
        waitFor { page.isFinishing }
        assertEquals(1, server.requests.count { it.method == "POST" && it.path == "/lottery/start" })
        assertEquals(View.GONE, page.binding.layoutLottieLoading.root.visibility)
        assertEquals(View.GONE, page.binding.aniLotterySuccess.visibility)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun limitPageDrawsEvenWhenTheAdFailsAndWithoutRewardToastsAndClosesLaterOrStaysOnAFailedReply() {
        AdWorker.failLoads = true
        serve("haveReward" to false)
        val page = openLimitPage(1)
        page.binding.tvStartLottery.performClick()
        waitFor { posts() == 1 }
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals(View.GONE, page.binding.layoutLottieLoading.root.visibility)
        assertEquals(View.VISIBLE, page.binding.aniLotterySuccess.visibility)
        assertFalse(page.isFinishing)
        idle(2000)
        assertTrue(page.isFinishing)

        document.writeText(File("src/test/resources/withdraw/failure.json").readText())
        val failed = openLimitPage(1)
        failed.binding.tvStartLottery.performClick()
        waitFor { posts() == 2 }
        idle(3000)
        assertFalse(failed.isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
