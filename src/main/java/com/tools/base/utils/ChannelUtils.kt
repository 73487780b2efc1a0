/*
 * Returns the fixed channel code from AppConfig for any context.
 */
package com.tools.base.utils

import android.content.Context
import com.quavafen.template.AppConfig

/**
 * 渠道号
 */
object ChannelUtils {

    @JvmStatic
    fun getChannel(context: Context): String = AppConfig.channelCode
}
