/*
 * Runs actions on the main thread through one shared Handler bound to the main Looper.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

/** 主线程执行 */
object MainThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable) {
        handler.post(action)
    }

    @JvmStatic
    fun postDelayed(action: Runnable, delayMillis: Long) {
        // The delay counts from this call, and the action never runs sooner than that.
        handler.postDelayed(action, delayMillis)
    }
}
