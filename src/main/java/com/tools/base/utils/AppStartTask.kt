/*
 * start stores the current time in one field shared by all instances.
 */
package com.tools.base.utils

/**
 * 应用启动任务：记录本次进程的启动时间
 */
class AppStartTask {

    fun start() {
        startTime = System.currentTimeMillis()
    }

    companion object {
        private var startTime = 0L
    }
}
