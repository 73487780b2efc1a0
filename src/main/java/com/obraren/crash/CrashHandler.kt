/*
 * Starts the given intent from the application context.
 */
package com.obraren.crash

import android.app.Application
import android.content.Intent

/**
 * 崩溃后的重启意图处理
 */
object CrashHandler {

    @JvmStatic
    fun handleIntent(application: Application, intent: Intent) {
        // An application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
