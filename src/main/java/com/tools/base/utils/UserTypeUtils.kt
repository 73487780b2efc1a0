/*
 * Top-level checks derived from RedPacketGate's type code, blocked state and suspended state, plus
 * a launcher for the main activity.
 */
package com.tools.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import unnamed.RedPacketGate

/** 是否是无广告用户  */
fun isNoAdUser():Boolean{
    return RedPacketGate.getTypeCode() == PlatformType.typeCodeNoAd
}

/** 是否是普通用户  */
fun isNormalUser():Boolean{
    return RedPacketGate.getTypeCode() == PlatformType.typeCodeNormal
}
/** 是否满足全部条件 */
fun isFullyEligible():Boolean{
    // True only with a non-empty type code and neither blocked nor suspended; a null code gives
    // false.
    return !RedPacketGate.isBlocked() && !RedPacketGate.isSuspended() && RedPacketGate.getTypeCode()?.isNotEmpty() == true
}

/**
 * Same as isFullyEligible but ignores the suspended state.
 */
fun isEligible():Boolean{
    return !RedPacketGate.isBlocked() && RedPacketGate.getTypeCode()?.isNotEmpty() == true
}
/**
 * 启动 MainActivity
 */
fun launchMainActivity(context: Context) {
    try {
        // The class is loaded by name; if it is missing, the exception is caught and printed and
        // nothing launches.
        val clazz = Class.forName("com.quavafen.template.module.main.MainActivity") as Class<Activity>
        // Starts nothing when the activity is already in the stack.
        if (!ActivityUtils.isActivityExistsInStack(clazz)) {
            val intent = Intent(context, clazz)
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("from_id", "other")
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
