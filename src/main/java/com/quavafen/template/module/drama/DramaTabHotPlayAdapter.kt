/*
 * Binds each item's drama cover and title into the item_drama_cover row layout.
 */
package com.quavafen.template.module.drama

import android.widget.ImageView
import android.widget.TextView
import com.quavafen.template.R
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.SimpleAdapter
import com.quavafen.template.common.rv.SimpleViewHolder
import unnamed.ImageLoader

/** 短剧封面与标题 */
open class DramaTabHotPlayAdapter : SimpleAdapter<DramaTabDramaBean>() {

    /**
     * The layout must contain iv_cover and tv_title for convertItem's lookups.
     */
    override fun getLayoutRes(viewType: Int): Int = R.layout.item_drama_cover

    override fun convertItem(holder: SimpleViewHolder<DramaTabDramaBean>, position: Int, payload: List<Any>) {
        // Items without a drama are skipped, and their row views are left unchanged.
        val drama = getItem(position)?.drama ?: return
        ImageLoader.load(holder.findView<ImageView>(R.id.iv_cover), drama.coverImage)
        holder.findView<TextView>(R.id.tv_title).text = drama.title
    }
}
