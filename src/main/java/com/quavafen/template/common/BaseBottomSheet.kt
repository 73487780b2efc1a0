/*
 * Base class for bottom-sheet dialogs: a subclass supplies the content view and sets up its
 * widgets, while this class reads the arguments, applies a fixed style and can lock the sheet
 * open. The lifecycle runs readArguments in onCreate, then createContentView, initViews once the
 * view exists, and expandBottomSheet in onStart. Views found by id are cached in viewCache, which
 * is emptied in onDestroyView so lookups never return views from a destroyed hierarchy.
 */
package com.quavafen.template.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavafen.template.R

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    //view缓存
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    abstract fun createContentView(inflater: LayoutInflater): View?

    open protected fun readArguments(arguments: Bundle?) {}
    open protected fun shouldExpandSheet(): Boolean {
        return false
    }

    private fun expandBottomSheet() {
        if (shouldExpandSheet()) {
            // The Material sheet container is looked up from the dialog, which exists by onStart;
            // if either is missing nothing happens.
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Turning off dragging stops the user from swiping the expanded sheet down.
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate, and only when the bundle is non-null.
        arguments?.let { readArguments(it) }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_NoWiredStrapInNavigationBar)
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
        expandBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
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
