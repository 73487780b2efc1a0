/*
 * Contract for the app's media SDK entry points: a presence check, an init-status check,
 * asynchronous init that reports success and a message, three screen launchers and an optional
 * draw fragment.
 */
package com.obraren.variant_playlet.pangrowth

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment

interface MediaService {
    fun hasDpSDK(): Boolean
    fun isDPInited(): Boolean
    fun init(application: Application, initResult: (Boolean, String?) -> Unit)
    fun openMediaAllInOneActivity(context: Context)
    fun openNewsActivity(context: Context)
    fun openMediaDrawFullScreenActivity(context: Context)
    fun getDrawFragment(): Fragment?
}
