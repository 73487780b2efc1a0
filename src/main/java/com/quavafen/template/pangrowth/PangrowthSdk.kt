/*
 * Declares the contract for a content SDK wrapper: an asynchronous init that reports success and
 * an optional message, state queries, activity launchers that take a Context, and a nullable draw
 * fragment.
 */
package com.quavafen.template.pangrowth

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment

interface PangrowthSdk {
    fun init(application: Application, initResult: (success: Boolean, msg: String?) -> Unit)
    fun hasDpSDK(): Boolean
    fun openMediaAllInOneActivity(context: Context)
    fun openMediaDrawFullScreenActivity(context: Context)
    fun openNewsActivity(context: Context)
    fun isDPInited(): Boolean
    fun getDrawFragment(): Fragment?
}
