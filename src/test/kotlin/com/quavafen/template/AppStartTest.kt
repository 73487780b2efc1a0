/*
 * Robolectric tests of what application start sets up and leads to: the launch class registration,
 * the last-active time, the push notification channel, and the launch screen forwarding to the
 * main page. They also cover the default refresh header and footer, routing to the main page, the
 * base URL setting read in onCreate, and when HAS_SET_CP is recorded.
 */
package com.quavafen.template

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.obraren.module_push.notify.PushNotification
import com.quavafen.template.application.PlayLetApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.SpUtils
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.SdkBootstrap
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.LaunchRegistry
import unnamed.RouteConstants

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun pauseFrames() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun startRunsMainProcessDelegateAndLaunchLeadsToMain() {
        val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
        // These hold because Robolectric has already created the application, running its
        // onCreate, when the test gets its context.
        assertEquals(LaunchActivity::class.java, LaunchRegistry.config!!.launchClass)
        assertTrue(AppPrefs.lastActiveTime > 0)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel(PushNotification.CHANNEL_ID))

        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The launch screen starts the main page and finishes itself.
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launch.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A refresh layout made after start, with no header or footer set by the test, gets the
        // classic ones; 100 ms of looper time lets it finish its setup while frames stay paused.
        val refresh = SmartRefreshLayout(main)
        main.binding.flContainer.addView(refresh)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        assertTrue(refresh.refreshFooter is ClassicsFooter)
    }

    @Test
    fun routerFindsTheMainPage() {
        val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
        // Navigating with the application context puts the started intent on the application's
        // shadow.
        ARouter.getInstance().build(RouteConstants.MAIN_PAGE).navigation(app)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun baseUrlSettingIsReadAtStart() {
        val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
        SpUtils.putString(u1407.ᑡ(""), "http://127.0.0.1:8/")
        // Running onCreate again reads the stored setting, and buildUrl then joins that base and
        // the path, so the base followed by api is expected.
        app.onCreate()
        assertEquals("http://127.0.0.1:8/api", NetworkConfig.buildUrl("api"))
    }

    @Test
    fun cpPermissionIsRecordedOnlyForAnOpenGate() {
        val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
        SpUtils.putString("red_packet_type_code", "1")
        SpUtils.putBoolean("red_packet_blocked", true)
        // With the gate blocked, initSdk leaves HAS_SET_CP unset, which reads as false; after
        // unblocking, the same call records true.
        SdkBootstrap.initSdk(app, true)
        assertEquals(false, SpUtils.getBoolean("HAS_SET_CP", false))

        SpUtils.putBoolean("red_packet_blocked", false)
        SdkBootstrap.initSdk(app, true)
        assertEquals(true, SpUtils.getBoolean("HAS_SET_CP", false))
    }
}
