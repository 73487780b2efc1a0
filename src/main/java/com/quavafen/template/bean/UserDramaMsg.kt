package com.quavafen.template.bean

/** 用户在当前短剧上的解锁信息 */
class UserDramaMsg {
    private var consumed = false

    /** 标记这条信息已被处理 */
    fun markConsumed() {
        consumed = true
    }
}
