/*
 * init only stores the given provider in this object; the application argument is not used.
 */
package unnamed

import android.app.Application
import com.quavafen.template.scenead.SceneAdProvider

/**
 * 广告初始化：持有应用的广告参数
 */
object AdInitializer {
    private var provider: SceneAdProvider? = null

    @JvmStatic
    fun init(application: Application, provider: SceneAdProvider) {
        this.provider = provider
    }
}
