package com.quavafen.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.utils.launchMainActivity

/**
 * 启动页：记录启动时间后进入主页
 */
class LaunchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var launchStartTime = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchStartTime = System.currentTimeMillis()
        launchMainActivity(this)
        finish()
    }
}
