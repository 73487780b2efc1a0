package unnamed

import android.app.Application

/**
 * 红包模块：持有应用与红包开关
 */
object RedPacketModule {
    @JvmStatic
    var gate: RedPacketGate? = null
        private set
    @JvmStatic
    var debug = false
        private set

    @JvmStatic
    fun init(application: Application, gate: RedPacketGate, debug: Boolean) {
        this.gate = gate
        this.debug = debug
    }
}
