/*
 * Only the application context is kept, so launches need FLAG_ACTIVITY_NEW_TASK. Before init,
 * startActivity does nothing, and handleIntent launches only intents with an explicit component.
 */
package unnamed

import android.content.Context
import android.content.Intent

/**
 * cp 能力：初始化后由它启动页面、处理外部意图
 */
object CpSdk {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun startActivity(intent: Intent) {
        context?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun handleIntent(intent: Intent) {
        intent.component?.let { startActivity(intent) }
    }
}
