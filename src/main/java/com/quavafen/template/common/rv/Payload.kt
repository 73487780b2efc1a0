package com.quavafen.template.common.rv

/**
 * 局部刷新的 payload
 */
enum class Payload {
    /** 选中状态变化 */
    SELECTION
}
