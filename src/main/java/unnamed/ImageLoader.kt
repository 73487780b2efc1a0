/*
 * Loads images with Glide tied to the ImageView. The rounded variant truncates the float radius to
 * whole pixels, so 8.9 becomes 8.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {

    /** 加载网络图片到 [imageView]，地址为空时清空 */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** 加载网络图片，圆角半径为 [radius] 像素 */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String, radius: Float) {
        Glide.with(imageView).load(url).transform(RoundedCorners(radius.toInt())).into(imageView)
    }
}
