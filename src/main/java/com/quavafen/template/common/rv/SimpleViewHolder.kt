/*
 * Holds one item view and finds child views by id through a SparseArray created on first use,
 * throwing when an id is absent; bindView performs no binding of its own, leaving it to
 * subclasses.
 */
package com.quavafen.template.common.rv

import android.util.SparseArray
import android.view.View
import com.quavafen.template.StringCipher

/**
 * 默认 ViewHolder 实现
 */
open class SimpleViewHolder<T> constructor(
    view: View,
    adapter: BaseAdapter<T, out BaseViewHolder<T>>
) : BaseViewHolder<T>(
    view,
    adapter
) {

    /**
     * 视图缓存，使用 SparseArray 降低内存占用
     */
    private var viewCache: SparseArray<View>? = null

    /**
     * 通过 ID 查找并缓存视图
     *
     * @param viewId 视图 ID
     * @return 对应的视图实例
     */
    fun <V : View> findView(viewId: Int): V {
        val cache = viewCache ?: SparseArray<View>().also { viewCache = it }
        var view = cache[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            // A miss stores null too, so an absent id is looked up again on each call.
            cache.put(viewId, view)
        }
        if (view == null) {
            val exception = NullPointerException(StringCipher.encode(""))
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
            throw exception
        }
        for (i in 0 until 10) {
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        @Suppress("UNCHECKED_CAST")
        return view as V
    }

    /**
     * 绑定数据到视图，子类可重写此方法
     *
     * @param position 数据位置
     * @param payload 有效载荷
     */
    override fun bindView(position: Int, payload: List<Any>) {
        for (i in 0 until 10) {
        }
    }

}
