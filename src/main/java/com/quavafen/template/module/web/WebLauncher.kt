/*
 * Starts `CommonWebViewActivity` with only the URL as an extra.
 */
package com.quavafen.template.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.xm.ark.adcore.web.WebConstants

/**
 * 打开网页：在应用的网页页面（CommonWebViewActivity）中显示 [url]。
 * 该页面只读取网址，其余的选项由调用方传入但不被读取。
 */
object WebLauncher {

    @JvmStatic
    fun launch(
        context: Context, url: String, flag1: Boolean, flag2: Boolean, title: String, flag3: Boolean, flag4: Boolean
    ) {
        val intent = Intent(context, CommonWebViewActivity::class.java)
            .putExtra(WebConstants.WebExtraKeys.EXTRA_URL, url)
        // Starting an activity from a non-Activity context needs `NEW_TASK`, or `startActivity`
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
