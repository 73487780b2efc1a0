/*
 * Searches the drama SDK with the trimmed input and shows the first page of matches in a
 * three-column grid, with an empty-state text when nothing is found. The search button and the
 * keyboard search action run the same search, and a tapped result opens the detail page at episode
 * index 0.
 */
package com.quavafen.template.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.R
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.module.drama.DramaTabHotPlayAdapter
import com.quavafen.template.pangrowth.drama.DramaDetailActivity

/** 搜索：按标题在短剧库中查找，点击结果进入短剧详情 */
class SearchActivity : AppCompatActivity() {

    companion object {
        /**
         * Only one page of up to 50 matches is requested, and no further pages are loaded.
         */
        private const val PAGE_SIZE = 50

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private val adapter = DramaTabHotPlayAdapter()
    private lateinit var inputView: EditText
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        inputView = findViewById(R.id.et_search)
        emptyView = findViewById(R.id.tv_empty)
        findViewById<RecyclerView>(R.id.rv_result).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@SearchActivity.adapter
        }
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val drama = adapter.getItem(position)?.drama ?: return
                DramaDetailActivity.start(this@SearchActivity, drama, 0, "")
            }
        })
        findViewById<View>(R.id.btn_search).setOnClickListener { search() }
        // Returns true only for the search action, which marks that key as handled; other editor
        // actions return false and keep their default behaviour.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
    }

    private fun search() {
        val query = inputView.text.toString().trim()
        // Blank input, or an SDK that has not started successfully, leaves the current results and
        // the empty-state text unchanged.
        if (query.isEmpty() || !DPSdk.isInitSuccess()) return
        DPSdk.factory().searchDrama(query, 1, PAGE_SIZE, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                // An error is shown as no results, so the previous list is cleared and the empty
                // text appears.
                showResult(emptyList())
            }

            override fun onSuccess(dataList: List<DPDrama>?, extra: Map<String, Any?>?) {
                showResult(dataList.orEmpty())
            }
        })
    }

    private fun showResult(dramas: List<DPDrama>) {
        adapter.submitList(dramas.map { DramaTabDramaBean(it) })
        emptyView.visibility = if (dramas.isEmpty()) View.VISIBLE else View.GONE
    }
}
