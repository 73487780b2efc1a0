/*
 * Supplies the launch configuration that names `LaunchActivity` as the launch screen.
 */
package com.quavafen.template.module.launch

import unnamed.LaunchConfig

/**
 * 启动页配置
 */
object LaunchHelper {

    @JvmStatic
    fun getLaunchConfig(): LaunchConfig = LaunchConfig(LaunchActivity::class.java)
}
