/*
 * Hosts the tabs in a ViewPager with a row of text tabs below it. The `tabs` list defines both
 * page order and tab order. Tapping a tab changes the pager page. The page-change listener then
 * marks that tab selected. The Kuaishou SDK and its drama-page listener are set up before
 * `super.onCreate`.
 */
package com.quavafen.template.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwad.sdk.api.KsAdSDK
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityMainBinding
import com.quavafen.template.module.drama.DramaHomeFragment
import com.quavafen.template.kspage.vm.KSViewModel
import com.quavafen.template.module.drama.DramaTabFragment
import unnamed.RouteConstants

/**
 * 主页：承载各个 Tab 页面，底部标签切换
 */
@Route(path = RouteConstants.MAIN_PAGE)
class MainActivity : AbstractActivity<ActivityMainBinding>() {

    /**
     * `create` builds the page's fragment whenever the adapter needs a new instance.
     */
    private class Tab(val title: Int, val create: () -> Fragment)

    /**
     * List position is the page index. The third page comes from the Kuaishou SDK's drama page
     * loader.
     */
    private val tabs = listOf(
        Tab(R.string.tab_home) { DramaHomeFragment.newInstance() },
        Tab(R.string.tab_drama) { DramaTabFragment.newInstance() },
        Tab(R.string.tab_ks_drama) { KsAdSDK.getLoadManager().loadTubePage() },
    )

    private val ksViewModel by viewModels<KSViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 快手 SDK 与短剧页的监听在本页的 Fragment 创建之前就位
        ksViewModel.initSdk()
        ksViewModel.registerTube()
        // Fragment restoration happens inside `super.onCreate`, so this setup must come first.
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    @Suppress("DEPRECATION")
    override fun initView() {
        // The limit equals the tab count, so every page stays alive while switching.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = tabs.size

            // `FragmentPagerAdapter` calls this only when no fragment for the position is already
            // in the manager.
            override fun getItem(position: Int) = tabs[position].create()
        }
        // Tab views are added in list order, so child i of the tab bar matches page i. `selectTab`
        // relies on this.
        tabs.forEachIndexed { position, tab ->
            binding.tabBar.addView(TextView(this).apply {
                setText(tab.title)
                gravity = Gravity.CENTER
                setTextColor(resources.getColorStateList(R.color.tab_text, theme))
                // Changing the current item fires `onPageSelected`, which updates the tab state.
                setOnClickListener { binding.viewPager.currentItem = position }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // The listener does not fire for the initial page, so the first tab is marked here.
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        for (i in 0 until binding.tabBar.childCount) {
            // Exactly one child is selected; the colour state list turns that into the selected
            // text colour.
            binding.tabBar.getChildAt(i).isSelected = i == position
        }
    }
}
