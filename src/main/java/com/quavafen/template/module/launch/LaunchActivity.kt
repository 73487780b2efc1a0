package com.quavafen.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tools.base.utils.launchMainActivity
import unnamed.RouteConstants

/**
 * 启动页：记录启动时间后进入主页
 */
@Route(path = RouteConstants.LAUNCH_ACTIVITY)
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
