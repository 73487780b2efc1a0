/*
 * Exposes setters for a title text and a right-side image that the layout places inside this
 * LinearLayout under the ids bar_title and bar_right.
 */
package com.obraren.variant_playlet.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.obraren.variant_playlet.R

/**
 * 标题栏：标题文字 bar_title 与右侧按钮 bar_right 由布局放在其中
 */
class TitleBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Each setter looks its child up on every call; if the id is absent, findViewById returns null
     * and setting the property throws.
     */
    fun setBarTitle(title: String) {
        findViewById<TextView>(R.id.bar_title).text = title
    }

    fun setBarRightView(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.bar_right).setImageResource(resId)
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.bar_right).setOnClickListener { listener() }
    }
}
