package com.quavafen.template

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.obraren.module_push.notify.PushNotification
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LaunchRegistry

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startRunsMainProcessDelegateAndLaunchLeadsToMain() {
        val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
        assertEquals(LaunchActivity::class.java, LaunchRegistry.config!!.launchClass)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel(PushNotification.CHANNEL_ID))

        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launch.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.binding.flContainer)
    }
}
