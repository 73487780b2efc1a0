/*
 * Finds the current process's name. It uses Application.getProcessName on API 28 and later, and
 * otherwise matches this pid among the running app processes.
 */
package com.obraren.tool.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.tools.base.utils.AppHolder

/**
 * 当前进程名
 */
object ProcessUtils {

    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val manager = AppHolder.getInstance().context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null when the process list is unavailable or has no entry for this pid.
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
