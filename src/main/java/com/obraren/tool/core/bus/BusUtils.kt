package com.obraren.tool.core.bus

/** BusUtils 是事件总线 [EventBus] 的另一个名字 */
typealias BusUtils = EventBus
