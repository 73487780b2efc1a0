/*
 * Runs a full-screen new-user reward page that drives an ad sequence and ends with a reward
 * request. On open it starts a five-second countdown and a banner ad. When the countdown ends, or
 * the close button is tapped first, it loads a rewarded video behind a spinning loading icon.
 * Closing the video hands the ad response to the view model, which requests the reward. The user
 * info that comes back through LiveData is saved, broadcast on the event bus, and then the page
 * finishes. The `closeClicked` and `ecpm` fields carry state between the timer, the ad callbacks
 * and the final reward handling.
 */
package com.quavafen.template.module.newuser.activity

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.databinding.ActivityRedPacketBinding
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdCallbackListener
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.data.AdRequestData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.ScreenUtils2
import com.obraren.tool.utils.SpUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RedPacketActivity : AbstractActivity<ActivityRedPacketBinding>() {

    private var bannerAdWorker: AdWorker? = null
    private var videoAdWorker: AdWorker? = null
    private var topActivityAdWorker: AdWorker? = null
    /**
     * Set by the close button so the timer's `onFinish` cannot start a second video load after the
     * user has already started one.
     */
    private var closeClicked = false
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Written when the video shows and again when it closes, then read in `onUserInfoLoaded`. For
     * example, 62.3 takes the first event-bus branch, while exactly 50.0 takes the else branch,
     * which also resets the withdraw flags.
     */
    private var ecpm: Double = 0.0

    private val viewModel by viewModels<WithDrawViewModel>()
    private val sceneId = StringCipher.decode("")

   
    override fun inflateBinding(inflater: LayoutInflater): ActivityRedPacketBinding {
        return ActivityRedPacketBinding.inflate(inflater)
    }

    override fun initData() {
        // User info arriving here is what lets the page finish after a successful reward request.
        viewModel.userInfoLiveData.observe(this) { dramaUserInfo ->
            onUserInfoLoaded(dramaUserInfo)
        }

        viewModel.speedupInfoLiveData.observe(this) {
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        EventTracker.trackEvent(StringCipher.decode(""), StringCipher.decode(""))

        ScreenUtils2.setFullScreen(this, false)
        EventTracker.setCurrentPageName(StringCipher.decode(""))

        // Each tick rewrites the countdown label, and on finish the video loads unless close was
        // tapped.
        countDownTimer.start()

        loadBannerAd()

        // Tapping close does not leave the page; it skips the rest of the countdown and goes
        // straight to the video. In this class, `finish` is called only after a video load failure
        // or after user info arrives.
        binding.closeButton.setOnClickListener {
            closeClicked = true
            countDownTimer.cancel()
            loadVideoAd()
        }
    }


    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases all three workers, and cancels the timer so `onFinish` cannot start a video
        // load after the page is gone.
        bannerAdWorker?.destroy()
        videoAdWorker?.destroy()
        topActivityAdWorker?.destroy()
        countDownTimer.cancel()
    }


    /**
     * 加载banner广告
     */
    private fun loadBannerAd() {
        val bannerParams = AdWorkerParams()
        // The banner renders into this container, and the worker shows itself as soon as its load
        // succeeds.
        bannerParams.setBannerContainer(binding.bannerContainer)

        val request = SceneAdRequest(StringCipher.decode(""))
        bannerAdWorker = AdWorker(
            this,
            request,
            bannerParams,
            object : AdCallbackListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()

                    bannerAdWorker?.show(this@RedPacketActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
        )
        // 加载广告
        bannerAdWorker?.load()
        bannerAdWorker?.trackMGet()
    }

    /**
     * 加载视频广告
     */
    private fun loadVideoAd() {
        EventTracker.trackEvent(StringCipher.decode(""), StringCipher.decode(""))

        // Any earlier worker is destroyed and any running animator cancelled before new ones are
        // made, so only one video worker and one spinner are live.
        videoAdWorker?.destroy()
        cancelRotateAnimator()
        showRotatingIcon()

        val request = SceneAdRequest(StringCipher.decode(""))
        videoAdWorker = AdWorker(
            this@RedPacketActivity,
            request,
            AdWorkerParams(),
            object : AdCallbackListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideAndStopAnimation()
                    videoAdWorker?.show(this@RedPacketActivity)

                    // 5秒后在顶层页面加载广告
                    lifecycleScope.launch {
                        // `lifecycleScope` cancels this coroutine if the page is destroyed within
                        // the 5000 ms, and the top-activity ad is then skipped.
                        delay(5000L)
                        loadTopActivityAd()
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    // The response may be null here. `bindAdInfo` still writes its flag in that
                    // case but requests no reward.
                    val response = videoAdWorker?.getAdResponse()

                    bindAdInfo(response)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // On a load failure the spinner is hidden and the page closes without any
                    // reward request.
                    hideAndStopAnimation()
                    finish()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    val response = videoAdWorker?.getAdResponse()
                    if (response == null) {
                        return
                    }

                    // Stored at show time so the chosen event parameter matches the price. For
                    // example, 80.0 sends the first value and 30.0 sends the second.
                    ecpm = response.getEcpm()

                    val param = if (ecpm > 50.0) {
                        StringCipher.decode("")
                    } else {
                        StringCipher.decode("")
                    }
                    EventTracker.trackEvent(StringCipher.decode(""), StringCipher.decode(""), extra = param)
                }
            }
        )

        videoAdWorker?.load()
        videoAdWorker?.trackMGet()
    }

    private fun cancelRotateAnimator() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    private fun hideAndStopAnimation() {
        binding.rotateLayout.root.hide()
        cancelRotateAnimator()
    }

    /**
     * Counts 5000 ms in 1000 ms ticks.
     */
    private val countDownTimer = object : CountDownTimer(5000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining time, so 4987 ms shows as 4 and 3995 ms as
            // 3.
            val second = millisUntilFinished / 1000
            updateCountdown(second.toInt())
        }

        override fun onFinish() {
            if (closeClicked.not()) {
                loadVideoAd()
            }
        }
    }

    private fun updateCountdown(second: Int) {
        // The label is the whole-second count followed by a fixed suffix.
        binding.countdownText.text = "$second${StringCipher.decode("")}"
    }

    private fun showRotatingIcon() {
        binding.rotateLayout.root.show()
        val rotateIcon = binding.rotateLayout.rotateIcon
        startRotateAnimation(rotateIcon)
    }

    private fun startRotateAnimation(rotateIcon: ImageView) {
        // 创建属性动画
        rotateAnimator = ObjectAnimator.ofFloat(
            rotateIcon, // 要动画化的视图
            StringCipher.decode(""), // 动画化的属性名
            0f, // 开始值
            360f // 结束值
        )
        // One full turn every 3000 ms at constant speed, repeating without end until
        // `cancelRotateAnimator` clears it.
        rotateAnimator?.apply {
            duration = 1000 * 3
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun loadTopActivityAd() {
        // The topmost activity may be a different screen by now, such as the video page. The ad is
        // skipped when there is none or when it is finishing.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            if (topActivity.isFinishing) {
                return
            }

            val request = SceneAdRequest(StringCipher.decode(""))
            // This worker is built with the top activity as its context and shows on that
            // activity, not on this page.
            topActivityAdWorker = AdWorker(
                topActivity,
                request,
                AdWorkerParams(),
                object : AdCallbackListener() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        topActivityAdWorker?.show(topActivity)
                    }
                }
            )

            topActivityAdWorker?.load()
            topActivityAdWorker?.trackMGet()
        }
    }

    private fun bindAdInfo(response: AdRequestData?) {
        // The flag is written before the null check, so it is set even when no response came back.
        SpUtils.putBoolean(StringCipher.decode(""), true)

        if (response == null) {
            return
        }

        ecpm = response.getEcpm()
        // The ad data is passed to the view model before the reward request; the reward result
        // returns through `userInfoLiveData`.
        viewModel.applyAdData(response)
        viewModel.requestNewUserReward()
    }

    private fun onUserInfoLoaded(dramaUserInfo: DramaUserInfo?) {
        // With no user info, the method returns before `finish`, so the page stays open.
        if (dramaUserInfo == null) {
            return
        }

        SpUtils.putInt(StringCipher.decode(""), dramaUserInfo.level)
        EventBus.post(StringCipher.decode(""), 1)

        // The new-user reward amount is sent along with the tracking event.
        EventTracker.trackEvent(StringCipher.decode(""), "", dramaUserInfo.newUserReward, StringCipher.decode(""))

        // Marks the user as no longer new and records the current time in preferences.
        AppPrefs.isNewUser = false
        SpUtils.putLong(StringCipher.decode(""), System.currentTimeMillis())

        // The `ecpm` from the closed video picks which event is posted with the reward amount.
        // Only the lower-price branch also clears `isNewUserWithdraw` and sets
        // `isFirstOpenSigninPage`.
        if (ecpm > 50.0) {
            EventBus.post(StringCipher.decode(""), dramaUserInfo.newUserReward.toString())

        } else {
            EventBus.post(StringCipher.decode(""), dramaUserInfo.newUserReward.toString())

            AppPrefs.isNewUserWithdraw = false
            AppPrefs.isFirstOpenSigninPage = true
        }

        finish()
    }


}
