/*
 * Implements PangrowthSdk as one shared instance that hands initialization to MediaInitHelper and
 * reports its status. After init, isDPInited reflects the helper's state, while hasDpSDK reports
 * true regardless. The activity-opening methods do no visible work, and getDrawFragment yields
 * null.
 */
package com.quavafen.template.pangrowth

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.quavafen.template.StringCipher

@Keep
class MediaServiceImpl : PangrowthSdk {

    companion object {
        /**
         * Created eagerly with the companion, so getInstance hands back this same object on every
         * call.
         */
        private val instance: MediaServiceImpl = MediaServiceImpl()
        fun getInstance(): MediaServiceImpl {
            val impl = instance
            if (Build.BRAND == StringCipher.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(StringCipher.decrypt(""))
            }
            return impl
        }
    }

    override fun init(application: Application, initResult: (success: Boolean, msg: String?) -> Unit) {
        // Setup and its result callback are left to MediaInitHelper; this class keeps no state of
        // its own.
        MediaInitHelper.init(application, initResult)
    }

    override fun hasDpSDK(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decrypt(""))
        }
        return true

    }

    override fun isDPInited(): Boolean {
        // Read at call time, so the answer tracks whatever MediaInitHelper currently reports.
        val dpInited = MediaInitHelper.isDPInited()
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decrypt(""))
        }
        return dpInited
    }

    override fun openMediaDrawFullScreenActivity(context: Context) {
        for (i in 0 until 10) {
        }
    }

    override fun openNewsActivity(context: Context) {
        if (Build.BRAND == StringCipher.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringCipher.decrypt(""))
        }
    }


    override fun getDrawFragment(): Fragment? {
        if (Build.BRAND == StringCipher.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringCipher.decrypt(""))
        }
        // Callers get no fragment here and must handle null.
        return null
    }

    override fun openMediaAllInOneActivity(context: Context) {
        for (i in 0 until 10) {
        }
    }


}
