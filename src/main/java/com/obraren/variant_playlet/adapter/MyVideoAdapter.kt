package com.obraren.variant_playlet.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.variant_playlet.R
import com.obraren.variant_playlet.data.VideoInfo

/** 我的视频列表：编辑模式下每行显示勾选框，勾选状态取自 isChecked */
class MyVideoAdapter(data: MutableList<VideoInfo>) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_playlet_video, data) {

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        // setGone with true hides the view, so the check box shows only while isShowCheckOutLayout
        // is true.
        holder.setText(R.id.tv_video_title, item.title)
            .setGone(R.id.cb_video_check, !item.isShowCheckOutLayout)
        // The checked state is set on every bind because rows are reused; without this, a reused
        // row could keep another item's tick.
        holder.getView<CheckBox>(R.id.cb_video_check).isChecked = item.isChecked
    }
}
