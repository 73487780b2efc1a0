/*
 * Shows the outcome of a withdrawal request and runs the ad and reward steps that follow it. Route
 * arguments from ARouter injection, or the extras put by start, choose between a success step list
 * and a failure list with a retry button. The retry button plays an interstitial ad first and
 * calls the view model's withdraw only when the ad reports success. The view model's speedup-info
 * LiveData then leads to a reward dialog or a timed exit, and each path ends in finish. A spinning
 * loading view covers ad loading, and the ad workers and spin animator are released in onDestroy.
 */
package com.quavafen.template.module.withdraw.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.ActionHelper
import com.tools.base.utils.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.ActivityWithdrawProcessBinding
import com.quavafen.template.module.follow.ToastHelper
import com.quavafen.template.module.withdraw.adapter.WithDrawProcessAdapter
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.WithDrawProcessBean
import com.quavafen.template.module.withdraw.view.WithdrawViewHelper
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.tools.base.utils.UserStateHolder
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.utils.ext.toFormatGlodString
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.StatusBarUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.LogHelper

@Route(path = "/withdraw/WithDrawProcessActivity")
class WithDrawProcessActivity : AbstractActivity<ActivityWithdrawProcessBinding>() {

    // 是否提现成功
    @Autowired(name = "isSuccess")
    @JvmField
    var success: Boolean = false

    // 提现金额
    @Autowired(name = "amount")
    @JvmField
    var amount: Double = 0.0

    // 提现档位
    @Autowired(name = "withDrawLevel")
    @JvmField
    var withDrawLevel: Int = 0

    // 提现类型
    @Autowired(name = "withdrawType")
    @JvmField
    var withdrawType = 1

    // 当前金额
    @Autowired(name = "curAmount")
    @JvmField
    var curAmount = 0.0

    // 选中档位
    @Autowired(name = "selectPos")
    @JvmField
    var selectPos = 1

    /**
     * The viewModels() delegate scopes the view model to this activity, and getViewModel is the
     * only reader.
     */
    private val viewModelLazy: WithDrawViewModel by viewModels()


    private var mAdapter: WithDrawProcessAdapter? = null

    /**
     * Null whenever no spin is running; startSpinAnimation replaces it and stopSpinAnimation
     * cancels and clears it.
     */
    private var spinAnimator: ObjectAnimator? = null


    /**
     * Each worker is kept in a field so its listener can call show on it after loading and
     * onDestroy can destroy it.
     */
    private var interstitialAd: AdWorker? = null
    private var rewardAd: AdWorker? = null
    private var bannerAd: AdWorker? = null

    /**
     * 页面根View
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawProcessBinding {
        return ActivityWithdrawProcessBinding.inflate(inflater)
    }

    /**
     * Only subscribes here; results arrive after withdraw() is triggered from the retry button.
     */
    override fun initData() {
        observeData()
    }

    override fun initView() {
        // Must run before amount, success and selectPos are read below, or they keep their
        // defaults (0.0, false, 1).
        ARouter.getInstance().inject(this)
        StatusBarUtils.setLightStatusBar(this, false)

        // Uses Double's default text, so 5.0 shows as "5.0", unlike the toFormatGlodString output
        // used elsewhere.
        binding.tvRedMoney.text = "${amount}"
        if (UserStateHolder.isLoggedIn()) {
            // The page-view event is tracked only for logged-in users.
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // The close button has three outcomes: logged-in users get state flags set, an event-bus
        // message and finish. Other users on a success page see a reward ad with the content
        // hidden. Other users on a failure page just leave.
        binding.ivClose.setOnClickListener {
            if (UserStateHolder.isLoggedIn()) {
                UserStateHolder.setPending(false)
                EventTracker.track(
                    event = StringDecoder.decode(""),
                    button_name = StringDecoder.decode("")
                )
                // Both flags are set before the event-bus send and finish, so anything reacting to
                // that message already sees the updated state.
                UserStateHolder.markRewarded(true)
                UserStateHolder.markWithdrawn(true)
                EventBus.send(StringDecoder.decode(""), "")
                finish()
            } else {
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (success) {
                    //这里要触发上报
                    EventTracker.track(
                        event = StringDecoder.decode(""),
                        button_name = StringDecoder.decode("")
                    )

                    // Colour 0 is fully transparent, so the ad container stops covering the area
                    // once clContainer is hidden.
                    binding.containerAd.setBackgroundColor(0)
                    binding.clContainer.hide()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    // Every terminal callback of the reward ad finishes the page, so this branch
                    // ends the activity whether the ad plays or fails.
                    loadRewardAd()
                } else {
                    finish()
                }
            }
        }

        // Tracks the tap with the selected position as the discount value, then plays an
        // interstitial before withdrawing.
        binding.withdraw.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                discount = selectPos.toDouble())
            // The trailing lambda binds to the last parameter, onResult, so no onLoaded callback
            // is passed, and the ad data argument is ignored.
            loadInterstitialAd(StringDecoder.decode("")) { isShown, _ ->
                if (isShown){
                    // isShown is true after the ad closes or when ads are skipped; the outcome
                    // comes back through speedupInfoLiveData into onSpeedupInfo.
                    getViewModel().withdraw()
                } else {
                    // A false result comes only from load or show failure, and those callbacks
                    // also call finish, so this message appears while the page closes.
                    WithdrawViewHelper.show(StringDecoder.decode(""))
                }
            }
        }
        binding.tvTips.text = SpUtils.getString(StringDecoder.decode(""))
        initRecyclerView()
        loadBannerAd()
    }

    /**
     * Null-safe calls cover ads that were never created.
     */
    override fun onDestroy() {
        super.onDestroy()

        bannerAd?.destroy()
        interstitialAd?.destroy()
        rewardAd?.destroy()
        // Cancelling the spinner keeps the animator from running on after the page is gone.
        stopSpinAnimation()
        // 清理属性动画
        spinAnimator?.let {
            it.removeAllListeners()
            stopSpinAnimation()
        }
    }

    /**
     * Builds two fixed lists, three success steps and two failure steps, and gives the adapter
     * only the one that matches success.
     */
    private fun initRecyclerView() {
        val processList = ArrayList<WithDrawProcessBean>()
        processList.add(WithDrawProcessBean(StringDecoder.decode("")))
        processList.add(WithDrawProcessBean(StringDecoder.decode("")))
        processList.add(WithDrawProcessBean(StringDecoder.decode("")))

        val failList = ArrayList<WithDrawProcessBean>()
        // Writes 1 under this preference key each time the list is built, whatever the outcome.
        SpUtils.putInt(StringDecoder.decode(""), 1)

        val userAmount = SpUtils.getDouble(
            StringDecoder.decode(""), 0.0
        )
        // The first failure line shows amount minus the stored user amount. For example, amount
        // 10.0 and a stored 3.5 give 6.5. When the key is missing, the default 0.0 makes it the
        // full amount, and a stored value above amount gives a negative figure.
        failList.add(WithDrawProcessBean("${StringDecoder.decode("")}${(amount - userAmount).toFormatGlodString()}${StringDecoder.decode("")}"))
        failList.add(WithDrawProcessBean(StringDecoder.decode("")))

        // onFinish is empty, so completion reported by the adapter triggers nothing on this page.
        mAdapter = WithDrawProcessAdapter(object : WithDrawProcessAdapter.FinishListener {
            override fun onFinish() {
            }
        })

        binding.rvSteps.apply {
            layoutManager = LinearLayoutManager(this@WithDrawProcessActivity)
            adapter = mAdapter
        }

        // Success posts 1 on the event bus and fills the adapter through setList. Failure shows a
        // toast, uses setDataList and reveals the retry button.
        if (success) {
            EventBus.post(StringDecoder.decode(""), 1)
            LogHelper.log(StringDecoder.decode(""))
            LogHelper.log(StringDecoder.decode(""))
            EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""),
                current_red_packet = amount,
                discount = selectPos.toDouble())
            mAdapter?.setList(processList)
        } else {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""),
                discount = selectPos.toDouble())
            mAdapter?.setDataList(failList)
            binding.withdraw.show()
        }
    }

    /**
     * A null result ends the page after a message; non-null info goes on to the reward handling in
     * showToast.
     */
    private fun onSpeedupInfo(info: EarnSpeedupInfo?) {
        if(info == null){
            WithdrawViewHelper.show(StringDecoder.decode(""))
            finish()
            return
        }
        showToast(info)
    }

    /**
     * Runs when the reward dialog completes, either after the 4 s timer or at the Lottie
     * animation's end. Null finishes without posting. Otherwise it posts 1, stores a true flag
     * when isCanWithdraw, then finishes.
     */
    private fun handleWithdrawResult(info:EarnSpeedupInfo?) {
        if(info == null){
            finish()
            return
        }
        EventBus.post(StringDecoder.decode(""), 1)
        if(info.isCanWithdraw){
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        finish()
    }

    /**
     * With a reward, it tracks three events, hides the main content and shows one of two dialogs
     * that close the page later. Without a reward, it shows a message and finishes after 2 s.
     */
    private fun showToast(info: EarnSpeedupInfo) {
        if(info.isHaveReward){
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                current_red_packet = info.rewardRedpacket,
                reward_exp = info.rewardExp.toDouble(),
                discount = selectPos.toDouble())
            EventTracker.track(StringDecoder.decode(""),
                "",
                content = StringDecoder.decode(""),
                reward_exp = info.rewardExp.toDouble())
            EventTracker.track(StringDecoder.decode(""),
                "",
                info.rewardRedpacket,
                StringDecoder.decode(""))

            // 显示奖励并在动画结束后关闭页面
            WithdrawViewHelper.show(StringDecoder.decode(""))
            binding.clContainer.hide()
            binding.containerAd.setBackgroundColor(0)
            lifecycleScope.launch {
                // The progress dialog is used only when isWithdrawPop is set and userType()
                // returns 3; every other case gets the simple Lottie dialog.
                if(info.isWithdrawPop && UserStateHolder.userType() == 3){
                    binding.includeCommonTipsDialog.root.show()
                    binding.includeCommonTipsDialog.root.findViewById<TextView>(R.id.tv_red).text = "${info.amount.toFormatGlodString()}${StringDecoder.decode("")}"
                    // Shows the remainder up to 120. For example, info.amount 45.5 shows 74.5 left
                    // and sets progress 45 of max 120, because toInt truncates.
                    binding.includeCommonTipsDialog.root.findViewById<TextView>(R.id.tv_text).text = "${StringDecoder.decode("")}${(120 - info.amount).toFormatGlodString()}"
                    binding.includeCommonTipsDialog.root.findViewById<ProgressBar>(R.id.pb_progress).max = 120
                    binding.includeCommonTipsDialog.root.findViewById<ProgressBar>(R.id.pb_progress).progress = info.amount.toInt()

                    // Launched in lifecycleScope, so if the activity is destroyed within the 4 s,
                    // handleWithdrawResult does not run.
                    lifecycleScope.launch {
                        delay(4000) // 等待4秒
                        handleWithdrawResult(info)
                    }

                }else{
                    binding.includeCommonTipsSimpleDialog.root.show()
                    binding.includeCommonTipsSimpleDialog.root.findViewById<TextView>(R.id.tv_red).text = "${info.rewardRedpacket}"
                    val lottieAnimationView: LottieAnimationView = binding.includeCommonTipsSimpleDialog.root.findViewById(R.id.lottie_red_packet)
                    lottieAnimationView.apply {
                        setAnimation(StringDecoder.decode(""))
                        // On this branch the animation end is what closes the page, so the dialog
                        // stays up until playback ends.
                        addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                handleWithdrawResult(info)
                            }
                        })
                        playAnimation()
                    }
                    LogHelper.log(StringDecoder.decode(""))
                }

            }

        }else{
            // 如果没有奖励，2s后退出
            ToastHelper.show(StringDecoder.decode(""))
            // 延迟2s
            lifecycleScope.launch {
                // lifecycleScope cancels this delay on destroy, so finish is not called on a
                // destroyed activity.
                delay(2000) // 等待2秒
                // 调用finish
                finish()
            }
        }
    }

    /**
     * Stops any earlier spinner first so that only one animator runs at a time. Each 0 to 360 turn
     * takes 3000 ms with linear timing and restarts forever, a steady 120 degrees per second.
     */
    private fun startSpinAnimation(view: ImageView) {
        stopSpinAnimation()
        spinAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Cancel then clear, so repeated calls from hideLoadingView and onDestroy do nothing extra.
     */
    private fun stopSpinAnimation() {
        spinAnimator?.cancel()
        spinAnimator = null
    }
    private fun observeData(){
        // The observer is bound to this activity's lifecycle, and LiveData hands its latest value
        // to a newly registered observer, so a recreated page can receive a result again.
        getViewModel().speedupInfoLiveData.observe(this){
            onSpeedupInfo(it)
        }
    }

    private fun getViewModel(): WithDrawViewModel {
        return viewModelLazy
    }

    /**
     * onLoaded runs just before the ad is shown, and onResult receives whether it counts as shown
     * plus the ad data. When ads are skipped, it reports true with null data and creates no worker
     * or loading view.
     */
    fun loadInterstitialAd(scene: String, onLoaded: (() -> Unit)? = null, onResult: ((Boolean, AdData?) -> Unit)? = null) {
        if (ActionHelper.shouldSkipAd()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            onResult?.invoke(true, null); return
        }

        // 加载插屏广告代码
        val adWorkerParams = AdWorkerParams()

        // The previous worker is destroyed before replacement, and the listeners read the
        // interstitialAd field, so they always act on the newest worker.
        interstitialAd?.destroy()
        interstitialAd = AdWorker(this, SceneAdRequest(scene), adWorkerParams, object : AdEventListener() {

            override fun onAdShowed() {
                super.onAdShowed()
                EventTracker.track(
                    event = StringDecoder.decode(""),
                    button_name = StringDecoder.decode(""),
                    discount = selectPos.toDouble()
                )
            }

            override fun onStimulateSuccess() {
                super.onStimulateSuccess()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
            }

            // Hides the loading view before showing, so the spinner does not sit over the ad.
            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded?.invoke()
                hideLoadingView()
                interstitialAd?.show(this@WithDrawProcessActivity)
            }

            // Both failure callbacks report false and finish the activity, so a failed
            // interstitial ends the page instead of leaving the retry button available.
            override fun onAdShowFailed() {
                super.onAdShowFailed()
                onResult?.invoke(false, null)
                finish()
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                onResult?.invoke(false, null)
                finish()
            }

            // A close after showing counts as success and passes on the worker's ad data.
            override fun onAdClosed() {
                super.onAdClosed()
                onResult?.invoke(true, interstitialAd?.adData)
            }
        })
        // The loading view is shown after the load request; onAdLoaded hides it again.
        interstitialAd?.load()
        interstitialAd?.trackMGet()

        // 显示加载动画
        showLoadingView()
    }

    /**
     * Called only from the close button on the success path for users who are not logged in.
     */
    private fun loadRewardAd() {
        showLoadingView()
        // 加载激励广告代码
        rewardAd = AdWorker(this, SceneAdRequest(StringDecoder.decode("")),
            AdWorkerParams(), object : AdEventListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoadingView()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    rewardAd?.show(this@WithDrawProcessActivity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    finish()
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    finish()
                }
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    finish()
                }
            }
        )
        rewardAd?.load()
        rewardAd?.trackMGet()

    }


    /**
     * Always paired with hideLoadingView, which stops the spin started here.
     */
    private fun showLoadingView() {
        binding.viewLoading.root.show()
        startSpinAnimation(binding.viewLoading.ivLoading)
    }

    private fun hideLoadingView() {
        binding.viewLoading.root.hide()
        stopSpinAnimation()
    }

    /**
     * bannerContainer gives the worker the view to place the banner in. The banner is shown as
     * soon as it loads, and its close callback adds nothing.
     */
    private fun loadBannerAd() {
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = binding.bannerContainer

        // 加载Banner广告代码
        bannerAd = AdWorker(this, SceneAdRequest(StringDecoder.decode("")), adWorkerParams, object : AdEventListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                bannerAd?.show(this@WithDrawProcessActivity)
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

        })
        bannerAd?.load()
        bannerAd?.trackMGet()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            isSuccess: Boolean,
            amount: Double,
            withDrawLevel: Int,
            withdrawType: Int,
            curAmount: Double = 0.0,
            selectPos: Int
        ) {
            context.startActivity(Intent(context, WithDrawProcessActivity::class.java)
                .putExtra("isSuccess", isSuccess).putExtra("amount", amount).putExtra("withDrawLevel", withDrawLevel)
                .putExtra("withdrawType", withdrawType).putExtra("curAmount", curAmount).putExtra("selectPos", selectPos))
        }
    }

}
