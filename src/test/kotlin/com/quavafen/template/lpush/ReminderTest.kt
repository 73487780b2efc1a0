/*
 * Drives the reminder and resident notifications under Robolectric against a local back end that
 * serves reminders.json, and reads results from the shadowed NotificationManager. setUp must run
 * before each test: it pauses frames, starts the server, points NetworkConfig at its URL and
 * stores a user id; tearDown stops the server. nextMinute is the test's clock: it moves the paused
 * main looper one minute ahead, then pumps it for two seconds of wall time so that replies from
 * the server can arrive. The tests check three things. A reminder posts only with the app in the
 * background and its channel on, a cancelled one is not posted again, and the resident
 * notification shows the stored earnings only once a red packet type code is stored.
 */
package com.quavafen.template.lpush

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.u1407
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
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
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Shadowed by Robolectric, so notifications posted by the app can be read back with
     * allNotifications without any real system UI.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        server = BackendServer.start(File("src/test/resources/reminders.json"))
        NetworkConfig.setBaseUrl(server.url)
        SpUtils.putString("KEY_USER_ID", "u1")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * commit rather than apply, so the switch is written before the next timer tick reads it.
     */
    private fun switchChannels(on: Boolean) =
        app.getSharedPreferences("key_value_store", Context.MODE_PRIVATE).edit().putBoolean("", on).commit()

    /** Lets the reminder timer reach its next minute, then gives the back end's replies and the covers time to land. */
    private fun nextMinute(): List<Notification> {
        // One minute of looper time runs every timer task due in it. The loop then alternates 20
        // ms sleeps with 100 ms idles, so replies from background threads get posted and run. At
        // most 100 rounds fit in 2 s, so looper time moves up to about 10 s further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val until = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Holds every notification still shown, earlier ones included, which is why the quota test
        // cancels all before its last check.
        return shadowOf(notifications).allNotifications
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout to read one TextView;
     * the id must be in that layout or the read fails.
     */
    private fun text(notification: Notification, id: Int) =
        notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(id).text.toString()

    @Test
    fun fromTheAppsStartWithNoChannelSwitchedAReminderPostsInTheBackgroundAndItsTapLeadsOn() {
        AppPrefs.isNewUser = false   // a returning user: no new-user sign-in or red packet
        // the launcher closes itself as the home opens
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Pausing the launcher before the home is built follows Android's order for an activity
        // starting another.
        launch.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch.get()).nextStartedActivity).setup()
        launch.stop().destroy()
        // With the home in the foreground the first minute posts nothing.
        assertTrue(nextMinute().isEmpty())

        // Stopping the home leaves no visible activity, so the next tick may post exactly one
        // reminder.
        main.pause().stop()
        val posted = nextMinute()
        assertEquals(1, posted.size)
        assertEquals("Reminder Drama", text(posted[0], R.id.tv_title))

        // Sending the tap's PendingIntent records the started activity on the application's
        // shadow.
        posted[0].contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, tap.component!!.className)
        // The tap goes to the launcher first, which in turn starts the home.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun reminderWaitsForItsChannelTheBackgroundAndTodaysQuota() {
        // With the channel off, nothing posts even though no activity is open.
        switchChannels(false)
        assertTrue(nextMinute().isEmpty())

        switchChannels(true)
        // Channel on, but a foreground home still holds the reminder back.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(nextMinute().isEmpty())

        main.pause().stop()
        assertEquals(1, nextMinute().size)

        // Once the day's reminder has been shown and cleared, the following minute posts none.
        notifications.cancelAll()
        assertTrue(nextMinute().isEmpty())
    }

    @Test
    fun residentNotificationShowsTheEarningsOnlyWhileRedPacketsAreOpen() {
        SpUtils.putDouble(u1407.ᑡ(""), 0.3)
        DramaNotifier.refreshNotification()
        // Earnings alone post nothing while no red packet type code is stored.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        SpUtils.putString("red_packet_type_code", "1")
        DramaNotifier.refreshNotification()
        // With type code "1" stored, the resident notification appears and its money field shows
        // the stored 0.3 as text.
        assertEquals("0.3", text(shadowOf(notifications).allNotifications.single(), R.id.tv_money))

        // the day's first one keeps the time it showed (style 3, under the same hidden key, counts no reminder)
        SpUtils.putInt(u1407.ᑡ(""), DramaNotifier.TYPE_THREE)
        DramaNotifier.refreshNotification()
        assertTrue(SpUtils.getLong(u1407.ᑡ(""), 0L) > 0)
    }
}
