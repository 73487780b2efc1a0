/*
 * Implements MediaService by handing init to MediaInitHelper and reading back its isDPInited flag,
 * which stays false until the SDK's init listener reports success. SdkInitHelper reaches this
 * class through the shared instance in the companion, and hasDpSDK returns true unconditionally.
 */
package com.obraren.variant_playlet.pangrowth

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
class MediaServiceImpl: MediaService {

    companion object {
        val instance = MediaServiceImpl()
    }

    override fun hasDpSDK(): Boolean {
        return true
    }

    override fun isDPInited(): Boolean {
        return MediaInitHelper.isDPInited
    }

    override fun init(application: Application, initResult: (Boolean, String?) -> Unit) {
        MediaInitHelper.init(application, initResult)
    }

    override fun openMediaAllInOneActivity(context: Context) {

    }

    override fun openNewsActivity(context: Context) {

    }

    override fun openMediaDrawFullScreenActivity(context: Context) {

    }

    override fun getDrawFragment(): Fragment? {
        return null
    }


}
