/*
 * Decides whether the widget guide should appear and opens the guide web page. shouldShowGuide
 * uses the Application stored by initialize to check for placed widgets, then gates the prompt
 * with preference flags and a stored day string. openWebPage logs a page event and launches
 * CommonWebViewActivity with the stored URL and two false extras.
 */
package com.quavafen.template.appwidget

import android.app.Application
import android.content.Context
import android.content.Intent
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.obraren.tool.utils.SpUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WidgetHelper {

    private val SP_KEY_WIDGET_POST_DATE = StringCipher.encode("")
    @JvmField
    val TAG = StringCipher.encode("")
    private val SP_KEY_GUIDE_PROMPT_SHOWN = StringCipher.encode("")

    private val webUrl = StringCipher.encode("")

    /**
     * This stays null until initialize runs, and while it is null hasWidgetInstances returns
     * false, so placed widgets cannot block the guide.
     */
    var application: Application? = null
    private var initialized = false
    private fun isPromptEnabled(): Boolean {
        return SpUtils.getBoolean(StringCipher.encode(""), true)
    }

    /**
     * Stores tomorrow's formatted date, which shouldShowGuide later compares with today's
     * formatted date.
     */
    private fun saveNextDayDate() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val nextDay = calendar.time
        val dateFormat = SimpleDateFormat(
            StringCipher.encode(""),
            Locale.getDefault()
        )
        val dateStr = dateFormat.format(nextDay)
        SpUtils.putString(SP_KEY_WIDGET_POST_DATE, dateStr)
    }

    private fun isReminderEnabled(): Boolean {
        return SpUtils.getBoolean(StringCipher.encode(""), true)
    }


    fun initialize(application: Application) {
        // Repeat calls return early, so the first Application passed is the one kept.
        if (initialized) {
            return
        }
        WidgetHelper.application = application
        initialized = true
    }

    fun openWebPage(context: Context) {
        // 打开网页点击埋点
        EventTracker.trackPage(null, StringCipher.encode(""))
        
        val intent = Intent(context, CommonWebViewActivity::class.java).apply {
            putExtra(StringCipher.encode(""), webUrl)
            putExtra(StringCipher.encode(""), false)
            putExtra(StringCipher.encode(""), false)
        }
        context.startActivity(intent)
    }

    fun shouldShowGuide(): Boolean {
        // An existing 2x2 widget suppresses the guide before any preference is read or written.
        if (WidgetPinHelper.hasWidgetInstances(application, DramaPin2x2WidgetProvider::class.java)) {
            return false
        }

        // While the reminder flag is on (it defaults to true), every call returns true, moves the
        // stored date to tomorrow and clears the shown flag.
        if (isReminderEnabled()) {
            saveNextDayDate()
            SpUtils.putBoolean(SP_KEY_GUIDE_PROMPT_SHOWN, false)
            return true
        } else {
            val dateFormat = SimpleDateFormat(
                StringCipher.encode(""),
                Locale.getDefault()
            )
            val todayStr = dateFormat.format(Date())
            val storedDateStr = SpUtils.getString(SP_KEY_WIDGET_POST_DATE, "")

            // With the reminder flag off, the guide shows only when the stored date equals today
            // and the prompt flag is still on.
            return if (storedDateStr == todayStr && isPromptEnabled()) {
                SpUtils.putBoolean(SP_KEY_GUIDE_PROMPT_SHOWN, false)
                true
            } else {
                false
            }
        }
    }

}
