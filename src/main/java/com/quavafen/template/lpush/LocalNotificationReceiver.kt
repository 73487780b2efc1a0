/*
 * Handles the app's own notification broadcasts, either opening a drama detail page or running the
 * repeating interval notification. register() must run before any broadcast arrives, and the
 * isRegistered flag makes repeat calls to register or unregister do nothing. For the interval
 * action, onReceive bumps a counter in SharedPreferences, cancels the shown notification,
 * schedules the next refresh and logs events. showIntervalNotification reads that same counter to
 * choose its delay, so the increment has to come before scheduling.
 */
package com.quavafen.template.lpush

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.tools.base.utils.ext.scheduleTask
import com.obraren.tool.utils.DebugUtils
import com.obraren.tool.utils.SpUtils

/**
 * 本地推送广播接收器
 * 用于处理通知点击、取消等动作
 */
class LocalNotificationReceiver : BroadcastReceiver() {

    /**
     * Per instance, so a second receiver object would register separately.
     */
    private var isRegistered = false
    /**
     * Preference key for the count of handled interval broadcasts, written in onReceive and read
     * by showIntervalNotification.
     */
    private val intervalKey = StringCipher.encode("")

    override fun onReceive(context: Context, intent: Intent) {
        // Hands the broadcast to the analytics SDK's push auto-tracking before it is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (intent.action) {
            actionDramaDetail -> {
                intent.getIntExtra(StringCipher.encode(""), -1)

                // The detail page opens only when the extra is present, and the cast throws if
                // that extra is not a DramaConfigBean.Drama.
                if (intent.getSerializableExtra(StringCipher.encode("")) != null) {
                    val drama = intent.getSerializableExtra(StringCipher.encode("")) as DramaConfigBean.Drama
                    DramaDetailActivity.start(
                        context,
                        drama.sourceId,
                        -1,
                        StringCipher.encode("")
                    )
                }
            }
            actionIntervalNotify -> {
                // Example: the first three broadcasts store 1, 2 and 3, so the next delay is 30s,
                // 30s, then the long delay from the third one on.
                val counts = SpUtils.getInt(intervalKey, 0)
                SpUtils.putInt(intervalKey, counts + 1)
                EventTracker.track(StringCipher.encode(""), StringCipher.encode(""))

                // Cancel this notification
                val notificationId = intent.getIntExtra(StringCipher.encode(""), -1)
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                // Removes only a notification posted with this same tag and id.
                notificationManager.cancel(StringCipher.encode(""), notificationId)
                // Schedule the next interval notification
                showIntervalNotification()
                // Track which type was displayed
                val rawType = when (notificationId) {
                    4 -> StringCipher.encode("")
                    5 -> StringCipher.encode("")
                    else -> StringCipher.encode("")
                }
                EventTracker.trackDetailed(
                    StringCipher.encode(""),
                    StringCipher.encode(""),
                    keyParam2 = rawType
                )
            }
            else -> {
                // ignore unrelated actions
            }
        }
    }

    fun unregister() {
        if (isRegistered) {
            // Uses the same application context as register, which unregisterReceiver needs to
            // find the registration.
            val context = ApplicationHolder.getInstance().application
            context.unregisterReceiver(this)
            isRegistered = false
        }
    }

    fun register(): LocalNotificationReceiver {
        val context = ApplicationHolder.getInstance().application
        if (!isRegistered) {
            val filter = IntentFilter().apply {
                addAction(actionDramaDetail)
                addAction(actionIntervalNotify)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from
                // this receiver.
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(this, filter)
            }
            isRegistered = true
        }
        // Returns itself so the caller can keep the instance for a later unregister.
        return this
    }

    private fun showIntervalNotification() {
        val count = SpUtils.getInt(intervalKey, 0)

        // 3次后设置为1小时，否则为30秒
        val delaySeconds = if (count >= 3) {
            // Debug builds use 300 seconds instead of 3600.
            if (DebugUtils.isDebug()) (5 * 60).toLong() else (60 * 60).toLong()  // 1小时 = 60*60秒
        } else {
            30L
        }

        // Delay is passed as Int seconds, and only the second block does work, refreshing the
        // drama notification.
        delaySeconds.toInt().scheduleTask({
        }, {
            // 刷新通知
            DramaNotifier.refreshNotification()
        })
    }

    /**
     * The action strings are fixed when the class loads and must match those used when sending.
     */
    companion object {
        // 发送广播时，假如app被kill，可能无法接收
        @JvmField
        val actionDramaDetail = StringCipher.encode("")
        @JvmField
        val actionIntervalNotify = StringCipher.encode("")
    }
}
