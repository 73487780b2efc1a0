/*
 * Keeps the last AppConfig passed to init; the application argument is not stored.
 */
package com.obraren.tool.bucket

import android.app.Application

/**
 * 分桶/统计配置的持有者
 */
object BucketManager {
    private var config: AppConfig? = null

    @JvmStatic
    fun init(application: Application, config: AppConfig) {
        this.config = config
    }
}
