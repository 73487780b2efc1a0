/*
 * Pages the episode picker. Each page's episode range comes from `setPageRanges` and its title
 * from `titles`. A tapped episode is loaded through `FixKsTubeUtils`, then passed on to the
 * listener set with `setOnPageClickListener`. `getItem` wires the adapter's listener into each new
 * page fragment. The page fragment builds a five-column grid of episode numbers from its
 * arguments.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.common.rv.SimpleAdapter
import com.quavafen.template.common.rv.SimpleViewHolder
import com.quavafen.template.kspage.utils.FixKsTubeUtils

/**
 * 选集弹窗的分页：每页一段集数（[setPageRanges]），点一集就播放它，再告诉 [setOnPageClickListener]。
 */
class DramaEpisodePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Its size is the page count. `pageRanges` needs an entry for each position from 0 to size-1.
     */
    val titles: MutableList<String> = ArrayList()
    private var pageRanges = SparseArray<IntArray>()
    private var onPageClick: ((Int) -> Unit)? = null

    fun setPageRanges(ranges: SparseArray<IntArray>) {
        pageRanges = ranges
    }

    /** [listener] 收到所选的集数 */
    fun setOnPageClickListener(listener: (Int) -> Unit) {
        onPageClick = listener
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment {
        // The entry is {start, end}, inclusive. A missing entry for a position leaves `range`
        // null.
        val range = pageRanges[position]
        // The listener is a field, not an argument, so it is set on each newly created page.
        return DramaEpisodePageFragment.newInstance(range[0], range[1]).also { page ->
            page.onEpisodeClick = { episode -> onPageClick?.invoke(episode) }
        }
    }
}

/** 选集的一页：第 start 到 end 集 */
class DramaEpisodePageFragment : Fragment() {

    var onEpisodeClick: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // An inclusive range: {1, 30} gives 30 episodes, and a start greater than the end gives
        // none.
        val episodes = (args.getInt(KEY_START)..args.getInt(KEY_END)).toList()
        val adapter = EpisodeAdapter(episodes)
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val episode = episodes[position]
                // The episode is loaded before the listener hears about it.
                FixKsTubeUtils.loadEpisode(episode)
                onEpisodeClick?.invoke(episode)
            }
        })
        return RecyclerView(inflater.context).apply {
            // Five episode numbers per row.
            layoutManager = GridLayoutManager(inflater.context, 5)
            this.adapter = adapter
        }
    }

    private class EpisodeAdapter(episodes: List<Int>) : SimpleAdapter<Int>(episodes) {
        override fun getLayoutRes(viewType: Int): Int = R.layout.item_drama_episode

        override fun convertItem(holder: SimpleViewHolder<Int>, position: Int, payload: List<Any>) {
            // Shows the episode number itself, not the list position.
            holder.findView<TextView>(R.id.tv_episode).text = getItem(position).toString()
        }
    }

    companion object {
        private const val KEY_START = "start"
        private const val KEY_END = "end"

        /**
         * Start and end are stored as arguments, so a recreated fragment still knows its range.
         */
        fun newInstance(start: Int, end: Int) = DramaEpisodePageFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_START, start)
                putInt(KEY_END, end)
            }
        }
    }
}
