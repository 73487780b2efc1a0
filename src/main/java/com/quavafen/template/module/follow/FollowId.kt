package com.quavafen.template.module.follow

/** 追剧请求中的一部短剧 */
data class FollowId(val sourceId: Int)
