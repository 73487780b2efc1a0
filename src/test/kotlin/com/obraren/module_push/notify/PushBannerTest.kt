/*
 * Robolectric tests for the top push banner hosted in a plain FragmentActivity. Opening it records
 * a count for each title, and a tap routes to the page named in its jump config and closes the
 * host. The recent-apps close-system-dialogs broadcast closes it, the home key does not, and
 * destroying it unregisters its receiver. The last test checks that the proxy host finishes at
 * once when its proxy name finds no class.
 */
package com.obraren.module_push.notify

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.obraren.module_push.R
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.module.main.MainActivity
import com.selbevia.confis.cleaner.oa.wherebyvalve.YachtdisableActivity
import com.tools.base.utils.ConvertUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RouteConstants
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushBannerTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** ARouter keeps the application it was first started with in a static: give it this test's. */
    @Before
    fun pointRouterAtThisApp() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // The field is private and static on the router's internal class, so it is set by
        // reflection with no instance.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** Hosts the banner as YachtdisableActivity hosts the proxy it finds by its name. */
    private fun show(title: String, jumpConfig: String, banner: NotifyTopPushActivity = NotifyTopPushActivity()): FragmentActivity {
        // The title and the jump config travel as the host's intent extras.
        val host = Robolectric.buildActivity(FragmentActivity::class.java,
            Intent().putExtra("pushTitle", title).putExtra("jumpConfig", jumpConfig))
        // Every test uses the same order: the banner gets the host before the host is created, and
        // the banner's own onCreate is called after the host's create, before start and resume.
        banner.setActivity(host.get())
        host.create()
        banner.onCreate(null)
        return host.start().resume().get()
    }

    @Test
    fun bannerCountsItsTitleAndItsTapOpensTheRouteItNames() {
        val host = show("Weekly draw", RouteConstants.MAIN_PAGE)
        // The counter key is the user key prefix followed by the title, so each title counts
        // separately; one showing gives 1.
        assertEquals(1, SpUtils.getInt(ConvertUtils.userKeyPrefix() + "Weekly draw"))

        host.findViewById<View>(R.id.rl_container).performClick()
        // The route is started through the application handed to the router before the test, so
        // its intent is read from the application's shadow.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun recentAppsClosesTheBannerAndTheHomeKeyDoesNot() {
        val host = show("Weekly draw", RouteConstants.MAIN_PAGE)
        // The reason extra tells the two close-system-dialogs broadcasts apart; 100 ms of looper
        // time delivers each one before the check.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(host.isFinishing)

        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(host.isFinishing)
    }

    @Test
    fun destroyedBannerLetsGoOfItsReceiver() {
        val banner = NotifyTopPushActivity()
        show("Weekly draw", RouteConstants.MAIN_PAGE, banner)
        // Counts the registered receivers that listen for close-system-dialogs; the banner adds
        // exactly one, and onDestroy must remove it.
        val receivers = { shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) } }
        assertEquals(1, receivers())
        banner.onDestroy()
        assertEquals(0, receivers())
    }

    @Test
    fun hostClosesWhenItsProxyNameFindsNoClass() {
        // Created with no extras, the host's lookup finds no proxy class, so create alone must
        // leave it finishing.
        assertTrue(Robolectric.buildActivity(YachtdisableActivity::class.java).create().get().isFinishing)
    }
}
