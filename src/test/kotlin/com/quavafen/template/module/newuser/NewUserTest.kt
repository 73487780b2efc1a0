/*
 * Drives the new-user flow under Robolectric against a local BackendServer whose replies come from
 * a JSON document in a temp file. Before each test a resource is copied into that file, the server
 * is started on it, its URL is put into SpUtils and the application's onCreate is run again.
 * Launch tests build LaunchActivity and read back the intents it started. Robolectric records
 * those intents but doesn't start the activities, so the tests build each one from its intent and
 * drive it by clicks and waitFor. Results are read from the server's recorded POSTs, AppPrefs
 * flags, RedPacketGate and view visibility, with AdWorker.failLoads forcing video failures.
 */
package com.quavafen.template.module.newuser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.module.drama.DramaHomeFragment
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.newuser.activity.RedPacketActivity
import com.quavafen.template.module.newuser.activity.RedPacketActivityBGroup
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.u1407
import com.tools.base.utils.AppPrefs
import com.xm.ark.adcore.core.AdWorker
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import unnamed.RedPacketGate
import java.io.File
import java.time.Duration
import com.quavafen.template.await
import com.quavafen.template.waitFor
import com.xm.ark.adcore.web.CommonWebViewActivity

/** The new-user flow from the app's start and the two red packets, on src/test/resources/newuser/user.json. */
@RunWith(RobolectricTestRunner::class)
class NewUserTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own temp file, which
     * stopBackend deletes.
     */
    private val document = File.createTempFile("backend", ".json")
    private lateinit var server: BackendServer

    /**
     * overwrite is needed because createTempFile has already made the file: without it copyTo
     * would throw on the existing target.
     */
    private fun serve(resource: String) = File("src/test/resources/newuser/$resource").copyTo(document, overwrite = true)

    @Before
    fun startBackend() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // The document is filled before the server starts, so the first request already sees
        // user.json.
        serve("user.json")
        server = BackendServer.start(document)
        // The URL goes into SpUtils before onCreate is re-run on the next line, so start-up code
        // that reads that entry sees this test's server.
        SpUtils.putString(u1407.ᑡ(""), server.url)
        // Robolectric has already created and started the application before this method. Calling
        // onCreate again reruns its start-up with this test's preferences in place.
        ApplicationProvider.getApplicationContext<PlayLetApplication>().onCreate()
    }

    @After
    fun stopBackend() {
        server.stop()
        document.delete()
        // failLoads is set on AdWorker itself, not on an instance, so it is reset here to keep a
        // failing-video test from leaking into the next one.
        AdWorker.failLoads = false
    }


    /**
     * The path is matched with a leading slash: posts("user/deviceLogin") keeps POSTs whose path
     * is "/user/deviceLogin".
     */
    private fun posts(path: String) = server.requests.filter { it.method == "POST" && it.path == "/$path" }

    /** The intents [activity] has started so far, oldest first (Robolectric hands out the newest first). */
    private fun startedIntents(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList().asReversed()

    /**
     * Like startedIntents, this pops the activity's started intents, so a second call returns only
     * intents started after the first. The !! assumes every intent names its component.
     */
    private fun started(activity: Activity) = startedIntents(activity).map { it.component!!.className }

    /**
     * setup() takes the activity through create, start and resume, so whatever the launch starts
     * on the way is already recorded.
     */
    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** The flow's own opening of the home (NewUserTask.startMainActivity) carries the extra 390. */
    private fun flowOpenedMain(intent: Intent) = intent.getIntExtra(u1407.ᑡ(""), 0) == 390

    @Test
    fun newUserSignsInAndClaimsRedPacketAOverTheStoppedHomeWhichGoesOnToTheWithdrawAndSignInPages() {
        val launch = launch()
        // peek doesn't consume, and it shows the newest intent, so this waits until the red packet
        // has been started after the home and both intents are still queued for the next line.
        waitFor { shadowOf(launch).peekNextStartedActivity()?.component?.className == RedPacketActivity::class.java.name }
        val intents = startedIntents(launch)
        assertEquals(listOf(MainActivity::class.java.name, RedPacketActivity::class.java.name),
            intents.map { it.component!!.className })
        assertTrue(flowOpenedMain(intents[0]))
        assertTrue(launch.isFinishing)
        // Exactly one device sign-in reaches the server, and the user id then held by
        // NetworkConfig is the one user.json returns.
        assertEquals(1, posts("user/deviceLogin").size)
        assertEquals("u-9", NetworkConfig.getUserId())
        assertTrue(RedPacketGate.isOpen())

        // The home is built from the flow's own intent, so it carries the same extras the flow
        // gave it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intents[0]).setup()
        // singleOrNull is null until exactly one DramaHomeFragment is attached, and await keeps
        // calling the block until then.
        val home = await { main.get().supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().singleOrNull() }
        assertEquals(View.GONE, home.binding.earnView.visibility)
        assertEquals(View.VISIBLE, home.binding.funFloatView.visibility)
        // The home has started nothing of its own yet: the withdraw and web pages come only after
        // the red packet is claimed.
        assertTrue(started(main.get()).isEmpty())

        // the red packet opens over the home, which is paused, then stopped
        main.pause()
        // The home is stopped only after the red packet is set up, in the order a device uses:
        // pause, the new activity resumes, then the old one stops.
        val packet = Robolectric.buildActivity(RedPacketActivity::class.java, intents[1]).setup().get()
        main.stop()
        packet.binding.closeButton.performClick()
        // rotateLayout is shown at once on the click, while the claim is still running. Compare
        // the failed video below, which leaves it GONE.
        assertEquals(View.VISIBLE, packet.binding.rotateLayout.root.visibility)
        waitFor { packet.isFinishing }
        assertEquals(1, posts("user/newUserReward").size)
        assertFalse(AppPrefs.isNewUser)
        assertFalse(AppPrefs.isNewUserWithdraw)
        // These pages are started from the home, not from the red packet, with the web page before
        // the withdraw page (oldest first).
        assertEquals(listOf(CommonWebViewActivity::class.java.name, NewWithDrawActivity::class.java.name), started(main.get()))
    }

    @Test
    fun newUserWithAStoredLoginThatHasNotExpiredGoesToTheHomeWithoutSigningIn() {
        // the stored login's token and expiry are kept under one hidden key: a time still to come is both
        SpUtils.putString(u1407.ᑡ(""), (System.currentTimeMillis() + 3_600_000).toString())
        // The intents are read at once, with no waitFor, so the home must already have been
        // started by the time setup() returns.
        val launch = launch()
        val intents = startedIntents(launch)
        assertEquals(listOf(MainActivity::class.java.name), intents.map { it.component!!.className })
        assertTrue(flowOpenedMain(intents[0]))
        assertTrue(launch.isFinishing)
        assertTrue(posts("user/deviceLogin").isEmpty())
    }

    @Test
    fun returningUserGoesHomeAndReloadsTheRedPacketGate() {
        // A returning user skips the sign-in and red packet, and the gate is then opened in the
        // background, hence the waitFor below.
        AppPrefs.isNewUser = false
        val launch = launch()
        waitFor { RedPacketGate.isOpen() }
        assertEquals(listOf(MainActivity::class.java.name), started(launch))
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aFailedSignInShowsAToastAndGoesHomeWithNoRedPacket() {
        // The server reads its document on each request, so replacing it before launch makes the
        // sign-in get failure.json's reply.
        serve("failure.json")
        val launch = launch()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals(listOf(MainActivity::class.java.name), started(launch))
        assertTrue(launch.isFinishing)
        assertTrue(RedPacketGate.isClosed())
    }

    @Test
    fun redPacketAClosesWhenItsVideoFails() {
        AdWorker.failLoads = true
        // Built without an intent, and with failLoads set before the click, so the video load
        // fails.
        val failed = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        failed.binding.closeButton.performClick()
        waitFor { failed.isFinishing }
        assertEquals(View.GONE, failed.binding.rotateLayout.root.visibility)
    }

    @Test
    fun redPacketBOpensByItsIntentAndClaimsThroughItsRewardVideo() {
        val packet = Robolectric.buildActivity(RedPacketActivityBGroup::class.java).setup().get()
        packet.binding.ivBtn.performClick()
        // The progress bar shows while the reward video loads.
        assertEquals(View.VISIBLE, packet.binding.loadingBinding.pbProgress.visibility)
        waitFor { packet.isFinishing }
        assertEquals(1, posts("user/newUserReward").size)
        assertFalse(AppPrefs.isNewUser)
    }

    @Test
    fun redPacketBShowsItsRetryViewWhenTheVideoFailsAndItsRetryClaims() {
        AdWorker.failLoads = true
        val packet = Robolectric.buildActivity(RedPacketActivityBGroup::class.java).setup().get()
        packet.binding.ivBtn.performClick()
        val retry = packet.binding.loadingBinding
        waitFor { retry.icBtnReloadAd.visibility == View.VISIBLE }
        assertEquals(View.GONE, retry.pbProgress.visibility)
        assertEquals(View.VISIBLE, retry.ivClose.visibility)
        assertEquals(View.GONE, packet.binding.clContent.visibility)

        // failLoads is cleared before the retry click, so only the first load fails and the
        // retry's load succeeds.
        AdWorker.failLoads = false
        retry.icBtnReloadAd.performClick()
        waitFor { packet.isFinishing }
        assertFalse(AppPrefs.isNewUser)
    }
}
