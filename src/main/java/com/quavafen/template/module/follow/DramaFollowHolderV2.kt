/*
 * Fills one item_follow_v2 row from a Drama and reflects both the adapter's selection and the
 * item's own edit flag. Cover, title, count and badge text follow the same rules as
 * DramaFollowHolder, but the badge background is never set here. Changes from selectAllIds or
 * reload appear only when their range refresh rebinds the rows.
 */
package com.quavafen.template.module.follow

import android.view.View
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemFollowV2Binding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import unnamed.ImageLoader
import unnamed.getStringById

class DramaFollowHolderV2(
    view: View,
    private val adapter: DramaFollowAdapterV2
) : BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemFollowV2Binding.bind(view)

    override fun getAdapter() = getDramaAdapter()

    override fun bindView(position: Int, payloads: List<Any>) {
        val data = getDramaAdapter().getItem(position)
        data ?: return
        ImageLoader.load(binding.ivCover, data.coverImage)
        binding.tvTitle.text = data.title
        binding.tvWatchEpisodeCount.text =
            String.format(getStringById(R.string.follow_watch_count), data.playEpisode)
        if (data.status == 1) {
            binding.tvUpdateStatus.text = getStringById(R.string.follow_update_status_updated)
        } else {
            binding.tvUpdateStatus.text =
                String.format(getStringById(R.string.follow_update_status_total), data.total)
        }

        // The icon is set in both branches, so a recycled row never keeps the check state of the
        // item it showed before.
        if (getDramaAdapter().isSelected(data.sourceId.toString())) {
            binding.ivSelect.setImageResource(R.mipmap.icon_select)
        } else {
            binding.ivSelect.setImageResource(R.mipmap.ic_unselect)
        }

        // The edit flag is read from each Drama, not from the adapter, so a row shows the check
        // icon and mask only when its own item has isEditStatus set.
        if (data.isEditStatus) {
            binding.ivSelect.show()
            binding.editMask.show()
        } else {
            binding.ivSelect.hide()
            binding.editMask.hide()
        }
    }

    fun getDramaAdapter(): DramaFollowAdapterV2 = adapter
}
