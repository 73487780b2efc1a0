/*
 * Lists the unlocked favourites from CollectionDb in a vertical RecyclerView, and tapping a row
 * opens "/playlet/videoInfoActivity" with that VideoInfo and its path. videoList is the list the
 * adapter holds, so each refresh changes that one list in place and then notifies the adapter.
 * updateData runs from initData, on every onResume, and when true arrives on the
 * "key_is_add_default_drama" bus key. It empties the list at once, queries through
 * CollectionDb.executeAndForget, and posts a non-empty result back with MainThreadUtils.post.
 */
package com.obraren.variant_playlet.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.variant_playlet.adapter.MyCollectionAdapter
import com.obraren.variant_playlet.data.VideoInfo
import com.obraren.variant_playlet.databinding.FragmentPlayletCollectionBinding
import com.obraren.variant_playlet.db.CollectionDb
import com.obraren.variant_playlet.vm.CustomViewModel

@Route(path = "/playlet/collection")
class PlayLetCollectFragment : AbstractFragment<FragmentPlayletCollectionBinding>() {
    private val videoList =
        mutableListOf<VideoInfo>()
    /**
     * The adapter keeps this same list object, so videoList must be changed in place and never
     * replaced, or the adapter would go on showing the old list.
     */
    private var adapter = MyCollectionAdapter(videoList)
    private val viewModel by viewModels<CustomViewModel>()

    override fun initView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter
        // Position i indexes videoList directly, which works because the adapter's data is this
        // same list.
        adapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/playlet/videoInfoActivity")
                .withParcelable("mVideoInfo", videoList[i])
                .withString("mVideoPath", videoList[i].path).navigation()
        }
    }

    private fun updateData() {
        // The adapter is told at once, so rows already shown go even when no favourite is left.
        videoList.clear()
        adapter.notifyDataSetChanged()
        CollectionDb.executeAndForget {
            // A null or empty result posts nothing, so the list stays empty from the clear done
            // earlier.
            getUnlockedFavorites()?.let { collections ->
                if (collections.size > 0) {
                    MainThreadUtils.post {
                        // Clearing again here matters when two refreshes overlap, for example
                        // initData and then onResume. Without it the second posted result would be
                        // added after the first and every favourite would show twice.
                        videoList.clear()
                        videoList.addAll(collections)
                        adapter.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun initData() {
        updateData()
        BusUtils.observe(
            "key_is_add_default_drama", this,
            Boolean::class.java
        ) {
            // A false value leaves the list unchanged.
            if (it) {
                updateData()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentPlayletCollectionBinding {
        return FragmentPlayletCollectionBinding.inflate(inflater)
    }

}
