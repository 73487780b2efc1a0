/*
 * Shows one category's dramas in a grid, loaded from the content SDK by category name. newInstance
 * stores the category and column count as arguments. onViewCreated wires item clicks to the detail
 * page and then requests the first page, and a success result replaces the adapter's list.
 */
package com.quavafen.template.module.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.pangrowth.drama.DramaDetailActivity

/** 首页的一个分类页：该分类的短剧，点击进入短剧详情 */
class DramaCategoryFragment : Fragment() {

    companion object {
        private const val ARG_CATEGORY = "category"
        private const val ARG_SPAN_COUNT = "span_count"
        /**
         * Only page 1 is requested, so a category with more than 100 dramas shows its first 100.
         */
        private const val PAGE_SIZE = 100

        fun newInstance(category: String?, spanCount: Int) = DramaCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY, category)
                putInt(ARG_SPAN_COUNT, spanCount)
            }
        }
    }

    /**
     * The adapter is created once per fragment instance and reused by every view this fragment
     * creates.
     */
    private val adapter = DramaTabHotPlayAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // A missing span argument reads as 0 and becomes 1 column, because GridLayoutManager
            // needs at least one span.
            layoutManager = GridLayoutManager(context, requireArguments().getInt(ARG_SPAN_COUNT).coerceAtLeast(1))
            adapter = this@DramaCategoryFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clicks on rows without an item or without a drama are ignored.
                val drama = adapter.getItem(position)?.drama ?: return
                DramaDetailActivity.start(requireContext(), drama, 0, "")
            }
        })
        // With no category or an uninitialized SDK, no request is made and the grid stays empty.
        val category = requireArguments().getString(ARG_CATEGORY) ?: return
        if (!DPSdk.isInitSuccess()) return
        DPSdk.factory().requestDramaByCategory(category, 1, PAGE_SIZE, object : IDPWidgetFactory.DramaCallback {
            // Errors are ignored, so the list keeps whatever it showed before.
            override fun onError(code: Int, msg: String?) {}

            override fun onSuccess(dataList: List<DPDrama>?, extra: Map<String, Any?>?) {
                // A null result becomes an empty list, which clears the grid.
                adapter.submitList(dataList.orEmpty().map { DramaTabDramaBean(it) })
            }
        })
    }
}
