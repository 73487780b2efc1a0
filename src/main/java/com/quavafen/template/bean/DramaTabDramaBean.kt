/*
 * Wraps a loaded drama for the list and builds the hot list by sorting the loaded dramas by their
 * position in the ranking.
 */
package com.quavafen.template.bean

import com.bytedance.sdk.dp.DPDrama
import com.quavafen.template.pangrowth.DramaApiHelper

/** 剧场页列表中的一部短剧 */
class DramaTabDramaBean(val drama: DPDrama) {
    val id: Long get() = drama.id

    companion object {
        /** 热播列表：已加载的短剧，榜单中的排在前面并按榜单次序 */
        @JvmStatic
        fun dramaList(): List<DramaTabDramaBean> {
            val order = DramaApiHelper.getOrderLiveData().value?.dramaInfoList.orEmpty().map { it.dramaId }
            // sortedBy is stable, so dramas missing from the ranking keep their loaded order after
            // the ranked ones. For example, ranking [7, 3] with loaded [3, 5, 7] gives 7, 3, 5.
            return DramaApiHelper.getDramasLiveData().value.orEmpty()
                .sortedBy { drama -> order.indexOf(drama.id).let { if (it < 0) Int.MAX_VALUE else it } }
                .map { DramaTabDramaBean(it) }
        }
    }
}
