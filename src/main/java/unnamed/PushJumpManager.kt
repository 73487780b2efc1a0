/*
 * A singleton whose getters return itself. adService looks the service up through ARouter on every
 * read instead of caching it.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 推送跳转：推送带来、等界面就绪再打开的页面。应用里没有记下推送跳转的地方，
 * 所以没有要打开的页面：openJump 和 jump 不打开任何页面。
 * [adService] 是广告模块的服务（ARouter 的 IProvider），没有实现时为 null。
 */
object PushJumpManager {

    val adService: AdService?
        get() = ARouter.getInstance().navigation(AdService::class.java)

    fun getHelper(): PushJumpManager = this

    fun getJumpHandler(): PushJumpManager? = this

    fun resetJump() {
    }

    fun openJump(context: Context) {
    }

    fun clearJump() {
    }

    fun jump(context: Context) {
    }
}
