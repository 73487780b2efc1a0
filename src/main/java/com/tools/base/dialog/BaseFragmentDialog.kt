/*
 * Subclasses set horizontalPadding, dialogWidth and dialogHeight before the dialog starts, because
 * setupWindow reads them on every onStart, after the framework has created the dialog window.
 */
package com.tools.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.tools.base.utils.ext.dp

/**
 * DialogFragment 基类：创建 ViewBinding 作为内容，视图创建后依次 initEvents、initData；窗口出现时 setupWindow
 */
abstract class BaseFragmentDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ViewBinding

    /** 窗口左右留白，px */
    var horizontalPadding = dp(30)
    /**
     * Either a ViewGroup.LayoutParams size constant or a px value; both are passed straight to
     * Window.setLayout.
     */
    var dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
    var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun initEvents(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /** 默认：透明背景，左右留白，宽 dialogWidth、高 dialogHeight */
    open fun setupWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The decor padding narrows the content by twice horizontalPadding: with dp(30),
            // MATCH_PARENT width and a 360 dp screen, the content gets 300 dp.
            decorView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setLayout(dialogWidth, dialogHeight)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = defaultViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvents(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }
}
