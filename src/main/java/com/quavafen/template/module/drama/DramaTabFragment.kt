/*
 * Shows a two-column grid of dramas, a horizontal row of recently played dramas and a banner ad
 * that reloads on a timer. initData watches two LiveData sources, and each qualifying emission
 * re-reads the drama list into hotAdapter. The recent row is re-read from DramaTabRepository on
 * every resume. The banner and its timer start only while visibleToUser is true, and
 * setUserVisibleHint also needs isCreated, which onCreate sets. Hiding the tab, onStop and
 * onDestroy cancel the timer through the shared timerDisposable, and adWorker always holds the
 * worker from the latest loadBannerAd call.
 */
package com.quavafen.template.module.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.databinding.FragmentDramaTabBinding
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.AdCallbackListener
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.pangrowth.drama.DramaFetcher
import com.quavafen.template.pangrowth.drama.DramaHistoryViewActivity
import com.quavafen.template.pangrowth.drama.DramaTabRepository
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.ScreenUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import unnamed.DimenUtils

/**
 * Drama tab: a hot list, a recently played list and a banner ad that is
 * reloaded every [intervalSeconds] seconds while the tab is visible.
 */
class DramaTabFragment : AbstractFragment<FragmentDramaTabBinding>() {

    // ---- fields ----

    private var isCreated = false
    /**
     * Last value passed to setUserVisibleHint. onResume loads the banner only when it is true, so
     * if the hint is never set, onResume never starts the banner.
     */
    private var visibleToUser = false

    /**
     * Holds the dy of the most recent onScrolled call, so only the direction of the final movement
     * before the list settles is known.
     */
    private var scrollDy = 0
    /**
     * Starts at 2. While it equals 2, an offset of 0 hides the title, and the increment in the
     * listener runs only when it is not 2.
     */
    private var phase = 2

    // ---- adapters ----

    private val hotAdapter = DramaTabHotPlayAdapter()
    private val recentAdapter = DramaTabRecentlyPlayAdapter()

    /**
     * Observable.interval uses this as both the first delay and the period, so the first reload
     * comes 20 s after startTimer and then every 20 s.
     */
    private val intervalSeconds = 20L

    /**
     * Toolbar collapse threshold — abs(verticalOffset) required to show toolbarTitle.
     * Computed lazily from status bar height + 50 dp toolbar height via DimenUtils.dp().
     */
    private val toolbarOffset by lazy {
        // Example: with a 72 px status bar and dp(50f) giving 150, the title appears once the app
        // bar has moved 222 px.
        ScreenUtils2.statusBarHeight(requireContext().resources) + DimenUtils.dp(50f)
    }

    companion object {
        @JvmField
        val HOT_SCENE_ID = StringCipher.encode("")

        @JvmField
        val RECENT_SCENE_ID = StringCipher.encode("")

        @JvmStatic
        fun newInstance(): DramaTabFragment = DramaTabFragment().apply {
            // An empty Bundle makes arguments non-null from the start.
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets setUserVisibleHint tell whether the fragment has reached onCreate before it loads
        // the banner.
        isCreated = true
        arguments
    }

    override fun initData() {
        // Both observers use `this` as the lifecycle owner, so they live as long as the fragment.
        // The order observer reloads on every emission, and the drama observer reloads only on a
        // non-null list. Neither uses the emitted value beyond that check.
        DramaApiHelper.getOrderLiveData().observe(this) { orderWrapper ->
            loadDramas(StringCipher.encode(""))
        }
        DramaApiHelper.getDramasLiveData().observe(this) { dramaLists ->
            if (dramaLists != null) loadDramas(StringCipher.encode(""))
        }
        // Runs after both observers are attached, so any value it posts reaches them.
        DramaFetcher.ensureDramasLoaded()
    }

    override fun initView() {
        ScreenUtils2.statusBarHeight(requireContext().resources)
        setupHotList()
        setupRecentList()
        setupAppBar()
        // Records a tracking event first, then opens the history screen.
        binding.historyButton.setOnClickListener { v ->
            EventTracker.track(
                StringCipher.encode(""),
                StringCipher.encode("")
            )
            DramaHistoryViewActivity.start(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        StringCipher.encode("")
        // Covers returning to an already visible tab, where setUserVisibleHint is not necessarily
        // called again.
        if (visibleToUser) {
            loadBannerAd(binding.adContainer, StringCipher.encode(""))
            startTimer()
        }
        EventTracker.track(
            null,
            StringCipher.encode("")
        )
        // Runs on every resume, so the row reflects plays made in the detail or history screens.
        refreshRecent()
    }

    override fun onStop() {
        super.onStop()
        StringCipher.encode("")
        // The timer is restarted by onResume, but only if the tab is still visible.
        cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    // ---- visibility gate ----

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val message = StringCipher.encode("") + isVisibleToUser
        this.visibleToUser = isVisibleToUser
        // The hint can arrive before onCreate. Until isCreated is set, the true branch is skipped
        // and only cancelTimer runs.
        if (isVisibleToUser && isCreated) {
            loadBannerAd(binding.adContainer, StringCipher.encode(""))
            startTimer()
        } else {
            cancelTimer()
        }
    }

    // ---- hot list ----

    private fun setupHotList() {
        hotAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // A null item, such as a stale position, makes the click do nothing.
                val item = hotAdapter.getItem(position) ?: return
                EventTracker.track(
                    StringCipher.encode(""),
                    StringCipher.encode("")
                )
                DramaDetailActivity.start(requireContext(), item.id, from = StringCipher.encode(""))
            }
        })

        val hotRv = binding.hotRecycler
        // Two columns, scrolling vertically.
        hotRv.setLayoutManager(GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false))
        hotRv.setHasFixedSize(true)
        (hotRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        hotRv.adapter = hotAdapter
        hotRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling stops and the last delta was positive. For example, a
                // drag ending with dy = -5 fires nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollDy > 0) {
                    EventTracker.track(
                        StringCipher.encode(""),
                        StringCipher.encode("")
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDy = dy
            }
        })
    }

    private fun refreshRecent() {
        val recent = DramaTabRepository.getRecentlyPlayList()
        // On an empty list, both views are hidden and the adapter keeps its previous contents.
        if (recent.isNotEmpty()) {
            recentAdapter.submitList(recent)
            binding.recentContainer.visibility = View.VISIBLE
            binding.recentRecycler.visibility = View.VISIBLE
        } else {
            binding.recentContainer.visibility = View.GONE
            binding.recentRecycler.visibility = View.GONE
        }
    }

    private fun setupAppBar() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            StringCipher.encode("")
            val message = StringCipher.encode("") + verticalOffset + StringCipher.encode("") + toolbarOffset
            // At offset 0 the title hides, and at abs(offset) ≥ toolbarOffset it shows. Between
            // those the title keeps its state. With toolbarOffset 222, an offset of -100 changes
            // nothing and -230 shows the title.
            if (phase == 2 && verticalOffset == 0) {
                binding.toolbarTitle.visibility = View.GONE
            } else if (abs(verticalOffset) >= toolbarOffset) {
                binding.toolbarTitle.visibility = View.VISIBLE
            }
            if (phase != 2 && verticalOffset == 0) {
                phase++
            }
        })
    }

    private fun cancelTimer() {
        StringCipher.encode("")
        // Copied to a local so the nullable var can be smart-cast before dispose.
        val disposable = timerDisposable
        if (disposable != null) {
            disposable.dispose()
            timerDisposable = null
        }
    }

    private fun loadDramas(from: String) {
        val dramas = DramaTabDramaBean.dramaList()
        val message = StringCipher.encode(
            ""
        ) + from + StringCipher.encode("") + dramas
        // Replaces the hot list with the full current list on every call.
        hotAdapter.submitList(dramas)
    }

    private fun setupRecentList() {
        recentAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val item = recentAdapter.getItem(position)
                if (item != null) {
                    EventTracker.track(
                        StringCipher.encode(""),
                        StringCipher.encode("")
                    )
                    DramaDetailActivity.start(requireContext(), item.id, from = StringCipher.encode(""))
                }
            }
        })
        val recentRv = binding.recentRecycler
        // Single horizontal row.
        recentRv.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        recentRv.setHasFixedSize(true)
        (recentRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recentRv.adapter = recentAdapter
    }

    private fun startTimer() {
        StringCipher.encode("")
        // Disposing any earlier subscription means that when onResume and setUserVisibleHint both
        // call this, only one interval runs. observeOn delivers ticks on the main thread, which
        // loadBannerAd needs because it changes views.
        val disposable = timerDisposable
        if (disposable != null) {
            disposable.dispose()
            timerDisposable = null
        }
        // Reload the banner periodically while the tab is visible.
        timerDisposable = Observable.interval(intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                loadBannerAd(binding.adContainer, StringCipher.encode(""))
            }
    }

    // ---- helpers ----

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaTabBinding =
        FragmentDramaTabBinding.inflate(inflater)

    /**
     * Loads a banner ad for [sceneId] into [container]. The ad container stays hidden
     * until the ad is loaded and is hidden again when the ad is closed.
     */
    fun loadBannerAd(container: ViewGroup, sceneId: String) {
        StringCipher.encode("")
        // Returns without doing anything while the fragment has no activity.
        val fragmentActivity = activity ?: return
        // Clears the old ad views and hides the container before loading, so a load that never
        // succeeds leaves the container hidden.
        container.removeAllViews()
        binding.adContainer.gone()

        val callback = object : AdCallbackListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                binding.adContainer.gone()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adContainer.visible()
                // Reads the field when the load completes, so the worker shown is whichever one
                // the latest call stored.
                adWorker?.showIn(fragmentActivity)
            }
        }

        // Each call builds a new worker that renders into container and replaces the field.
        adWorker = AdWorker(
            fragmentActivity,
            SceneAdRequest(sceneId),
            AdWorkerParams().apply { setBannerContainer(container) },
            callback,
        )
        // Starts the load, and the callback above shows the ad once it arrives.
        adWorker?.load()
        adWorker?.trackMGet()
    }

    /**
     * Worker from the most recent loadBannerAd call, read by its load callback.
     */
    private var adWorker: AdWorker? = null

    /**
     * Non-null only between startTimer and the next cancelTimer or startTimer.
     */
    private var timerDisposable: Disposable? = null
}
