/*
 * Full-window, bottom-aligned guide screen that invites the user to add the home-screen widget.
 * initViews logs an exposure event and wires three buttons, and each button logs its own event and
 * then finishes the screen. Skip only closes the screen. Dismiss also writes false to a boolean
 * preference. Add-widget hands off to WidgetPinHelper.requestPinWidget. Back presses do nothing,
 * so the buttons are the way out.
 */
package com.quavafen.template.appwidget

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.AbstractAdActivity
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.databinding.ActivityWidgetGuideBinding
import com.obraren.tool.utils.SpUtils

@Route(path = "/widget/WidgetGuideActivity")
class WidgetGuideActivity : AbstractAdActivity() {

    companion object {
        @JvmField
        val TAG = StringCipher.encode("")
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        // Zero decor padding together with MATCH_PARENT width and height lets the layout fill the
        // window instead of being inset by the decor view's padding.
        window.decorView.setPadding(0, 0, 0, 0)

        // 设置窗口属性
        window.attributes = window.attributes.apply {
            gravity = android.view.Gravity.BOTTOM  // 底部对齐
            width = android.view.WindowManager.LayoutParams.MATCH_PARENT //宽度撑满
            height = android.view.WindowManager.LayoutParams.MATCH_PARENT //高度撑满
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): ActivityWidgetGuideBinding {
        return ActivityWidgetGuideBinding.inflate(inflater)
    }

    override fun initViews() {
        // 界面曝光埋点
        EventTracker.trackEvent(null, StringCipher.encode(""))
        bindListeners()
    }

    private fun bindListeners() {
        // The cast holds because createViewBinding returns the ActivityWidgetGuideBinding built by
        // inflateBinding.
        val binding = viewBinding as ActivityWidgetGuideBinding
        binding.skipButton.setOnClickListener { onSkipClick() }
        binding.dismissButton.setOnClickListener { onDismissClick() }
        binding.addWidgetButton.setOnClickListener { onAddWidgetClick() }
    }

    private fun onSkipClick() {
        // 点击跳过按钮埋点
        EventTracker.trackEvent(StringCipher.encode(""), StringCipher.encode(""))
        finish()
    }

    private fun onDismissClick() {
        // 点击不再提示按钮埋点
        EventTracker.trackEvent(StringCipher.encode(""), StringCipher.encode(""))
        // The preference is written before finish, so the choice persists after the screen closes.
        SpUtils.putBoolean(StringCipher.encode(""), false)
        finish()
    }

    private fun openMainActivity() {
        val intent = Intent(this, com.quavafen.template.module.main.MainActivity::class.java)
        startActivity(intent)
    }

    private fun onAddWidgetClick() {
        // 添加小组件按钮点击埋点
        EventTracker.trackEvent(StringCipher.encode(""), StringCipher.encode(""))
        // 尝试弹出系统添加小组件对话框
        WidgetPinHelper.requestPinWidget(this, -1)
        // 请求完成后关闭引导页
        finish()
    }

    override fun onBackPressed() {
        // 禁止返回
    }

    override fun onResumeAd() {
    }
}
