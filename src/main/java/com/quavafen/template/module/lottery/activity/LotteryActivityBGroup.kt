/*
 * Runs a lottery screen that tracks how many ads the user has watched toward unlocking a draw,
 * shows rewarded ads, and reacts to draw results. initData calls observeData, which registers
 * LiveData and event-bus observers and requests lottery info. Each lotteryData result goes to
 * initLotteryCountView, which rebuilds the reward grid and sets the progress bar, tips and play
 * button. Tapping play calls requestAd; once the ad closes, requestEarnSpeedup runs, and its
 * result passes through handleLotteryInfo and showSuccessToast, which reload lottery info. The
 * stored turntable result decides, on a bus event, whether to open withdrawal, play a red packet
 * or show a thank-you, while an Rx timer swaps the background image every second.
 */
package com.quavafen.template.module.lottery.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.quavafen.template.databinding.ActivityMarqueeLotteryBgroupLayoutBinding
import com.quavafen.template.ActionHelper
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.tools.base.utils.EventTracker
import com.quavafen.template.module.follow.ToastHelper
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.bean.RewardConfigListBean
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo
import com.quavafen.template.module.withdraw.activity.WithDrawProcessActivity
import com.quavafen.template.module.withdraw.view.WithdrawViewHelper
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.StatusBarUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogHelper
import java.util.concurrent.TimeUnit

@Route(path = "/withdraw/LotteryActivityBGroup")
class LotteryActivityBGroup : AbstractActivity<ActivityMarqueeLotteryBgroupLayoutBinding>() {

    /**
     * Holds the last non-null turntableData result. The bus handler in observeData does nothing
     * while this is null.
     */
    private var turntableInfo: RunLotteryTurntableInfo? = null
    /**
     * Subscription of the background flash timer. It is disposed before each new subscription, in
     * finish and in onDestroy.
     */
    private var disposable: Disposable? = null
    @Autowired(name = "todayAdCount")
    @JvmField
    var todayAdCount: Int = 0
    /**
     * Kept so onDestroy can cancel the pulse on the play button.
     */
    private var pulseAnimation: ScaleAnimation? = null

    @Autowired(name = "todayLotteryCount")
    @JvmField
    var todayLotteryCount: Int = 0
    /**
     * Replaced on every requestAd call that does not skip ads. Its adRequestData is what the play
     * button passes to requestEarnSpeedup.
     */
    private var adWorker: AdWorker? = null

    /**
     * Loading spinner animator. cancelRotation nulls it, so startRotation never leaves two
     * spinners running.
     */
    private var rotationAnimator: ObjectAnimator? = null

    @Autowired(name = "needAdCount")
    @JvmField
    var needAdCount: Int = 0

    private val viewModel by viewModels<LotteryViewModel>()

    @Autowired(name = "keyOpenEntrance")
    @JvmField
    var keyOpenEntrance: String = ""

    /**
     * Recomputed as todayAdCount >= needAdCount whenever lottery info arrives.
     */
    @Autowired(name = "canLottery")
    @JvmField
    var canLottery: Boolean = true


    /**
     * Rebuilds eight slots with ids added in the order 0,1,2,3,5,6,7,4, so id 4 is the last entry,
     * and setData also receives 4. The status is reset to 0 before the refresh, and this runs on
     * every lottery info update, so the grid is redrawn each time.
     */
    private fun resetRewardList() {
        binding.luckyDraw?.setLotteryStatus(0)
        val list: MutableList<RewardConfigListBean> = mutableListOf()
        list.add(RewardConfigListBean(0, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(1, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(2, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(3, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(5, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(6, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(7, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        list.add(RewardConfigListBean(4, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        binding.luckyDraw.adapter.setData(list, 4)
        binding.luckyDraw?.refresh()
    }


    /**
     * Hides the loading overlay and stops the spinner. It is called on ad failure, after the ad
     * callback, and on a bus event.
     */
    private fun resetLotteryView() {
        binding.loading.root.hide()
        cancelRotation()
    }

    /**
     * Null info is ignored. Without a reward, a toast shows and the reward overlay hides after 2
     * s. With a reward, three tracking events fire and then handleRewardResult runs in a
     * coroutine.
     */
    private fun showSuccessToast(info: EarnSpeedupInfo?) {
        if (info == null) return

        if (!info.isHaveReward) {
            ToastHelper.show(StringDecoder.decode(""))
            lifecycleScope.launch {
                delay(2000L)
                binding.rewardInclude.root.hide()
            }


        } else {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), info.rewardRedpacket, coin = info.rewardExp.toDouble())
            EventTracker.track(StringDecoder.decode(""), "", source = StringDecoder.decode(""), coin = info.rewardExp.toDouble())
            EventTracker.track(StringDecoder.decode(""), "", info.rewardRedpacket, StringDecoder.decode(""))
            lifecycleScope.launch {
                handleRewardResult(info)
            }

        }
    }





    /**
     * Shows the loading overlay with its message and spins ivLoading. It is used both by requestAd
     * and by a bus event.
     */
    private fun showAdPrompt() {
        binding.loading.tvMessage.text = StringDecoder.decode("")
        binding.loading.root.show()
        startRotation(binding.loading.ivLoading)

    }

    private fun cancelRotation() {
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    /**
     * Posted so the animation starts after ivPlay is laid out. It scales 1.0 to 1.05 around the
     * view centre over 300 ms and then reverses, so one grow-shrink cycle takes 600 ms and repeats
     * forever.
     */
    private fun startPulse() {
        binding.ivPlay.post {
            pulseAnimation = ScaleAnimation(
                1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300 // 持续时间。
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            binding.ivPlay.startAnimation(pulseAnimation)
        }

    }

    /**
     * Cancels any running spinner first, then turns 0 to 360 over 3000 ms with a linear
     * interpolator and restarts, giving one full turn every 3 s at constant speed.
     */
    private fun startRotation(imageView: ImageView) {
        cancelRotation()
        rotationAnimator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            this.repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        rotationAnimator?.start()
    }

    /**
     * The lotteryData observer is registered before loadLotteryInfo is requested, so the first
     * result reaches initLotteryCountView.
     */
    private fun observeData() {
        viewModel.lotteryData.observe(this) { info ->
            initLotteryCountView(info)
        }
        viewModel.loadLotteryInfo()
        viewModel.earnSpeedupData.observe(this) { info ->
            handleLotteryInfo(info)
        }
        viewModel.turntableData.observe(this) { info ->
            if (info != null) {
                turntableInfo = info
                binding.luckyDraw.setSelectRewardId(info)
            }
        }
        // Needs a stored turntable result. One type constant is excluded entirely. Another tracks
        // the draw, opens the withdrawal flow with the amount and a stored int (default 1), and
        // finishes. A third shows the red packet, and any other type shows the thank-you and then
        // closes.
        EventBus.observe(StringDecoder.decode(""), this) {
            val info = turntableInfo?:return@observe
            if (info.type != StringDecoder.decode("")) {
                if (info.type == StringDecoder.decode("")) {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), amount = info.amount, howMuch = selectedIndex.toDouble())
                    WithDrawProcessActivity.start(this, true, info.amount, SpUtils.getInt(StringDecoder.decode(""), 1), 3, selectPos = 11)
                    finish()
                } else if (info.type == StringDecoder.decode("")) {
                    showRedPacket(info)
                } else {
                    showThx()
                }
            }
        }
        EventBus.observe(StringDecoder.decode(""), this) {
            showAdPrompt()
        }
        EventBus.observe(StringDecoder.decode(""), this) {
            resetLotteryView()
        }
        // Hides the finger guide and asks for turntable info, whose result lands in the
        // turntableData observer above.
        EventBus.observe(StringDecoder.decode(""),this){
            LogHelper.log(StringDecoder.decode(""))
            binding.lottieFingerGuide.hide()
            viewModel.loadTurntableInfo()
        }

    }

    /**
     * Listeners are cleared before one is added, so repeated calls do not stack end handlers that
     * would post the event and reload info several times. When the Lottie animation ends, the code
     * posts a bus event with 1, hides the overlay and reloads lottery info.
     */
    private fun showRedPacket(info: RunLotteryTurntableInfo?) {
        if (info == null) return
        binding.rewardInclude.root.show()
        binding.rewardInclude.root.findViewById<TextView>(R.id.tv_red).text = "${info.rewardRedpacket}"
        val lottieView = binding.rewardInclude.root.findViewById<LottieAnimationView>(R.id.lottie_red_packet)
        lottieView.setAnimation(StringDecoder.decode(""))
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                EventBus.post(StringDecoder.decode(""), 1)
                binding.rewardInclude.root.hide()
                viewModel.loadLotteryInfo()
            }
        })
        lottieView.playAnimation()
        LogHelper.log(StringDecoder.decode(""))
    }

    /**
     * Null results are dropped. Otherwise the reward feedback runs and lottery info reloads. On
     * the reward path handleRewardResult also reloads, so loadLotteryInfo is requested twice.
     */
    private fun handleLotteryInfo(info: EarnSpeedupInfo?) {
        info ?: return
        showSuccessToast(info)
        viewModel.loadLotteryInfo()
    }

    /**
     * selectedIndex lives in the companion, so it is shared by all instances for the life of the
     * process. initView sets it from todayLotteryCount, and the draw tracking event reports it as
     * howMuch.
     */
    companion object {
        private var selectedIndex = 0
        fun setSelectedIndex(index: Int) {
            selectedIndex = index
        }

        fun getSelectedIndex(): Int {
            return selectedIndex
        }
    }

    /**
     * initView calls this with null, which only resets the grid. Example: with 2 ads watched of 5
     * needed, canLottery is false, the tip shows 3, the bar is 2 of 5 and the text reads "2/5".
     * With 6 of 5 the text is capped at "5/5". Once the day's draw limit is reached, max and
     * progress both equal todayAdCount, so the bar is full and the text reads "n/n".
     */
    private fun initLotteryCountView(info: LotteryInfo? = null) {

        resetRewardList()
        if (info != null) {
            todayAdCount = info.todayAdCount
            needAdCount = info.needAdCount
            canLottery = todayAdCount >= needAdCount
        }
        info ?: return
        binding.luckyDraw.adapter.updateLotteryState(canLottery, todayAdCount, needAdCount, info.todayLotteryCount, info.limitLotteryCount)
        //抽奖次数用完
        if (info.todayLotteryCount >= info.limitLotteryCount) {
            binding.lottieFingerGuide.hide()
            binding.pbProgress.max = info.todayAdCount
            binding.pbProgress.post {
                binding.pbProgress.progress = info.todayAdCount
            }
            binding.tvTimes.text  =
                "${info.todayAdCount}/${info.todayAdCount}"
            binding.tvTips.text = StringDecoder.decode("")
            return
        }

        if (canLottery) {
            binding.ivPlay.hide()
            binding.tvTips.text = StringDecoder.decode("")
            binding.lottieFingerGuide.show()
        } else {
            binding.lottieFingerGuide.hide()
            binding.ivPlay.show()
            startPulse()
            SpanUtils.with(binding.tvTips).append(StringDecoder.decode("")).setForegroundColor(Color.WHITE).append(" ${needAdCount - todayAdCount} ").setForegroundColor(ContextCompat.getColor(this, R.color.lottery_tips_count)).append(StringDecoder.decode("")).setForegroundColor(Color.WHITE).create()
        }
        // Progress is posted while max is set synchronously, so the new max is already in place
        // when the posted progress applies.
        binding.pbProgress.post {
            binding.pbProgress.progress = todayAdCount
        }
        binding.pbProgress.max = needAdCount
        if (todayAdCount >= needAdCount) {
            binding.tvTimes.text  =
                "${needAdCount}/${needAdCount}"
        } else {
            binding.tvTimes.text  =
                "${todayAdCount}/${needAdCount}"
        }
        // The listener is replaced on each update and captures that update's info. When ads are
        // skipped, adWorker is not recreated, so adRequestData comes from an earlier worker or is
        // null.
        binding.ivPlay.setOnClickListener {
            if (info.todayLotteryCount >= info.limitLotteryCount) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            requestAd(StringDecoder.decode("")) { success, _ ->
                resetLotteryView()
                viewModel.requestEarnSpeedup(adWorker?.adRequestData)
            }
        }
    }

    /**
     * Shows a message through WithdrawViewHelper and closes the screen after 2 seconds.
     */
    private fun showThx() {
        WithdrawViewHelper.show(StringDecoder.decode(""))
        lifecycleScope.launch {
            delay(2000L) // 延迟2秒
            finish()
        }
    }

    /**
     * Null info closes the screen. Otherwise the code posts a bus event with 1, saves a flag when
     * withdrawal is allowed, hides the overlay and reloads lottery info.
     */
    private fun handleRewardResult(info: EarnSpeedupInfo?) {
        if (info == null) {
            finish()
            return
        }
        EventBus.post(StringDecoder.decode(""), 1)
        if (info.isCanWithdraw) {
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        binding.rewardInclude.root.hide()
        viewModel.loadLotteryInfo()
    }

    /**
     * When ads are skipped, adCallback fires at once with true and no overlay appears. Otherwise
     * callBack runs on load just before the ad is shown, and adCallback fires only on close. A
     * failed load only hides the overlay, so adCallback is not called.
     */
    fun requestAd(codeId: String, callBack: (() -> Unit)? = null, adCallback: ((Boolean, AdData?) -> Unit)? = null) {
        if (ActionHelper.shouldSkipAd()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            adCallback?.invoke(true, null)
            return
        }
        val params = AdWorkerParams()
        val sceneAdRequest = SceneAdRequest(codeId)

        adWorker = AdWorker(
            this,
            sceneAdRequest,
            params,
            object : SimpleAdListener() {

                override fun onAdLoaded() {

                    callBack?.invoke()
                    adWorker?.show(this@LotteryActivityBGroup)
                }

                override fun onAdFailed(msg: String?) {
                    resetLotteryView()
                }

                override fun onAdClosed() {
                    adCallback?.invoke(true, null)
                }
            }
        )

        // 执行请求动作
        adWorker?.load()
        showAdPrompt()
    }

    /**
     * Releases the reward grid and stops the flash timer as the screen closes. onDestroy disposes
     * the timer again, which is harmless for an Rx Disposable.
     */
    override fun finish() {
        super.finish()
        binding.luckyDraw.release()
        disposable?.dispose()
    }

    /**
     * Cancels the pulse and destroys the current ad worker.
     */
    override fun onDestroy() {
        super.onDestroy()
        pulseAnimation?.cancel() // 取消动画
        adWorker?.destroy()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
    }




    override fun inflateBinding(inflater: LayoutInflater) = ActivityMarqueeLotteryBgroupLayoutBinding.inflate(inflater)


    /**
     * Seeds selectedIndex from the route's todayLotteryCount, wires the close button, starts the
     * flash timer and draws the empty grid before server data arrives.
     */
    override fun initView() {
        LogHelper.log(StringDecoder.decode(""))
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), fromChannel = keyOpenEntrance)
        selectedIndex = todayLotteryCount

        StatusBarUtils.setLightStatusBar(this, false)
        binding.ivClose.setOnClickListener {
            finish()
        }
        startBackgroundFlash(this@LotteryActivityBGroup)
        initLotteryCountView()
    }


    /**
     * The interval ticks at 0 ms and then every 1000 ms on the io scheduler, with results
     * delivered on the main thread. Even ticks show the first background and odd ticks the second,
     * so the first image appears at once and the two swap every second.
     */
    private fun startBackgroundFlash(context: Context) {
        // 先释放
        disposable?.dispose()

        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    onTick(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

                fun onTick(t: Long) {
                    if (t % 2 == 0L) {// 偶数
                        binding.ivBg.setImageResource(R.drawable.bg_rv_lottery1_bgroup)
                    } else {// 奇数
                        binding.ivBg.setImageResource(R.drawable.bg_rv_lottery2_bgroup)
                    }

                }

            })
    }

    /**
     * Registers all observers and triggers the first lottery info load.
     */
    override fun initData() {
        observeData()
    }

}
