/*
 * Binds a list of DPDrama items to item_home_drama cells, one cell per drama.
 */
package com.obraren.variant_playlet.adapter

import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.variant_playlet.R

/** 首页短剧宫格：每格显示短剧名 */
class HomeDramaAdapter(data: MutableList<DPDrama>) :
    BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_home_drama, data) {

    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        // Only the title is set. convert runs for each cell that is shown, including cells reused
        // from earlier items.
        holder.setText(R.id.tv_drama_title, item.title)
    }
}
