/*
 * Requests phone-state or storage permissions through PermissionUtils. A per-feature SpUtils flag
 * remembers a denial. Each request returns at once if all permissions are already granted. Once a
 * denial has been stored under cacheKey, only users passing isFullyEligible see the system dialog
 * again; others get a toast. Otherwise the callback is given the key and a denial toast, and the
 * system request runs.
 */
package com.tools.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraren.tool.utils.SpUtils

/**
 * 权限请求工具类
 */
object PermissionRequester {

    /**
     * onDenied writes false under cacheKey, so the next request for that key takes the
     * stored-denial branch. Subclasses supply onGranted.
     */
    abstract class PermissionCallback : PermissionUtils.SimpleCallback {
        var cacheKey: String = ""
        var deniedToast: String = ""

        override fun onDenied() {
            if (cacheKey.isNotEmpty()) {
                SpUtils.putBoolean(cacheKey, false)
            }
            if (deniedToast.isNotEmpty()) {
                ToastUtils.showLong(deniedToast)
            }
        }
    }

    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val phonePermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Granted only if every listed permission is granted.
     */
    private fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun checkCacheKey(cacheKey: String) {
        // A key is required so a denial can be recorded. An empty key would skip the write in
        // onDenied.
        if (cacheKey.isEmpty()) throw Exception("缓存key不能为空字符串")
    }


    @JvmStatic
    fun requestPhoneState(context: Context, cacheKey: String, callback: PermissionCallback) {
        checkCacheKey(cacheKey)
        if (hasAllPermissions(context, phonePermissions)) {
            callback.onGranted()
            return
        }
        // The flag defaults to true, so this branch only runs after a stored denial. Users who are
        // not fully eligible then get onDenied and a settings toast.
        if (!SpUtils.getBoolean(cacheKey, true)) {
            if(!isFullyEligible()){
                callback.onDenied()
                ToastUtils.showLong("请先到设置页打开手机权限以使用来电闪光功能")
                return
            }
        }

        // These fields are overwritten on every request, so a reused callback keeps the last
        // request's key and text.
        callback.apply {
            this.cacheKey = cacheKey
            this.deniedToast = "请打开手机权限以使用来电闪光功能"
        }

        PermissionUtils.permission(*phonePermissions)
            .callback(callback)
            .request()
    }


    /**
     * 申请存储权限
     * @param context 上下文
     * @param cacheKey 权限被拒绝后，禁用相关功能的缓存key
     * @param callback 结果回调
     */
    fun requestStorage(context: Context, cacheKey: String, callback: PermissionCallback) {
        checkCacheKey(cacheKey)
        if (hasAllPermissions(context, storagePermissions)) {
            callback.onGranted()
            return
        }
        // On this path the callback receives neither onGranted nor onDenied, only the toast.
        if (!SpUtils.getBoolean(cacheKey, true)) {
            if(!isFullyEligible()){
                ToastUtils.showLong("请先到设置页打开存储权限")
                return
            }
        }

        callback.apply {
            this.cacheKey = cacheKey
            this.deniedToast = "请同意存储权限后才能使用该功能"
        }

        PermissionUtils.permission(*storagePermissions)
            .callback(callback)
            .request()
    }

}
