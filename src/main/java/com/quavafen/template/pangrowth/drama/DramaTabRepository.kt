/*
 * Stores played dramas as one JSON array in SpUtils. record rewrites the whole list, and the
 * getter wraps each entry for the drama tab adapter.
 */
package com.quavafen.template.pangrowth.drama

import com.bytedance.sdk.dp.DPDrama
import com.google.gson.Gson
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.bean.DramaTabDramaBean

/** 最近播放的短剧，最近的在前，保存在本地 */
object DramaTabRepository {
    private const val KEY_RECENTLY_PLAY = "drama_recently_play"

    private val gson = Gson()

    fun record(drama: DPDrama) {
        // An id already in the list is removed first, so replaying a drama moves it to the front
        // and each id appears once.
        val dramas = listOf(drama) + load().filter { it.id != drama.id }
        SpUtils.putString(KEY_RECENTLY_PLAY, gson.toJson(dramas))
    }

    fun getRecentlyPlayList(): List<DramaTabDramaBean> = load().map { DramaTabDramaBean(it) }

    /**
     * A missing or empty stored string gives an empty list.
     */
    private fun load(): List<DPDrama> = SpUtils.getString(KEY_RECENTLY_PLAY).ifEmpty { null }
        ?.let { gson.fromJson(it, Array<DPDrama>::class.java).toList() }.orEmpty()
}
