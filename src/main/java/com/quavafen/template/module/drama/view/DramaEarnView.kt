/*
 * It shows the account amount and opens the withdraw page on click, and each bind call replaces
 * the text and the click listener.
 */
package com.quavafen.template.module.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavafen.template.R
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.module.withdraw.bean.DramaUserInfo

/** 首页赚钱入口：显示账户金额，点击进入提现页；打开期间通过 onLoading 显示加载层 */
class DramaEarnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun bind(activity: Activity?, userInfo: DramaUserInfo?, onLoading: (Boolean) -> Unit) {
        // A null userInfo or amount shows 0.0.
        text = context.getString(R.string.home_earn, userInfo?.amount ?: 0.0)
        setOnClickListener {
            // With no activity, the click does nothing and onLoading is never called.
            val host = activity ?: return@setOnClickListener
            onLoading(true)
            NewWithDrawActivity.start(host)
            // onLoading(false) runs as soon as start returns, so the loading state lasts only for
            // that call.
            onLoading(false)
        }
    }
}
