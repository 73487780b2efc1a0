/*
 * Holds one process-wide launch configuration. Each register call replaces the previous one, and
 * config stays null until the first call.
 */
package unnamed

import android.app.Activity

/** 启动页：由 LaunchHelper 提供 */
class LaunchConfig(val launchClass: Class<out Activity>)

/**
 * 登记应用的启动页
 */
object LaunchRegistry {
    @JvmStatic
    var config: LaunchConfig? = null
        private set

    @JvmStatic
    fun register(config: LaunchConfig) {
        this.config = config
    }
}
