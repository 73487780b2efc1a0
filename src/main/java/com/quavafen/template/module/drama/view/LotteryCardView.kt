/*
 * Shows today's lottery count against the daily limit and opens the lottery screen on tap.
 * `render` hides the view when it has no lottery info.
 */
package com.quavafen.template.module.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.R
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import unnamed.RouteConstants

/** 首页抽奖卡片：今日抽奖次数，点击进入抽奖页；没有抽奖信息时隐藏 */
class LotteryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        // The click goes through the lottery route, so tapping works even before any info has been
        // rendered.
        setOnClickListener { ARouter.getInstance().build(RouteConstants.LOTTERY_ACTIVITY_B_GROUP).navigation(context) }
    }

    fun render(info: LotteryInfo?) {
        // A null info hides the card and stops there. Any other info shows it and fills in the
        // text.
        visibility = if (info == null) GONE else VISIBLE
        info ?: return
        // Missing counts fall back to 0, so the text may read "0 of 0".
        text = context.getString(R.string.home_lottery, info.todayLotteryCount ?: 0, info.limitLotteryCount ?: 0)
    }
}
