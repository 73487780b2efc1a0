/*
 * Builds its whole screen in code as one three-column RecyclerView, with no layout file. The
 * history is requested again on every resume, so coming back from playback refreshes the grid, and
 * a tap passes the record's own index as the starting episode.
 */
package com.quavafen.template.pangrowth.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.module.drama.DramaTabHotPlayAdapter

/** 观看历史：短剧 SDK 记下的播放记录，点击从看到的一集继续播放 */
class DramaHistoryViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Only the first page of up to 100 records is requested, so older history is not shown.
         */
        private const val PAGE_SIZE = 100

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DramaHistoryViewActivity::class.java))
        }
    }

    private val adapter = DramaTabHotPlayAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@DramaHistoryViewActivity.adapter
        })
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A position with no item, or an item without a drama, ends the tap with no
                // navigation.
                val drama = adapter.getItem(position)?.drama ?: return
                DramaDetailActivity.start(this@DramaHistoryViewActivity, drama, drama.index, "")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Before the SDK has started successfully no request is made, so the grid keeps the list
        // it already had.
        if (!DPSdk.isInitSuccess()) return
        DPSdk.factory().requestDramaHistory(1, PAGE_SIZE, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {}

            override fun onSuccess(dataList: List<DPDrama>?, extra: Map<String, Any?>?) {
                adapter.submitList(dataList.orEmpty().map { DramaTabDramaBean(it) })
            }
        })
    }
}
