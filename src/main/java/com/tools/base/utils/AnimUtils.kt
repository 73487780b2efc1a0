/*
 * Both factories share scaleAndFade, which scales around the view's centre and fades alpha over
 * the same range, both over 300 ms.
 */
package com.tools.base.utils

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * 浮层的入场（由小放大、淡入）与退场（缩小、淡出）动画
 */
object AnimUtils {
    private const val DURATION = 300L

    @JvmStatic
    fun createEnterAnimation(context: Context): AnimationSet = scaleAndFade(0f, 1f)

    @JvmStatic
    fun createExitAnimation(context: Context): AnimationSet = scaleAndFade(1f, 0f)

    private fun scaleAndFade(from: Float, to: Float) = AnimationSet(true).apply {
        addAnimation(ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        addAnimation(AlphaAnimation(from, to))
        duration = DURATION
        // fillAfter keeps the last frame, so after the exit animation the view stays at scale 0
        // and fully transparent.
        fillAfter = true
    }
}
