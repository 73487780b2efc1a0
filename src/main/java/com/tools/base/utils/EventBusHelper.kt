/*
 * Thin wrapper over the process-wide default EventBus. Registration is guarded both ways, so
 * repeated register or unregister calls are harmless no-ops.
 */
package com.tools.base.utils

import org.greenrobot.eventbus.EventBus

/** EventBus工具类 */
object EventBusHelper {
    private val bus = EventBus.getDefault()

    /** 发送事件 */
    fun postEvent(event: Any) = bus.post(event)

    /** 注册，避免重复注册 */
    fun register(subscriber: Any) {
        // EventBus throws on double registration, which this check avoids.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }

    /** 取消注册 */
    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    /** 发送粘性事件 */
    fun postStickyEvent(event: Any) = bus.postSticky(event)

    /** 移除所有粘性事件 */
    fun clearStickyEvents() {
        bus.removeAllStickyEvents()
    }

    /** 移除指定类型的粘性事件 */
    fun <T> removeStickyOfType(eventType: Class<T>) {
        bus.removeStickyEvent(eventType)
    }
}
