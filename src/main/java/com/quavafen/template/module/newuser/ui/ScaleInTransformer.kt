/*
 * Scales ViewPager2 pages by their distance from centre, never below `minScale`.
 */
package com.quavafen.template.module.newuser.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * 轮播的页面变换：页面离中间越远缩得越小，最小缩到 [minScale]
 */
class ScaleInTransformer(private val minScale: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With `minScale` 0.8, position 0 gives 1.0 and 0.5 gives 0.9. Position ±1 or beyond is
        // clamped to 0.8.
        val scale = max(minScale, 1 - abs(position) * (1 - minScale))
        page.scaleX = scale
        page.scaleY = scale
    }
}
