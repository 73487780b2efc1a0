/*
 * Visibility helpers whose aliases all end in show or hide, plus a dp-to-px conversion that uses
 * the system display density.
 */
package com.tools.base.utils.ext

import android.content.res.Resources
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showView() = show()

fun View.hideView() = hide()

fun View.visible() = show()

fun View.gone() = hide()

/** dp 转 px */
fun dp(value: Int): Int = value.toPx()

/**
 * toInt truncates, so 3 dp at density 2.75 gives 8.25 and then 8 px.
 */
fun Int.toPx(): Int = toFloat().toPxFloat().toInt()

fun Float.toPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
