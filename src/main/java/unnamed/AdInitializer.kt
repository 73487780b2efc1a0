package unnamed

import android.app.Application
import com.quavafen.template.scenead.SceneAdProvider

/**
 * 广告初始化：持有应用的广告参数
 */
object AdInitializer {
    @JvmStatic
    var provider: SceneAdProvider? = null
        private set

    @JvmStatic
    fun init(application: Application, provider: SceneAdProvider) {
        this.provider = provider
    }
}
