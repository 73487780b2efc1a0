/*
 * init keeps the gate and the debug flag in this object; the application argument is not stored.
 */
package unnamed

import android.app.Application

/**
 * 红包模块：持有应用与红包开关
 */
object RedPacketModule {
    private var gate: RedPacketGate? = null
    private var debug = false

    @JvmStatic
    fun init(application: Application, gate: RedPacketGate, debug: Boolean) {
        this.gate = gate
        this.debug = debug
    }
}
