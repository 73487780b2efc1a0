package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    /** 加载网络图片到 [imageView]，地址为空时清空 */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
