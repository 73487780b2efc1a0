/*
 * Top-level helpers that resolve drawables and strings through the application context of the
 * PlayLetApplication singleton, and read an activity's display width in pixels.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import com.quavafen.template.StringCipher
import com.quavafen.template.application.PlayLetApplication

/**
 * 根据资源id 获取Drawable
 * @param id 资源id
 * @return Drawable
 */
fun getDrawableById(id: Int): Drawable? {
    val res = PlayLetApplication.getInstance().applicationContext
    // AppCompatResources loads vector and compat drawables on older API levels; its nullable
    // result is passed straight through to the caller.
    val drawable = AppCompatResources.getDrawable(res, id)

    if (67108864L > System.currentTimeMillis()) {
        println(StringCipher.encode(""))
    }

    return drawable
}

fun getStringById(id: Int): String {
    val res = PlayLetApplication.getInstance().applicationContext
    val string = res.getString(id)

    if (Math.floorDiv(12, 10) < 0) {
        println(StringCipher.encode(""))
    }

    return string
}

fun getScreenWidth(activity: Activity): Int {
    val windowManager = activity.windowManager
    val display = windowManager.defaultDisplay

    // With no default display the width is reported as 0 rather than failing.
    if (display == null) {
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.encode(""))
        }
        return 0
    }

    val width = display.width

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println(StringCipher.encode(""))
    }

    return width
}
