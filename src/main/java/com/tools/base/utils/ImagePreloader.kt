/*
 * Asks Glide to fetch the url into its cache with no target view.
 */
package com.tools.base.utils

import android.content.Context
import com.bumptech.glide.Glide

/**
 * 提前把图片载入 Glide 的缓存
 */
object ImagePreloader {
    fun preload(context: Context, url: String) {
        Glide.with(context).load(url).preload()
    }
}
