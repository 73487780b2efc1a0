/*
 * Asks the launcher to pin the 2x2 widget and falls back to the guide web page when direct pinning
 * is skipped or unsupported. It also checks whether widget instances already exist.
 * requestPinWidget sends two ROM types detected by RomUtils, devices below Android 8.0 and
 * managers without pin support to openGuideIfAllowed. That method calls WidgetHelper.openWebPage
 * only when showGuide is true. All other devices go to requestPinAppWidget.
 */
package com.quavafen.template.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.RomUtils
import com.quavafen.template.StringCipher

object WidgetPinHelper {

    private val TAG = StringCipher.encode("")

    @JvmStatic
    fun openGuideIfAllowed(context: Context, showGuide: Boolean) {
        if (!showGuide) return

        // 打开引导网页
        WidgetHelper.openWebPage(context)
    }

    /**
     * 请求添加小组件
     * @param widgetId 小组件ID（未使用）
     * @param showGuide 无法直接添加时是否打开引导网页
     */
    @JvmStatic
    fun requestPinWidget(context: Context?, widgetId: Int, showGuide: Boolean = true) {
        if (context == null) {
            return
        }

        // 在小米和vivo手机上，不调用 requestPinAppWidget，直接打开网页
        if (RomUtils.isXiaomi() || RomUtils.isVivo()) {
            openGuideIfAllowed(context, showGuide)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0+
            val appWidgetManager = AppWidgetManager.getInstance(context)
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                val extras = Bundle()
                val myProvider = ComponentName(context, DramaPin2x2WidgetProvider::class.java)
                // The success broadcast targets the provider itself, so the system sends it there
                // once the widget has been pinned.
                val successCallback = PendingIntent.getBroadcast(
                    context, 0, Intent(context, DramaPin2x2WidgetProvider::class.java), PendingIntent.FLAG_UPDATE_CURRENT
                )
                // If this call fails, the exception is swallowed and the code does not fall back
                // to the guide page.
                try {
                    appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
                } catch (e: Exception) {
                    // 请求失败时忽略
                }
            } else {
                // 如果不支持直接请求添加，则打开引导页
                openGuideIfAllowed(context, showGuide)
            }
        } else {
            // 低于 Android 8.0 无法直接添加，打开引导页
            openGuideIfAllowed(context, showGuide)
        }
    }

    /**
     * 检查指定的Widget类是否已有实例添加到桌面
     */
    fun hasWidgetInstances(context: Context?, widgetClass: Class<*>): Boolean {
        if (context == null) {
            return false
        }

        val appContext = context.applicationContext
        // The manager comes from the application context, and a null manager counts as no
        // instances.
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        val myProvider = ComponentName(context, widgetClass)
        if (appWidgetManager != null) {
            val ids = appWidgetManager.getAppWidgetIds(myProvider)
            // Returns true when at least one widget id is bound to the provider; for example, one
            // placed widget gives a single-id array and returns true.
            return ids != null && ids.isNotEmpty()
        }
        return false
    }

    /**
     * 读取Intent中的布尔标识，默认为false
     */
    fun hasWidgetExtra(intent: Intent?): Boolean {
        // A null intent and a missing extra both give false.
        return intent?.getBooleanExtra(StringCipher.encode(""), false) ?: false
    }
}
