/*
 * Binds Drama items to item_follow_v2 rows and keeps a selection set for them. DramaFollowHolderV2
 * checks isSelected by the same sourceId string that getKey and selectAllIds produce, so all three
 * must keep one key format.
 */
package com.quavafen.template.module.follow

import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.common.rv.MultiItemAdapter
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama

class DramaFollowAdapterV2 : MultiItemAdapter<Drama>() {
    override fun getDataItemType(position: Int): Int {
        return R.layout.item_follow_v2
    }

    override fun getKey(position: Int): String {
        return getItem(position)?.sourceId.toString()
    }

    override fun createDataViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Drama> {
        return DramaFollowHolderV2(
            layoutInflater.inflate(R.layout.item_follow_v2, group, false),
            this
        )
    }

    /**
     * Selection is cleared before the data rows are redrawn, so every rebound row shows the
     * unselected icon.
     */
    fun reload() {
        clearSelection()
        notifyItemRangeChanged(0, dataCount)
    }

    fun notifyDataChanged() {
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The keys are built from currentList in the same form as getKey, so each selected row matches
     * its isSelected lookup when it rebinds.
     */
    fun selectAllIds() {
        val ids = currentList.map { it.sourceId.toString() }
        selectAll(ids)
        notifyItemRangeChanged(0, dataCount)
    }
}
