/*
 * Binds a list of Drama items to a single row layout, item_follow, with each row built by
 * DramaFollowHolder and given this adapter so the holder can read its item back by position.
 */
package com.quavafen.template.module.follow

import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.common.rv.MultiItemAdapter
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama

class DramaFollowAdapter : MultiItemAdapter<Drama>() {
    override fun getDataItemType(position: Int): Int {
        return R.layout.item_follow
    }

    /**
     * The row key is the sourceId as text; if there is no item at the position, the safe call
     * yields null and toString gives the string "null".
     */
    override fun getKey(position: Int): String {
        return getItem(position)?.sourceId.toString()
    }

    override fun createDataViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Drama> {
        return DramaFollowHolder(
            layoutInflater.inflate(R.layout.item_follow, group, false),
            this
        )
    }
}
