/*
 * Runs a new-user red-packet screen that leads the user into a video ad and then claims a new-user
 * reward. At start it preloads a reward ad and may load a banner. After one second it starts a
 * ten-second countdown, a pulsing button and a finger guide. A button tap, a carousel tap or the
 * countdown ending untapped calls showVideoAd, which shows a loading bar until the ad loads or a
 * skip view offering retry or close. Reward requests go through one guarded method, and a non-null
 * user info reply stores the result, broadcasts it and finishes the activity.
 */
package com.quavafen.template.module.newuser.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.tools.base.utils.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.databinding.ActivityRedPacketBGroupBinding
import com.quavafen.template.module.drama.view.DramaAdMonitor
import com.quavafen.template.module.newuser.adapter.NewUserGuideAdapter
import com.quavafen.template.module.newuser.ui.ScaleInTransformer
import com.quavafen.template.module.withdraw.view.WithdrawViewHelper
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.dpToPx
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.StatusBarUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.LogHelper

/**
 * 新人页B组 - 红包弹窗Activity
 */
class RedPacketActivityBGroup : AbstractActivity<ActivityRedPacketBGroupBinding>() {

    private var loadAttempts = 0
    private var tickCount = 0
    private var currentPage = 0
    /**
     * Set by every tap that starts the video path, so the countdown's onFinish does not open a
     * second video after the user already did.
     */
    private var userClicked = false
    /**
     * Set when the video ad loads; the progress animator's end listener reads it to decide whether
     * the skip view is needed.
     */
    private var adLoaded = false
    /**
     * Guards requestReward so the view model is asked at most once, although the video close, the
     * reward ad close, its show failure and the ten-second fallback can all call it.
     */
    private var rewardRequested = false
    /**
     * Set when the reward ad reports it was shown; showRewardAd's delayed check requests the
     * reward itself only while this is still false.
     */
    private var adShown = false
    /**
     * eCPM of the last video ad shown or closed; onAdShowed compares it against 50 to pick a
     * source label.
     */
    private var ecpm: Double = 0.0

    private var bannerAdWorker: AdWorker? = null
    private var rewardAdWorker: AdWorker? = null
    private var videoAdWorker: AdWorker? = null
    private var preloadAdWorker: AdWorker? = null
    private var pulseAnimation: ScaleAnimation? = null
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Supplies the user info and speed-up LiveData, takes ad data and sends the new-user reward
     * request.
     */
    private val viewModel: WithDrawViewModel by viewModels()

    /**
     * Built lazily around the drawableIds list object itself, so pages added to that list later
     * appear once notifyDataSetChanged is called.
     */
    private val guideAdapter by lazy {
        NewUserGuideAdapter(drawableIds)
    }

    private val drawableIds: MutableList<Int> = mutableListOf()
    private val tag = StringDecoder.decode("")

    /**
     * Ten seconds long with a tick every second; each tick truncates the remaining milliseconds to
     * whole seconds, so 9400 ms left shows 9.
     */
    private val countDownTimer = object : CountDownTimer(10 * 1000L, 1 * 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = millisUntilFinished / 1000
            StringDecoder.decode("") + totalSeconds / 1000
            setCountdownText(totalSeconds.toInt())
        }

        // Runs only when no tap cancelled the timer first, so the video ad opens automatically at
        // most once from here.
        override fun onFinish() {
            if (!userClicked) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                showVideoAd()
            }
        }
    }

    /**
     * Shows the remaining seconds followed by a decoded suffix.
     */
    private fun setCountdownText(seconds: Int) {
        binding.tvCountDown.text = "$seconds" + StringDecoder.decode("")
    }

    /**
     * Posting waits until ivBtn has been attached and laid out before the scale animation starts.
     */
    private fun startScaleAnimation() {
        binding.ivBtn.post { startPulseAnimation() }
    }

    /**
     * The hide runs in lifecycleScope, so it is dropped if the activity is destroyed within the 4
     * seconds.
     */
    private fun showLoadFailedToast() {
        visible(binding.failedRetryToastBinding.root)
        lifecycleScope.launch {
            delay(4000)
            gone(binding.failedRetryToastBinding.root)
        }
    }

    /**
     * Shows the preloaded reward ad; if no show callback has set adShown within 10 seconds, the
     * reward is requested anyway so the flow still ends.
     */
    private fun showRewardAd() {
        rewardAdWorker?.show(this)
        lifecycleScope.launch {
            delay(10 * 1000L)
            if (!adShown) {
                requestReward()
            }
        }
    }

    private fun setupPageTransform() {
        // 182 dp is the width left for the centred page; the rest of the screen becomes side
        // padding where neighbours peek in.
        val peekWidthPx = dpToPx(182)
        val viewPager2 = binding.viewPager
        val itemGapPx = SizeUtils.dp2px(2f)
        val minScale = 0.8f

        applyPageTransformer(viewPager2, peekWidthPx, itemGapPx, minScale)
    }

    /**
     * Combines a fixed gap with a scale-in effect and pads the inner RecyclerView so the current
     * page sits centred. Example: a 1080 px wide screen with a 546 px peek width gives (1080 -
     * 546) / 2 = 267 px of padding on each side.
     */
    private fun applyPageTransformer(
        viewPager: ViewPager2,
        peekWidthPx: Int,
        itemGapPx: Int,
        minScale: Float
    ) {
        val compositeTransformer = CompositePageTransformer()
        compositeTransformer.addTransformer(MarginPageTransformer(itemGapPx))
        compositeTransformer.addTransformer(ScaleInTransformer(minScale))

        // ViewPager2's first child is its internal RecyclerView; the type check protects the cast
        // before padding is set.
        val recyclerView = viewPager.getChildAt(0)
        viewPager.setPageTransformer(compositeTransformer)
        if (recyclerView is RecyclerView) {
            val pagePadding = (ScreenUtils.getAppScreenWidth() - peekWidthPx) / 2
            recyclerView.setPadding(pagePadding, 0, pagePadding, 0)
            // Without this, pages beside the current one would be clipped at the padding and could
            // not peek in.
            recyclerView.clipToPadding = false
        }
    }

    /**
     * Logs entry and loads the banner when the AB service allows it. It then wires the main button
     * and preloads the reward ad, and finally starts the countdown and animations after a
     * one-second delay.
     */
    override fun initView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)
        LogHelper.log(StringDecoder.decode(""))
        if (AbServiceMgr.isBannerEnabled()) {
            loadBannerAd()
        }

        binding.ivBtn.setOnClickListener {
            userClicked = true
            countDownTimer.cancel()
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            showVideoAd()
        }
        // Loaded this early so the reward ad is ready when the skip view's close button chooses
        // showRewardAd.
        loadRewardAd()
        // The delay runs in lifecycleScope, so the timer and animations never start if the
        // activity is gone within that second.
        lifecycleScope.launch {
            delay(1000)
            countDownTimer.start()
            startScaleAnimation()
            binding.lottieFingerGuide.playAnimation()
        }
    }

    /**
     * A null user info is ignored; a non-null one stores the user level and posts events. It then
     * tracks the reward, clears the new-user flag, saves the current time, broadcasts the reward
     * amount and finishes.
     */
    override fun initData() {
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            if (userInfo != null) {
                SpUtils.putInt(StringDecoder.decode(""), userInfo.level)
                EventBus.postInt(StringDecoder.decode(""), 1)
                EventTracker.track(
                    StringDecoder.decode(""), "",
                    userInfo.newUserReward,
                    StringDecoder.decode("")
                )
                AppPrefs.isNewUser = false
                SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                EventBus.postString(StringDecoder.decode(""), userInfo.newUserReward.toString())
                finish()
            } else {
                return@observe
            }
        }

        viewModel.speedupInfoLiveData.observe(this) { }
        initViewPager()
        // Fills the carousel 200 ms after the adapter is attached. The seven entries put a copy of
        // drama_5 at index 0 and a copy of drama_1 at index 6 around the real pages 1 to 5, which
        // the idle callback uses for looping. setCurrentItem(3) starts on drama_3 in the middle.
        lifecycleScope.launch {
            delay(200)
            drawableIds.add(R.drawable.ic_newuser_drama_5)
            drawableIds.add(R.drawable.ic_newuser_drama_1)
            drawableIds.add(R.drawable.ic_newuser_drama_2)
            drawableIds.add(R.drawable.ic_newuser_drama_3)
            drawableIds.add(R.drawable.ic_newuser_drama_4)
            drawableIds.add(R.drawable.ic_newuser_drama_5)
            drawableIds.add(R.drawable.ic_newuser_drama_1)
            guideAdapter.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(3)
        }
    }

    private fun initViewPager() {
        binding.viewPager.adapter = guideAdapter
        // Keeps one page bound on each side of the current one, so the peeking neighbours are
        // already laid out.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // With seven items, resting on index 0 jumps to index 5 (the real drama_5) and
                // resting on index 6 jumps to index 1 (the real drama_1), both without animation
                // so the swap is not seen.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                    // 停在首尾的占位页时无动画跳到对应的真实页，实现循环滑动
                    if (currentPage == 0) {
                        binding.viewPager.setCurrentItem(drawableIds.size - 2, false)
                    } else if (currentPage == drawableIds.size - 1) {
                        binding.viewPager.setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions past the end of a non-empty list are ignored, so currentPage always
                // indexes a loaded page.
                if (ListUtils.isNotEmpty(drawableIds) && position >= drawableIds.size) {
                    return
                }
                currentPage = position
            }
        })

        // A tap on any carousel page behaves exactly like the main button: it marks the click,
        // stops the countdown and opens the video ad.
        guideAdapter.setOnItemClickListener { _, _, _ ->
            userClicked = true
            countDownTimer.cancel()
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            showVideoAd()
        }

        postPageTransform()
    }

    /**
     * Posted so the ViewPager already has its RecyclerView child and the screen width is used
     * after layout.
     */
    private fun postPageTransform() {
        binding.viewPager.post { setupPageTransform() }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityRedPacketBGroupBinding {
        return ActivityRedPacketBGroupBinding.inflate(layoutInflater)
    }

    /**
     * Scales ivBtn between 97% and 101% about its centre for 300 ms and reverses endlessly, one
     * full in-and-out pulse every 600 ms.
     */
    private fun startPulseAnimation() {
        pulseAnimation = ScaleAnimation(
            0.97f, 1.01f,
            0.97f, 1.01f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        pulseAnimation?.setDuration(300)
        pulseAnimation?.setRepeatCount(ScaleAnimation.INFINITE)
        pulseAnimation?.setRepeatMode(ScaleAnimation.REVERSE)
        binding.ivBtn.startAnimation(pulseAnimation)
    }

    /**
     * Starts the loading bar first, then destroys any earlier video worker before building a new
     * one, so retries from the skip view do not leave several workers running. The ad is shown as
     * soon as it loads and not before.
     */
    private fun showVideoAd() {
        val request = SceneAdRequest(StringDecoder.decode(""))
        startProgressAnimation()
        videoAdWorker?.destroy()
        videoAdWorker = AdWorker(
            this, request,
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoaded = true
                    lifecycleScope.launch {
                        stopProgressAnimation()
                        videoAdWorker?.show(this@RedPacketActivityBGroup)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    val adData = videoAdWorker?.adData
                    if (adData != null) {
                        ecpm = adData.ecpm
                        // Only an eCPM strictly above 50 picks the first label; 50.0 falls into
                        // the second.
                        val dramaSource = if (ecpm > 50) StringDecoder.decode("") else StringDecoder.decode("")
                        DramaAdMonitor.getInstance().onAdShowed()
                        WithdrawViewHelper.reset()
                        EventTracker.track(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                            dramaSurfaceSource = dramaSource
                        )
                    }
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    DramaAdMonitor.getInstance().onVideoFinish()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Hands the closed ad's data to applyAdInfo, which records it and requests the
                    // reward.
                    applyAdInfo(videoAdWorker?.adData)
                }
            }
        )
        videoAdWorker?.load()
        videoAdWorker?.trackMGet()
    }

    /**
     * Hides the loading panel and stops both animators. ValueAnimator.cancel still calls
     * onAnimationEnd, so the end listener runs here, but adLoaded is already true on the load path
     * and no skip view appears.
     */
    private fun stopProgressAnimation() {
        gone(binding.loadingBinding.root)
        cancelRotation()
        gone(binding.loadingBinding.root)
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
    }

    /**
     * Hides the page content and shows the loading panel in progress mode, hiding the retry text,
     * reload button and finger guide. The bar runs 0 to 100 over 3000 ms with repeatCount 2, so
     * three passes, about 9 seconds, before the end listener checks whether the ad loaded.
     */
    private fun startProgressAnimation() {
        binding.apply {
            gone(clContent)
            visible(loadingBinding.root)
            val progressBar = loadingBinding.root.findViewById<ProgressBar>(R.id.pb_progress)
            visible(progressBar)
            gone(loadingBinding.root.findViewById(R.id.tv_text2))
            gone(loadingBinding.root.findViewById(R.id.ic_btn_reload_ad))
            val lottieFingerGuide = loadingBinding.root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
            gone(lottieFingerGuide)

            progressBar.max = 100
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = 3000
                repeatCount = 2
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    progressBar.progress = it.animatedValue as Int
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        progressAnimator?.removeAllListeners()
                        cancel()
                        // Reached when all passes finish, or on a cancel, before the ad loads; the
                        // user then gets the retry and close options.
                        if (!adLoaded) {
                            showSkipView()
                        }
                    }
                })
                start()
            }
        }
    }

    // 图标旋转动画
    private fun startRotation(loadingIcon: ImageView) {
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator?.start()
    }

    private fun cancelRotation() {
        rotateAnimator?.cancel()
        // Nulled so a later cancelRotation call does nothing.
        rotateAnimator = null
    }

    /**
     * Switches the loading panel from progress mode to options mode: retry text, reload button,
     * finger guide and close button. Retry calls showVideoAd again, which puts the panel back into
     * progress mode.
     */
    private fun showSkipView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pVersion = StringDecoder.decode(""))
        visible(binding.loadingBinding.root)
        binding.loadingBinding.apply {
            visible(root.findViewById(R.id.tv_text2))
            var reloadAdButton = root.findViewById<ImageView>(R.id.ic_btn_reload_ad)
            visible(reloadAdButton)
            reloadAdButton?.setOnClickListener {
                userClicked = true
                showVideoAd()
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pVersion = StringDecoder.decode(""))
            }
            gone(root.findViewById(R.id.pb_progress))
            val lottieFingerGuide = root.findViewById<LottieAnimationView>(R.id.lottie_finger_guide)
            visible(lottieFingerGuide)
            lottieFingerGuide.playAnimation()

            val closeButton = root.findViewById<ImageView>(R.id.iv_close)
            visible(closeButton)
            closeButton.setOnClickListener {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), pVersion = StringDecoder.decode(""))
                gone(binding.loadingBinding.root)
                userClicked = true
                countDownTimer.cancel()
                // The AB flag decides the close path: when replay is off, the preloaded reward ad
                // is shown and its callbacks request the reward; when on, the video ad is loaded
                // again.
                if (!AbServiceMgr.isReplayVideoOnClose()) {
                    showRewardAd()
                } else {
                    showVideoAd()
                }
            }
        }
    }

    private fun logVisit() {
    }

    /**
     * The flag is set before the request, so any repeated call returns at once even while the
     * first request is still pending.
     */
    private fun requestReward() {
        if (rewardRequested) return
        rewardRequested = true
        viewModel.requestNewUserReward()
    }

    /**
     * The boolean preference is written before the null check, so it is stored even when the
     * closed ad had no data; in that case no reward is requested.
     */
    private fun applyAdInfo(adData: AdData?) {
        SpUtils.putBoolean(StringDecoder.decode(""), true)
        if (adData == null) {
            return
        }
        ecpm = adData.ecpm
        viewModel.applyAdData(adData)
        requestReward()
    }

    /**
     * Shows the ad on whichever activity is on top when this runs, and only if that activity is
     * not finishing. It is shown as soon as it loads.
     */
    private fun loadInterstitialAd() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && !activity.isFinishing) {
            preloadAdWorker = AdWorker(
                activity,
                SceneAdRequest(StringDecoder.decode("")),
                AdWorkerParams(),
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        preloadAdWorker?.show(activity)
                    }
                }
            )
            preloadAdWorker?.load()
            preloadAdWorker?.trackMGet()
        }
    }

    /**
     * Only loads the reward ad; showing happens later in showRewardAd. Both a close and a failed
     * show lead to requestReward, so either outcome still claims the reward.
     */
    private fun loadRewardAd() {
        val request = SceneAdRequest(StringDecoder.decode(""))
        rewardAdWorker = AdWorker(
            this, request,
            AdWorkerParams(),
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    adShown = true
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    requestReward()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    requestReward()
                }
            }
        )
        rewardAdWorker?.load()
    }

    /**
     * Places the banner in flAdContainer and shows it right after it loads.
     */
    private fun loadBannerAd() {
        var adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(binding.flAdContainer)
        }
        val sceneAdRequest = SceneAdRequest(StringDecoder.decode(""))
        bannerAdWorker = AdWorker(
            this, sceneAdRequest,
            adWorkerParams,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    bannerAdWorker?.show(this@RedPacketActivityBGroup)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
        )
        bannerAdWorker?.load()
        bannerAdWorker?.trackMGet()
    }

    /**
     * Releases all four ad workers and stops the countdown, so onFinish cannot open a video after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAdWorker?.destroy()
        rewardAdWorker?.destroy()
        videoAdWorker?.destroy()
        preloadAdWorker?.destroy()
        countDownTimer?.cancel()
    }

    /**
     * Stops the button pulse and pauses the finger guide while the activity is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        pulseAnimation?.cancel()
        binding.lottieFingerGuide.pauseAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulseAnimation?.cancel()
    }

    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every finish, including the one from the reward observer, posts this event after the
     * activity is finished.
     */
    override fun finish() {
        super.finish()
        EventBus.postInt(StringDecoder.decode(""), 1)
    }
}
