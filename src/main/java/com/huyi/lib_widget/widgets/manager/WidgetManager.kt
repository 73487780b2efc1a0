/*
 * Checks whether any home-screen widget of this app is placed by matching installed widget
 * providers to the app's package.
 */
package com.huyi.lib_widget.widgets.manager

import android.appwidget.AppWidgetManager
import com.tools.base.utils.AppHolder

/**
 * 桌面小部件管理
 */
object WidgetManager {

    /** 桌面上是否有本应用的小部件 */
    fun isWidgetEnabled(): Boolean {
        val context = AppHolder.getInstance().context
        val manager = AppWidgetManager.getInstance(context)
        // A provider that is installed but has no placed instances returns no ids, so it does not
        // count.
        return manager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .any { manager.getAppWidgetIds(it.provider).isNotEmpty() }
    }
}
