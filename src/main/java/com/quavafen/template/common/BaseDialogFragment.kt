/*
 * Base class for centered or full-width dialogs: a subclass supplies the content view and sets up
 * its widgets, while this class reads the arguments, blocks cancelling, applies a transparent
 * full-screen style and places the window. The lifecycle runs readArguments in onCreate, then
 * createContentView, initViews after the view is created, and window gravity and width in onStart.
 * Showing and dismissing are guarded so they do not throw once the host's state is saved.
 * Lifecycle and visibility callbacks are forwarded to the Sensors Data tracking helper, and a
 * viewCache memoizes lookups by id until the view is destroyed.
 */
package com.quavafen.template.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.quavafen.template.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * view缓存
     */
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    abstract fun createContentView(inflater: LayoutInflater): View?

    protected open fun readArguments(arguments: Bundle) {}
    protected open fun isFullWidth(): Boolean {
        return false
    }

    protected open fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun dismiss() {
        // Dismissal only happens while attached to a fragment manager; the state-loss variant
        // avoids the exception thrown after state is saved, and any other exception is printed
        // rather than rethrown.
        fragmentManager?.let {
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before readArguments, so a subclass can turn cancelling back on there.
        isCancelable = false
        arguments?.let { readArguments(it) }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen_transparent_bg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog starts, so gravity and width are set here; the
        // height is left unchanged.
        dialog?.window?.let {
            val attr = it.attributes
            attr.gravity = getGravity()
            if (isFullWidth()) {
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            // The changed attributes are assigned back to the window so they take effect.
            it.attributes = attr
        }
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        // Tracking is reported after initViews, so the subclass's views are already set up.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
    
    override fun show(manager: FragmentManager, tag: String?) {
        // Activity 状态已保存或已销毁时不调用 show
        if (!manager.isStateSaved && !manager.isDestroyed) {
            // When the check fails the call returns without showing, and the caller gets no
            // signal.
            super.show(manager, tag)
        }
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }


    /**
     * 清除缓存View
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedView(id: Int): View? {
        // On a miss the view is found and stored, so a second call with the same id skips
        // findViewById; a null result is not cached and is searched again next time.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

}
