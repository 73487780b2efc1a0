/*
 * Visibility comes from two inputs. onResume and onPause report the resume state, and
 * setUserVisibleHint reports the pager hint, which counts only while the fragment is resumed. Both
 * go through dispatchVisible, which acts only when the value changes, so repeated resumes or hints
 * do not call onVisible twice.
 */
package com.tools.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 懒加载 Fragment 基类：视图创建后 initView、createObserver、initData；
 * 对用户可见（已 resume 且 userVisibleHint 为 true）时回调 onVisible，首次可见时先回调 onFirstVisible 与 lazyLoadData；
 * 不再可见时回调 onInvisible。
 */
abstract class LazyAbstractFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    /**
     * Cleared on the first visible dispatch, so onFirstVisible and lazyLoadData run once per
     * fragment instance, even if its view is created again.
     */
    private var firstVisible = true
    private var visibleToUser = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    open fun initData() {}

    open fun createObserver() {}

    open fun lazyLoadData() {}

    open fun onFirstVisible() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The hint defaults to true, so a fragment outside a pager counts as visible on each
        // resume.
        dispatchVisible(userVisibleHint)
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hint that arrives before resume is only stored; onResume picks it up.
        if (isResumed) dispatchVisible(isVisibleToUser)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == visibleToUser) return
        visibleToUser = visible
        if (visible) {
            if (firstVisible) {
                firstVisible = false
                onFirstVisible()
                lazyLoadData()
            }
            onVisible()
        } else {
            onInvisible()
        }
    }
}
