/*
 * Binds VideoInfo items to item_playlet_video rows, the same layout MyVideoAdapter uses, setting
 * only each row's title.
 */
package com.obraren.variant_playlet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.variant_playlet.R
import com.obraren.variant_playlet.data.VideoInfo

/** 我的收藏列表 */
class MyCollectionAdapter(data: MutableList<VideoInfo>) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_playlet_video, data) {

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        // The check box in the shared layout is never touched here, so it keeps the visibility the
        // layout gives it.
        holder.setText(R.id.tv_video_title, item.title)
    }
}
