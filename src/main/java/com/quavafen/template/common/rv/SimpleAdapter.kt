/*
 * Inflates the layout resource that getLayoutRes gives for each view type into a SimpleViewHolder,
 * and after the base binding passes holder, position and payloads to convertItem for the subclass
 * to fill in.
 */
package com.quavafen.template.common.rv

import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 基于布局资源的简易 Adapter
 */
abstract class SimpleAdapter<T>(list: List<T> = emptyList()) : BaseAdapter<T, SimpleViewHolder<T>>(list) {

    /**
     * Keys are the adapter position as text, so a key follows the position rather than the item.
     */
    override fun getKey(position: Int): String {
        return position.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<T> {
        val view = layoutInflater.inflate(getLayoutRes(viewType), parent, false)
        return SimpleViewHolder(view, this)
    }

    @LayoutRes
    abstract fun getLayoutRes(viewType: Int): Int

    override fun onBindViewHolder(
        holder: SimpleViewHolder<T>,
        position: Int, payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        convertItem(holder, position, payloads)
    }

    abstract fun convertItem(holder: SimpleViewHolder<T>, position: Int, payload: List<Any>)


}
