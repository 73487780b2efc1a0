/*
 * Tests the 2x2 drama widget and its guide screen. Each test reruns the app's start, then starts a
 * back-end server on a document of three recommended dramas, each with its own generated cover
 * file. RxJava's computation scheduler is replaced by a TestScheduler, so the widget's minute
 * ticks fire only when a test advances it, and io work runs on the calling thread. Widget tests
 * create the widget through the shadowed manager and poll the main looper until its title appears
 * before tapping it or advancing minutes. Guide tests build WidgetGuideActivity afresh for each
 * button and check the result against whether the launcher can pin widgets.
 */
package com.quavafen.template.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityWidgetGuideBinding
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.u1407
import com.xm.ark.adcore.web.CommonWebViewActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Registering the shadow lets updates the provider sends for its whole component reach the widgets
 * Robolectric created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetTest.ShadowProviderUpdates::class])
class WidgetTest {

    /** Robolectric's widget manager updates widgets by id only: the provider updates them by its component. */
    @Implements(AppWidgetManager::class)
    class ShadowProviderUpdates : ShadowAppWidgetManager() {
        /**
         * Looks up the ids currently bound to the provider and hands them to the id-based update,
         * so every widget created for that provider so far gets the new views.
         */
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
            updateAppWidget(getAppWidgetIds(provider), views)
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The shadow of the app's widget manager: it creates widgets and gives the view inflated for
     * each one.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Installed as the computation scheduler in setUp, so the widget's rotation moves only on
     * advanceTimeBy.
     */
    private val minutes = TestScheduler()
    /**
     * Started anew in each setUp and stopped in tearDown; the rotation test counts its requests.
     */
    private lateinit var server: BackendServer

    private fun startServer(json: String) {
        // The document is written to a temp file that is removed when the JVM exits; NetworkConfig
        // is then pointed at the new server's url.
        val document = File.createTempFile("backend", ".json").apply { writeText(json); deleteOnExit() }
        server = BackendServer.start(document).also { NetworkConfig.setBaseUrl(it.url) }
    }

    @Before
    fun setUp() {
        // the app's start gives WidgetHelper its application once a process, and each test has an Application of its own
        WidgetHelper::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // The flag must be cleared before this call, or WidgetHelper would keep the Application of
        // an earlier test.
        app.onCreate()
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // The provider's drama list and index are shared state, reset here so one test's rotation
        // does not carry into the next.
        DramaPin2x2WidgetProvider.setDramas(emptyList())
        DramaPin2x2WidgetProvider.setCurrentIndex(-1)
        // Must be set before any widget is created, so the provider's timer is built on this
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { minutes }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Dramas 7, 8 and 9 in that order; the tests expect Tide, id 7, to be shown first.
        startServer("""{"code":200,"msg":"ok","data":{"recommendDramaList":[{"sourceId":7,"title":"Tide","coverImage":"${cover()}"},
            {"sourceId":8,"title":"Ocean","coverImage":"${cover()}"},{"sourceId":9,"title":"Reef","coverImage":"${cover()}"}]}}""")
    }

    /** A cover image file: a small PNG. */
    private fun cover() = File.createTempFile("cover", ".png").apply {
        deleteOnExit()
        // A real 8x8 RGB image, so decoding the cover succeeds.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
    }.absolutePath

    @After
    fun tearDown() {
        // Puts the real schedulers back for later test classes.
        RxJavaPlugins.reset()
        server.stop()
    }

    /**
     * Reads the widget's current view each time, so it sees the latest update.
     */
    private fun title(id: Int) = widgets.getViewFor(id).findViewById<TextView>(R.id.tv_title).text.toString()

    /** Waits for the back end's reply and the cover until the widget shows [expected]. */
    private fun awaitTitle(id: Int, expected: String) {
        // Polls for up to 5 s of wall time: each round advances the main looper's clock by 100 ms
        // and sleeps 20 ms so the back end's reply and the cover can arrive.
        val end = System.currentTimeMillis() + 5000
        while (title(id) != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // On timeout this fails showing the title actually displayed.
        assertEquals(expected, title(id))
    }

    @Test
    fun widgetShowsARecommendedDramaAndItsTapOpensIt() {
        val id = widgets.createWidget(DramaPin2x2WidgetProvider::class.java, R.layout.widget_layout_drama2x2_v3)
        awaitTitle(id, "Tide")

        // The tap on the cover fires the widget's click intent, which opens LaunchActivity.
        widgets.getViewFor(id).findViewById<View>(R.id.iv_1).performClick()
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        // a stored login that has not expired (its token and expiry share one hidden key): no new-user sign-in
        SpUtils.putString(u1407.ᑡ(""), (System.currentTimeMillis() + 3_600_000).toString())
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launch).setup().get()
        // LaunchActivity starts two activities; their order is not asserted, so they are compared
        // as a set.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(setOf(MainActivity::class.java.name, DramaDetailActivity::class.java.name),
            started.map { it.component!!.className }.toSet())
        // The detail screen gets the sourceId of the first recommended drama, 7.
        assertEquals(7L, started.single { it.component!!.className == DramaDetailActivity::class.java.name }
            .getLongExtra("drama_id", 0))
    }

    @Test
    fun widgetMovesToTheNextDramaEachMinuteAndWrapsAroundItsTitleFollowingTheCover() {
        val id = widgets.createWidget(DramaPin2x2WidgetProvider::class.java, R.layout.widget_layout_drama2x2_v3)
        awaitTitle(id, "Tide")
        // from the second round on the covers are loaded already
        for (title in listOf("Ocean", "Reef", "Tide", "Ocean")) {
            // One minute on the TestScheduler makes the widget move on by one drama. Tide, Ocean,
            // Reef, Tide, Ocean shows the wrap back after the third.
            minutes.advanceTimeBy(1, TimeUnit.MINUTES)
            awaitTitle(id, title)
        }
        // Only the first load asked the back end; the rotation reuses that list.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun theGuideIsNotDueWithAWidgetPlaced() {
        widgets.setRequestPinAppWidgetSupported(true)
        widgets.createWidget(DramaPin2x2WidgetProvider::class.java, R.layout.widget_layout_drama2x2_v3)
        // With pinning supported and one widget placed, the guide is not due.
        assertFalse(WidgetHelper.shouldShowGuide())
    }

    /**
     * Each call builds and starts a new guide activity.
     */
    private fun guide() = Robolectric.buildActivity(WidgetGuideActivity::class.java).setup().get()

    private val WidgetGuideActivity.buttons get() = viewBinding as ActivityWidgetGuideBinding

    @Test
    fun guideSkipsDismissesForGoodAndAddsTheWidget() {
        // Skip only finishes the activity. Dismiss also stops the guide from being due, as the
        // next line checks.
        guide().apply { buttons.skipButton.performClick(); assertTrue(isFinishing) }
        guide().apply { buttons.dismissButton.performClick(); assertTrue(isFinishing) }
        assertFalse(WidgetHelper.shouldShowGuide())

        widgets.setRequestPinAppWidgetSupported(true)
        guide().apply { buttons.addWidgetButton.performClick(); assertTrue(isFinishing) }
        val provider = ComponentName(app, DramaPin2x2WidgetProvider::class.java)
        // With pin support on, the add button leaves exactly one widget of the provider placed.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(provider).size)
    }

    @Test
    fun guideOpensTheWebGuideWhereTheLauncherCannotPin() {
        // Pin support was never turned on in this test, so the add button falls back to the web
        // guide.
        guide().buttons.addWidgetButton.performClick()
        assertEquals(CommonWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
