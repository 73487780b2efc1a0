/*
 * Offers two ways to get rounded bitmaps. loadBitmap has Glide fetch, center-crop and round an
 * image at a given size and returns it through BitmapCallback. roundCorners draws an existing
 * bitmap into a new one through a shader, clipped by a rounded rectangle.
 */
package com.tools.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tools.base.utils.ext.dp

/**
 * 图片工具：加载成 Bitmap（小部件、通知用），圆角
 */
object ImageUtils {

    /** 加载好的图片，加载失败时为 null；在主线程回调 */
    fun interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    /** 把 [url] 的图片裁成 [width]x[height] px、圆角 [radius] px */
    @JvmStatic
    fun loadBitmap(url: String?, width: Int, height: Int, radius: Int, callback: BitmapCallback) {
        // Uses the context held by AppHolder, so AppHolder must already hold one when this runs.
        Glide.with(AppHolder.getInstance().context).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                    callback.onBitmapLoaded(resource)

                override fun onLoadFailed(errorDrawable: Drawable?) = callback.onBitmapLoaded(null)

                // The target keeps no view or bitmap of its own, so a clear needs no action.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** 圆角 [radius] px 的副本；null 仍是 null */
    @JvmStatic
    fun roundCorners(bitmap: Bitmap?, radius: Int): Bitmap? {
        if (bitmap == null) return null
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rect stay
        // transparent. The rect matches the bitmap size exactly, so CLAMP tiling never comes into
        // play.
        val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        Canvas(rounded).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return rounded
    }

    /** 圆角半径：[value] dp 换成 px */
    @JvmStatic
    fun cornerRadius(value: Int): Int = dp(value)
}
