package com.tools.base.utils.ext

import android.view.View

/** dp 转 px */
fun dpToPx(dp: Int): Int = dp.toPx()

/** 隐藏 [view]（可为空） */
fun gone(view: View?) {
    view?.gone()
}

/** 显示 [view]（可为空） */
fun visible(view: View?) {
    view?.visible()
}
