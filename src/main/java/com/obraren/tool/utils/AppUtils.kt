/*
 * Checks whether a package is installed by asking PackageManager for its package info.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用信息
 */
object AppUtils {

    /** [packageName] 的应用是否已安装；没有 [context] 时为 false */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String): Boolean {
        // An empty name counts as not installed, and the system is not asked.
        if (context == null || packageName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
