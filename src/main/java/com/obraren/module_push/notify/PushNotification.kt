/*
 * On Android 8.0 (API 26) and later, registers the channel that push notifications are posted to.
 * On every version it then initializes ApplicationHolder with the application.
 */
package com.obraren.module_push.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.quavafen.template.lpush.ApplicationHolder
import com.tools.base.utils.AppHolder

/**
 * 推送通知：创建推送使用的通知渠道，启动本地推送
 */
object PushNotification {
    /**
     * Notifications must use this id to land in the channel created in init.
     */
    const val CHANNEL_ID = "push"

    @JvmStatic
    fun init() {
        // Notification channels exist only from API 26, so earlier versions skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            val context = AppHolder.getInstance().context
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel with an id that already exists does not add a second channel, so
            // init can run again.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        }
        ApplicationHolder.getInstance().init(AppHolder.getInstance().application)
    }
}
