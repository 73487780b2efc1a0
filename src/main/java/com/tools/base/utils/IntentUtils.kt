package com.tools.base.utils

import android.content.Context
import android.content.Intent
import cn.lannolin.buffer.ProxyRegistry

/**
 * Intent 工具
 */
object IntentUtils {

    /** 打开代理页面 [className] 的 Intent：指向 ProxyRegistry 为它登记的宿主 Activity；没有宿主时为 null */
    @JvmStatic
    fun createIntent(context: Context?, className: String): Intent? {
        val host = ProxyRegistry.getClassName(className) ?: return null
        return Intent().setClassName(context ?: return null, host)
    }
}
