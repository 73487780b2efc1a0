/*
 * Turns the category list into pager pages, one DramaCategoryFragment per entry, with the same
 * column count on every page.
 */
package com.quavafen.template.module.drama.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.template.bean.DramaPagerCategoryBean
import com.quavafen.template.module.drama.DramaCategoryFragment

/** 首页分类页：每个分类一页，按 [spanCount] 列排列该分类的短剧 */
class DramaHomeAdapter(
    private val spanCount: Int,
    private val categories: List<DramaPagerCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    /**
     * It passes only the category name at position, so two entries with the same name show the
     * same content.
     */
    override fun createFragment(position: Int): Fragment =
        DramaCategoryFragment.newInstance(categories[position].name, spanCount)
}
