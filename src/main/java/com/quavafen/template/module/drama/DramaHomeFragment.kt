/*
 * Drives a short-drama home screen: lazy loading asks the drama view model for categories, and its
 * observer builds a ViewPager2 of category pages plus a horizontal label strip, kept in step
 * through selectedPosition and each category's isSelect flag. A collapsing app bar switches
 * between a hidden title with a 10dp content margin and a shown title with a 48dp margin as it
 * scrolls. View-model observers and EventBus keys refresh user info, the lottery card and a
 * spinning loading overlay. One key can open a sign-in web page; for users whose new-user
 * withdrawal is finished, a reward ad is loaded two seconds later unless one was already shown.
 */
package com.quavafen.template.module.drama

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.tools.base.utils.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.quavafen.template.bean.DramaPagerCategoryBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentDramaHomeBinding
import com.quavafen.template.module.drama.adapter.DramaHomeAdapter
import com.quavafen.template.module.drama.adapter.DramaHomeLabelAdapter
import com.quavafen.template.module.drama.viewmodel.DramaHomeViewModel
import com.quavafen.template.module.web.WebLauncher
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdCallbackListener
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.pangrowth.drama.DramaTabRepository
import com.quavafen.template.search.SearchActivity
import com.tools.base.fragment.LazyAbstractFragment
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.hideView
import com.tools.base.utils.ext.showView
import com.tools.base.utils.ext.toPx
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.utils.ScreenUtils2
import com.obraren.tool.utils.SpUtils
import com.youth.banner.util.LogUtils

import java.util.ArrayList

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DimenUtils
import unnamed.RedPacketGate

class DramaHomeFragment : LazyAbstractFragment<FragmentDramaHomeBinding>() {

    /**
     * Replaced whole by each non-null categories emission. Pages and labels both index into this
     * list, so a category's page position and label position are the same number.
     */
    private var categories: List<DramaPagerCategoryBean> = ArrayList()
    private var adapter: DramaHomeAdapter? = null
    /**
     * Created on the first initLabelList call and reused on later category loads.
     */
    var labelAdapter: DramaHomeLabelAdapter? = null
    /**
     * Index of the current category, updated when pager scrolling settles or a label is tapped.
     */
    private var selectedPosition = 0
    private val dramaViewModel by viewModels<DramaHomeViewModel>()
    private val withDrawViewModel by viewModels<WithDrawViewModel>()
    private val lotteryViewModel by viewModels<LotteryViewModel>()
    private val tag = StringCipher.decrypt("")

    /**
     * While this equals 2, an app-bar offset of 0 restores the expanded look; the listener only
     * increments it when it differs from 2.
     */
    private var offsetChangeCount = 2

    /**
     * Status bar height plus 50dp; once the app bar has scrolled at least this far, the collapsed
     * title is shown. Lazy because requireContext needs the fragment attached.
     */
    private val showToolBarContentVerticalOffset by lazy {
        ScreenUtils2.statusBarHeight(requireContext().resources) + DimenUtils.dp(50f)
    }

    override fun onFirstVisible() {
    }

    /**
     * Holds the reward-ad worker so the load callback can show it and onDestroyView can destroy
     * it.
     */
    private var adWorker: AdWorker? = null

    private val recentlyPlayAdapter = DramaTabRecentlyPlayAdapter()
    /**
     * Stops openSignInPage from launching the page more than once per fragment instance, whatever
     * the stored open count says.
     */
    private var signInOpened = false

    /**
     * Releases the ad worker and stops the spinner animator, which refers to a view in the
     * hierarchy being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adWorker?.destroy()
        cancelRotation()
    }

    /**
     * Runs on every return to visibility: reloads the recently played list, user info and lottery
     * info, toggles the tip from a stored boolean and lets the floating view animate again.
     */
    override fun onVisible() {
        super.onVisible()
        EventTracker.trackEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
        refreshRecentlyPlay()
        withDrawViewModel.loadUserInfo()
        lotteryViewModel.loadLotteryInfo()

        // The stored flag defaults to false, so the tip stays hidden until true is written.
        if (SpUtils.getBoolean(StringCipher.decrypt(""), false)) {
            binding.tipView.showView()
        } else {
            binding.tipView.hideView()
        }

        binding.funFloatView.setCanAnim(true)
    }

    /**
     * Pauses the floating view's animation while the fragment is hidden; onVisible turns it back
     * on.
     */
    override fun onInvisible() {
        super.onInvisible()
        binding.funFloatView.setCanAnim(false)
    }

    /**
     * Wires only views that do not depend on data; the pager and label strip are built later, when
     * categories arrive in createObserver.
     */
    override fun initView() {
        binding.searchView.setOnClickListener {
            EventTracker.trackSearch(StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""))
            SearchActivity.start(requireContext())
        }

        // The earn view shows only while the red-packet gate is closed.
        if (RedPacketGate.isOpen()) {
            binding.earnView.hideView()
        } else {
            binding.earnView.showView()
        }

        // Sets the expanded look before the offset listener is attached, so the first layout
        // matches an offset of 0.
        setToolbarExpanded(true)
        setupStatusBarAndAppBar()
        setupRecentlyPlayClick()

        binding.fun360View.setClickAction(activity)
        binding.funFloatView.apply {
            setClickAction(activity)
            moveToRandomPosition()
        }

    }

    /**
     * An empty repository list leaves the adapter's previous items in place instead of clearing
     * them.
     */
    private fun refreshRecentlyPlay() {
        val list = DramaTabRepository.getRecentlyPlayList()
        if (list.isNotEmpty()) {
            recentlyPlayAdapter.submitList(list)
        }
    }

    private fun setupRecentlyPlayClick() {
        binding.recentRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recentRecycler.adapter = recentlyPlayAdapter
        recentlyPlayAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = recentlyPlayAdapter.getItem(position)
                // A click whose position has no item is ignored.
                item?:return

                EventTracker.trackClick(StringCipher.decrypt(""), StringCipher.decrypt(""))
                EventTracker.trackEvent(StringCipher.decrypt(""),
                    StringCipher.decrypt(""), null, item.drama.title)
                DramaDetailActivity.start(requireContext(), item.drama, 0, StringCipher.decrypt(""))
            }
        })
    }

    /**
     * Builds a fresh pager adapter over the current categories on each emission. When scrolling
     * settles, the callback clears isSelect on every category, sets it on the current page,
     * redraws the labels and scrolls the strip to that label, so swipes and label taps end in the
     * same state.
     */
    private fun setupViewPager() {
        adapter = DramaHomeAdapter(1, categories, this)
        binding.viewPager.apply {
            this.adapter = this@DramaHomeFragment.adapter
            // Keeps one neighbouring page on each side alive.
            offscreenPageLimit = 1
            this.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        selectedPosition = binding.viewPager.currentItem
                        for (i in categories.indices) {
                            categories[i].isSelect = false
                        }
                        categories[selectedPosition].isSelect = true
                        labelAdapter?.notifyDataSetChanged()
                        binding.labelRecycler
                            .scrollToPosition(selectedPosition)
                    }
                }
            })
            // The later setCurrentItem(0) wins, so the pager opens on the first category;
            // selectedPosition follows once scrolling settles.
            currentItem = selectedPosition
            setCurrentItem(0)
        }
    }

    private fun setupStatusBarAndAppBar() {
        // With no activity this returns early, which also skips attaching the offset listener.
        val activity = activity?:return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        }
        // verticalOffset is 0 when fully expanded and negative while collapsing, so abs gives the
        // distance scrolled. At 0 the title hides and the margin becomes 10dp; once the distance
        // reaches showToolBarContentVerticalOffset the title shows and the margin becomes 48dp.
        // Between the two nothing changes, so the last state stays.
        binding.appBarLayout.addOnOffsetChangedListener { layout, verticalOffset ->
            if (offsetChangeCount == 2 && verticalOffset == 0) {
                binding.toolbarTitle.hideView()
                val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 10.toPx()
                binding.contentLayout.layoutParams = layoutParams
            } else if (abs(verticalOffset) >= showToolBarContentVerticalOffset) {
                binding.toolbarTitle.showView()
                val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 48.toPx()
                binding.contentLayout.layoutParams = layoutParams
            }
            if (offsetChangeCount != 2 && verticalOffset == 0) {
                offsetChangeCount++
            }

        }
    }

    /**
     * true shows and expands the app bar with the title hidden; false hides it and shows the
     * title. The 10dp and 48dp margins match the offset listener's values and must change
     * together.
     */
    private fun setToolbarExpanded(expanded: Boolean) {
        if (expanded) {
            binding.appBarLayout.showView()
            binding.appBarLayout.setExpanded(true)
            binding.toolbarTitle.hideView()

            val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 10.toPx()
            binding.contentLayout.layoutParams = layoutParams
        } else {
            binding.appBarLayout.hideView()
            binding.appBarLayout.setExpanded(false)
            binding.toolbarTitle.showView()

            val layoutParams = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 48.toPx()
            binding.contentLayout.layoutParams = layoutParams
        }
    }

    /**
     * Labels get base_dp_8 before the first item and after the last, and no right gap elsewhere,
     * so only the two ends of the strip are padded.
     */
    private fun initLabelList() {
        if (labelAdapter == null) {
            labelAdapter = DramaHomeLabelAdapter(requireContext(), categories)
        }
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val size = resources.getDimension(R.dimen.base_dp_8).toInt()
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = size
                }
                // With no label adapter the check yields null rather than true, so the right gap
                // falls to 0.
                if (labelAdapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } == true) {
                    outRect.right = size
                } else {
                    outRect.right = 0
                }
            }
        }
        binding.labelRecycler.apply {
            this.layoutManager = layoutManager
            addItemDecoration(decoration)
            adapter = labelAdapter
        }
        labelAdapter?.setOnLabelClickListener(object : DramaHomeLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(position: Int, bean: DramaPagerCategoryBean) {
                EventTracker.trackCategoryClick(StringCipher.decrypt(""), StringCipher.decrypt(""), bean.name)
                EventTracker.trackEvent(StringCipher.decrypt(""),
                    StringCipher.decrypt(""), null, bean.name)
                // Tapping a label only moves the pager; the pager's settle callback then updates
                // isSelect and scrolls the strip.
                binding.viewPager.currentItem = position
                selectedPosition = position
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDramaHomeBinding {
        // Inflates without the container, so the root gets no layout params from a parent.
        return FragmentDramaHomeBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun createObserver() {
        // Null emissions are skipped; each non-null list rebuilds the pager and labels and then
        // redraws both adapters.
        dramaViewModel.categoriesLiveData.observe(this) {
            it ?: return@observe
            this.categories = it
            setupViewPager()
            initLabelList()
            adapter?.notifyDataSetChanged()
            labelAdapter?.notifyDataSetChanged()
        }

        EventBus.observeInt(StringCipher.decrypt(""), this) {
            LogUtils.e(StringCipher.decrypt("") + tag)
            withDrawViewModel.loadUserInfo()
            // Both user-info panels are cleared before the reload, so old values are not shown
            // while it runs.
            binding.userInfoTop.clear()
            binding.userInfoBottom.clear()
            withDrawViewModel.refresh()
        }

        withDrawViewModel.userInfoLiveData.observe(this) {
            binding.userInfoTop.bindUserInfo(it, StringCipher.decrypt(""))
            binding.userInfoBottom.bindUserInfo(it, StringCipher.decrypt(""))
            // The earn view reports loading through this callback: true shows the overlay and
            // starts the spinner, false hides it and stops the spinner.
            binding.earnView.bind(activity, it) { loading ->
                if (loading) {
                    binding.loadingLayout.root.showView()
                    startRotation(binding.loadingLayout.ivLoading)
                } else {
                    binding.loadingLayout.root.hideView()
                    cancelRotation()
                }
            }
        }

        lotteryViewModel.lotteryData.observe(this) {
            binding.lotteryCard.render(it)
        }

        EventBus.observeInt(StringCipher.decrypt(""), this) {
            LogUtils.e(StringCipher.decrypt("") + tag)
            withDrawViewModel.loadUserInfo()
        }

        EventBus.observeString(StringCipher.decrypt(""), this) {
            // Opens sign-in only when the session flag is set and the stored open count is under
            // 2. For example, a count of 1 opens the page and raises the count to 2, after which
            // this event is ignored.
            if (AppPrefs.isSessionFlag) {
                if (AppPrefs.openSigninPageCount < 2) {
                    openSignInPage()
                }
            }
        }

        EventBus.observeInt(StringCipher.decrypt(""), this) {
            LogUtils.e(StringCipher.decrypt("") + tag)
            withDrawViewModel.refresh()
        }

        // Starts one refresh as soon as the observers are registered, so withdraw data loads
        // without waiting for an event.
        withDrawViewModel.refresh()

        EventBus.observeString(StringCipher.decrypt(""), this) {
            LogUtils.e(StringCipher.decrypt("") + tag)
            if (AppPrefs.isNewUserWithdraw) {
                EventTracker.trackEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
                NewWithDrawActivity.start(requireContext())
            }
        }

        EventBus.observeInt(StringCipher.decrypt(""), this) {
            LogUtils.e(StringCipher.decrypt("") + tag)
            // A value of 1 shows the loading overlay; any other value hides it.
            if (it == 1) {
                binding.loadingLayout.root.showView()
                startRotation(binding.loadingLayout.ivLoading)
            } else {
                binding.loadingLayout.root.hideView()
                cancelRotation()
            }
        }
    }

    /**
     * Loads categories when the base class triggers lazy loading; the result reaches the
     * categoriesLiveData observer.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        dramaViewModel.loadData()

    }

    /**
     * Raises the stored open count after each launch. For users whose new-user withdrawal is
     * finished, it waits 2000 ms in lifecycleScope and then loads the reward ad unless the stored
     * flag says one was shown. The wait is cancelled if the fragment is destroyed first.
     */
    private fun openSignInPage() {
        if (signInOpened) return
        signInOpened = true
        //签到
        WebLauncher.launch(requireContext(), ApiUrls.url(StringCipher.decrypt("")), true, false, "", true, false)
        AppPrefs.openSigninPageCount ++
        if (AppPrefs.isNewUserFinishedWithdraw) {
            EventTracker.trackEvent(StringCipher.decrypt(""), StringCipher.decrypt(""))
            lifecycleScope.launch {
                delay(2000)
                if (AppPrefs.isSignInAdShown) return@launch
                loadRewardAd()
            }
        }
    }

    /**
     * Shows the ad on the top activity, which after the sign-in launch may differ from this
     * fragment's activity, and returns when there is none. The ad is shown as soon as loading
     * completes.
     */
    private fun loadRewardAd() {
        val request = SceneAdRequest(StringCipher.decrypt(""))
        val activity = ActivityUtils.getTopActivity()?:return

        adWorker = AdWorker(activity, request, AdWorkerParams(), object : AdCallbackListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adWorker?.showAd(activity)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
            }

            override fun onAdShowed() {
                super.onAdShowed()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }
        })
        adWorker?.load()
        adWorker?.trackMGet()

        // The flag is set once loading starts, not when the ad shows, so a failed load still
        // counts and later sign-ins do not try again.
        AppPrefs.isSignInAdShown = true
    }


    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Cancels any running animator first, so repeated loading events keep a single spinner: one
     * linear 0 to 360 turn every 3000 ms, repeated until cancelRotation.
     */
    private fun startRotation(view: ImageView) {
        rotateAnimator?.cancel()
        rotateAnimator = ObjectAnimator.ofFloat(view, StringCipher.decrypt(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator?.start()
    }

    /**
     * Cancels and drops the animator; does nothing when none is running.
     */
    private fun cancelRotation() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    companion object {

        fun newInstance(): DramaHomeFragment {
            return DramaHomeFragment()
        }
    }
}
