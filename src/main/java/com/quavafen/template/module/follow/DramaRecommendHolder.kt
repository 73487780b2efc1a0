/*
 * Fills one item_recommend card with its cover and title. The card is a fixed 88dp wide with
 * wrap-content height, and its margins are set from its position in the adapter.
 */
package com.quavafen.template.module.follow

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemRecommendBinding
import com.quavafen.template.module.newuser.bean.DramaConfigBean.Drama
import com.tools.base.utils.ext.dp
import unnamed.ImageLoader

class DramaRecommendHolder(
    view: View,
    private val adapter: DramaRecommendAdapter
) : BaseViewHolder<Drama>(view, adapter) {

    private val binding = ItemRecommendBinding.bind(view)

    override fun getAdapter() = getDramaAdapter()

    /**
     * One params object belongs to each holder and is changed and reassigned on every bind. Every
     * branch therefore sets all four margins, so no value carries over from an earlier position.
     */
    private val layoutParams =
        ConstraintLayout.LayoutParams(dp(88), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun bindView(position: Int, payloads: List<Any>) {
        val data = getDramaAdapter().getItem(position)
        data ?: return

        // first item has no start margin, last item gets a wider end margin
        if (position == 0) {
            layoutParams.setMargins(dp(0), 0, dp(4), 0)
        } else if (position == getDramaAdapter().itemCount - 1) {
            layoutParams.setMargins(dp(4), 0, dp(16), 0)
        } else {
            layoutParams.setMargins(dp(4), 0, dp(4), 0)
        }
        binding.root.layoutParams = layoutParams

        ImageLoader.load(binding.ivCover, data.coverImage)
        binding.tvTitle.text = data.title
    }

    fun getDramaAdapter(): DramaRecommendAdapter = adapter
}
