/*
 * Binds a list of drawable resource ids to poster items for the new-user carousel.
 */
package com.quavafen.template.module.newuser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.R

/**
 * 新人红包页的短剧海报轮播，每项一张图片资源
 */
class NewUserGuideAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_new_user_guide, data) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        // `item` is a drawable resource id, set directly on the poster image.
        holder.setImageResource(R.id.iv_poster, item)
    }
}
