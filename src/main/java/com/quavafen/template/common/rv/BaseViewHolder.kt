/*
 * Links a row, and any child views it opts in, to the listeners stored on its adapter. The row
 * click and long click are set up at construction, while child views opt in through
 * setClickListener and setLongClickListener, which return the holder for chaining. Each dispatch
 * looks up the adapter's listener when the event fires, so listeners set after binding still
 * apply, and clicks are also reported to SensorsDataAutoTrackHelper.
 */
package com.quavafen.template.common.rv

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseViewHolder<T>(
    view: View, private val adapter: BaseAdapter<T, out BaseViewHolder<T>>
) : RecyclerView.ViewHolder(view), View.OnLongClickListener {

    private val context: Context = view.context

    /**
     * The position is read when the click happens, so it can be RecyclerView.NO_POSITION if the
     * holder is no longer bound.
     */
    init {
        itemView.setOnClickListener { view -> dispatchClick(this, view) }
        itemView.setOnLongClickListener(this)
    }

    fun getContext(): Context = context

    abstract fun bindView(position: Int, payloads: List<Any>)

    @CallSuper
    override fun onLongClick(v: View): Boolean {
        // Returning false when no listener is set leaves the long click unconsumed.
        return getAdapter().getItemLongClickListener()?.onItemLongClick(v, adapterPosition) ?: false
    }

    open fun getAdapter(): BaseAdapter<T, out BaseViewHolder<T>> = adapter

    fun setClickListener(
        view: View, childPosition: Int? = null
    ): BaseViewHolder<T> =
        this.apply {
            // A given childPosition is fixed. Without one, the adapter position is read when the
            // click fires.
            view.setOnClickListener { v -> dispatchChildClick(this, childPosition ?: adapterPosition, v) }
        }

    fun setLongClickListener(
        view: View
    ): BaseViewHolder<T> =
        this.apply {
            view.setOnLongClickListener { v -> dispatchChildLongClick(this, v) }
        }

    companion object {
        @SensorsDataInstrumented
        private fun dispatchClick(holder: BaseViewHolder<*>, view: View) {
            // The listener runs first, and the analytics call runs even when no listener is set.
            holder.getAdapter().getItemClickListener()?.onItemClick(view, holder.adapterPosition)
            
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun dispatchChildLongClick(
            holder: BaseViewHolder<*>, view: View
        ): Boolean {
            // Uses the holder's adapter position, not a child position, and returns false when no
            // listener is set.
            return holder.getAdapter().getItemChildLongClickListener()?.onItemChildLongClick(
                view, holder.adapterPosition
            ) ?: false
        }

        @SensorsDataInstrumented
        private fun dispatchChildClick(holder: BaseViewHolder<*>, position: Int, view: View) {
            holder.getAdapter().getItemChildClickListener()?.onItemChildClick(view, position)
            
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
