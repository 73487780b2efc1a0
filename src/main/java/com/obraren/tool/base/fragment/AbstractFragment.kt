/*
 * Base fragment: onCreateView inflates the subclass's ViewBinding and returns its root. After the
 * view exists, initView and then initData run.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类：创建 ViewBinding 作为内容，视图创建后依次 initView、initData
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {
    /**
     * Reassigned on every onCreateView, so after a view is recreated it refers to the newest view.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only so that inflateBinding can use the parent's layout params;
        // the fragment manager attaches the returned root.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the fragment's own view setup is finished before subclass code uses
        // binding.
        initView()
        initData()
    }
}
