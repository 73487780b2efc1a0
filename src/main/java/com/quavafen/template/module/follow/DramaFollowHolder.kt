/*
 * Fills one item_follow row from the Drama at its position with the cover image, title,
 * watched-episode count and an update badge. The badge's text and background depend on status. The
 * item is fetched from the owning DramaFollowAdapter on each bind. If a position has no item, the
 * row keeps whatever it showed before.
 */
package com.quavafen.template.module.follow

import android.view.View
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemFollowBinding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import unnamed.ImageLoader
import unnamed.getStringById
import unnamed.getDrawableById

class DramaFollowHolder(
    view: View,
    private val adapter: DramaFollowAdapter
) : BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemFollowBinding.bind(view)

    override fun getAdapter() = getDramaAdapter()

    override fun bindView(position: Int, payloads: List<Any>) {
        val data = getDramaAdapter().getItem(position)
        data ?: return
        ImageLoader.load(binding.ivCover, data.coverImage)
        binding.tvTitle.text = data.title
        binding.tvWatchEpisodeCount.text =
            String.format(getStringById(R.string.follow_watch_count), data.playEpisode)
        // Status 1 shows the fixed updated label and background. Any other value, including 0,
        // formats total into follow_update_status_total; for example, a total of 40 fills that
        // template with 40.
        if (data.status == 1) {
            binding.tvUpdateStatus.text = getStringById(R.string.follow_update_status_updated)
            binding.tvUpdateStatus.background = getDrawableById(R.drawable.bg_follow_update)
        } else {
            binding.tvUpdateStatus.text =
                String.format(getStringById(R.string.follow_update_status_total), data.total)
            binding.tvUpdateStatus.background = getDrawableById(R.drawable.bg_follow_total)
        }

        // The click target is set again on every bind and is clickArea, not the whole row.
        setClickListener(binding.clickArea)
    }

    fun getDramaAdapter(): DramaFollowAdapter = adapter
}
