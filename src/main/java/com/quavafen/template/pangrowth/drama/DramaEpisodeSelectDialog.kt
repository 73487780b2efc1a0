/*
 * Shows a bottom sheet that splits the current drama's episodes into pages of 30, one ViewPager
 * page and one tab per page, and opens on the page holding the saved current episode. The base
 * sheet's initViews builds pageRanges first, then selectedIndex, then the pager and tabs, because
 * the adapter and the tab colouring read both. Page titles and ranges are both derived from
 * DramaApiHelper.userDramaMsg, which also drives the update-count text. Tapping an episode page
 * dismisses the sheet, and onResume sends tracking events each time the sheet is shown.
 */
package com.quavafen.template.pangrowth.drama

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.tools.base.utils.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.quavafen.template.common.BaseBottomSheet
import com.quavafen.template.databinding.DialogDramaEpisodeSelectBinding
import com.quavafen.template.pangrowth.DramaApiHelper
import com.obraren.tool.utils.SpUtils

class DramaEpisodeSelectDialog : BaseBottomSheet() {

    private lateinit var binding: DialogDramaEpisodeSelectBinding
    /**
     * Maps view ids to views; filled by findCachedView and emptied in onDestroyView.
     */
    private var viewCache2: MutableMap<Int, View> = mutableMapOf()

    /**
     * 存储段落范围的映射
     * key: 段落索引 (0, 1, 2, ...)
     * value: 该段落的 [start, end] 范围
     */
    private var pageRanges = SparseArray<IntArray>()

    /**
     * ViewPager适配器
     */
    private lateinit var pagerAdapter: DramaEpisodePagerAdapter

    /**
     * 分页标题列表（延迟初始化）
     */
    private val pageTitleList: ArrayList<String> by lazy {
        // Built once, on first access; if userDramaMsg has no value the list stays empty.
        ArrayList<String>().apply {
            DramaApiHelper.userDramaMsg.value?.let { dramaMsg ->
                val totalEpisodes = dramaMsg.totalEpisodes()
                // Ceiling division by 30, e.g. 65 episodes gives 2 + 1 = 3 pages.
                val pageCount = (totalEpisodes / 30 +
                        if (totalEpisodes % 30 > 0) 1 else 0)

                for (i in 1..pageCount) {
                    // Only the last page ends at the real total, so 65 episodes give titles for
                    // 1–30, 31–60 and 61–65.
                    add(if (i == pageCount) {
                        String.format(
                            StringCipher.decrypt(""),
                            (i - 1) * 30 + 1,
                            DramaApiHelper.userDramaMsg.value!!.totalEpisodes()
                        )
                    } else {
                        String.format(
                            StringCipher.decrypt(""),
                            (i - 1) * 30 + 1,
                            i * 30
                        )
                    })
                }
            }
        }
    }

    /**
     * 当前选中的索引
     */
    private var selectedIndex = 0

    /**
     * Returns 0-based page index to an inclusive 1-based [start, end] episode range, e.g. 65
     * episodes give 0→[1,30], 1→[31,60], 2→[61,65]; with 0 episodes the loop runs over 1..0 and
     * the result is empty.
     */
    private fun buildPageRanges(): SparseArray<IntArray> {
        if (DramaApiHelper.userDramaMsg.value == null) {
            dismiss()
        }
        val ranges = SparseArray<IntArray>()
        val totalEpisodes = DramaApiHelper.userDramaMsg.value!!.totalEpisodes()
        val pageCount = (totalEpisodes / 30 +
                if (totalEpisodes % 30 > 0) 1 else 0)

        for (i in 1..pageCount) {
            val start = (i - 1) * 30 + 1
            val end = if (i == pageCount) {
                DramaApiHelper.userDramaMsg.value!!.totalEpisodes()
            } else {
                i * 30
            }

            ranges.put(i - 1, intArrayOf(start, end))
        }

        return ranges
    }

    /**
     * Finds the page whose range contains the saved episode, e.g. episode 45 falls in [31,60] and
     * gives page 1; with no current drama the episode is 0, no range matches and page 0 is
     * returned.
     */
    private fun findCurrentPageIndex(): Int {
        val drama = DramaApiHelper.getCurrentDrama()
        val currentEpis = if (drama == null) {
            0
        } else {
            // The saved episode is read per drama id and defaults to 1 when none is stored.
            SpUtils.getInt(StringCipher.decrypt("") + drama.id, 1)
        }

        var currentPage = 0
        // Any exception while scanning leaves the result at page 0.
        try {
            // Iterates by position and reads the page index through keyAt rather than assuming
            // keys run 0..size-1.
            for (i in 0 until pageRanges.size()) {
                val pageIndex = pageRanges.keyAt(i)
                val range = pageRanges[pageIndex]
                val startIndex = range[0]
                val endIndex = range[1]
                if (currentEpis in startIndex..endIndex) {
                    currentPage = pageIndex
                    break
                }
            }
        } catch (e: Exception) {
        }

        return currentPage
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val window = dialog.window
        if (window != null) {
            // 透明背景且不使用遮罩
            window.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.setDimAmount(0f)
        }
        return dialog
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (DramaApiHelper.userDramaMsg.value == null) {
            dismiss()
            return
        }
        // These two steps must precede setupListeners, which builds the adapter and tabs from
        // pageRanges and selectedIndex.
        pageRanges = buildPageRanges()
        // 计算正确的选中索引
        selectedIndex = findCurrentPageIndex()
        setupListeners()

        // 设置标题（如果有当前剧集）
        DramaApiHelper.getCurrentDrama()?.let {
            binding.titleText.text = it.title
        }

        // The dialog is the lifecycle owner, so the count text is refreshed on every non-null
        // emission while the sheet is active.
        DramaApiHelper.userDramaMsg.observe(this@DramaEpisodeSelectDialog) {
            it?.let {
                binding.updateNumText.text = getString(R.string.drama_episode_select_update_num).format(it.totalEpisodes())
            }
        }
    }

    override fun shouldExpandSheet(): Boolean = true

    /**
     * 设置点击监听器
     */
    private fun setupListeners() {
        binding.apply {
            // Calls the private no-argument initViews, not the base-class override.
            initViews()

            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Only non-null lookups are cached, so an id that is not found is searched again on the next
     * call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache2[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache2[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    /**
     * 创建内容视图
     */
    override fun createContentView(inflater: LayoutInflater): View {
        binding = DialogDramaEpisodeSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Replaces each tab's label with a TextView carrying the same text; the text exists only after
     * setupWithViewPager has created tabs from the adapter titles.
     */
    private fun createTabs() {
        val tabCount = pageTitleList.size
        // 为每个Tab设置自定义文本视图
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val textView = TextView(requireContext()).apply {
                textSize = 16f
                // 初始颜色按是否选中区分
                if (i == selectedIndex) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_select_episode_title_selected))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.color_select_episode_title_normal))
                }

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                text = tab?.text
            }

            // 设置自定义视图
            tab?.customView = textView
        }
    }

    /**
     * 设置TabLayout
     */
    private fun setupTabLayout() {
        binding.tabLayout.apply {
            // 关联TabLayout和ViewPager
            setupWithViewPager(binding.viewPager)

            createTabs()

            // 设置默认选中的Tab
            getTabAt(selectedIndex)?.select()

            addTabListener()
        }
    }

    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selection and unselection swap the colours of the custom TextView set in createTabs.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { customView ->
                    (customView as TextView).selectTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { customView ->
                    (customView as TextView).unselectTab()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 设置ViewPager
     */
    private fun setupViewPager() {
        // Titles and ranges come from the same 30-episode split, so tab i matches page i.
        pagerAdapter = DramaEpisodePagerAdapter(childFragmentManager).apply {
            titles.apply {
                clear()
                addAll(pageTitleList)
            }
            setPageRanges(pageRanges)
            // 设置页面点击监听器
            setOnPageClickListener { page ->
                // 页面点击后关闭当前弹窗
                dismiss()
            }
        }

        binding.viewPager.setCurrentItem(selectedIndex)
        this.pagerAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = this.pagerAdapter
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // The pager must have its adapter before the TabLayout is linked to it.
        setupViewPager()
        setupTabLayout()
    }

    /**
     * Both helpers accept a null receiver and do nothing in that case.
     */
    private fun TextView?.unselectTab() {
        this?.setTextColor(ContextCompat.getColor(context, R.color.color_select_episode_title_normal))
    }

    private fun TextView?.selectTab() {
        this?.setTextColor(ContextCompat.getColor(context, R.color.color_select_episode_title_selected))
    }

    /**
     * 页面恢复时触发弹窗显示埋点
     */
    override fun onResume() {
        super.onResume()
        // 触发弹窗显示(PV)事件
        EventTracker.trackPageEvent(
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )

        // 获取当前剧集信息并触发剧集PV事件
        DramaApiHelper.getCurrentDrama()?.let { drama ->
            val dramaTitle = drama.title
            EventTracker.trackDramaEvent(
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                dramaName = dramaTitle
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views once the view hierarchy they belong to is destroyed.
        clearViewCache()
    }

    companion object {
        private val TAG = StringCipher.decrypt("")

        @JvmField
        val KEY_DRAMA_ID = StringCipher.decrypt("")

        @JvmField
        val KEY_EPISODE_INDEX = StringCipher.decrypt("")

        /**
         * Creates a fresh instance on each call, shows it under a fixed tag and returns it.
         */
        fun show(fragmentManager: FragmentManager): DramaEpisodeSelectDialog {
            val dialog = DramaEpisodeSelectDialog()
            dialog.show(fragmentManager, StringCipher.decrypt(""))
            return dialog
        }
    }
}
