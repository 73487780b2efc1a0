/*
 * Shows a withdraw-limit screen whose start button plays an ad, or skips it, and then asks
 * LotteryViewModel to run the lottery. The observed earnSpeedupData result decides how the screen
 * closes. With no reward, a toast shows and the screen finishes after a delay. With a reward,
 * tracking events are sent, a bus event is posted, a preference may be stored, and the screen
 * finishes. rotateAnimator and adWorker are shared by the loading and ad methods and are released
 * in hideLoading and onDestroy.
 */
package com.quavafen.template.module.lottery.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.quavafen.template.ActionHelper
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.ActivityWithdrawLimitBinding
import com.quavafen.template.module.follow.ToastHelper
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.viewmodel.LotteryViewModel
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.visible
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LotteryLimitActivity : AbstractActivity<ActivityWithdrawLimitBinding>() {

    /**
     * Holds the running loading spinner so stopRotation can cancel it; null whenever no spin is
     * active.
     */
    private var rotateAnimator: ObjectAnimator? = null
    private val viewModel: LotteryViewModel by viewModels<LotteryViewModel>()
    /**
     * Kept so the ad listener can call show and onDestroy can destroy it; each loadAd call
     * replaces it.
     */
    private var adWorker: AdWorker? = null
    private var limit: Int = 1

    companion object {
        /**
         * initView reads the limit under this key, while launch writes it with its own decode
         * call, so both calls must give the same key for the value to arrive.
         */
        private val EXTRA_LIMIT = StringDecoder.decode("")

        @JvmStatic
        fun launch(context: Context, limit: Int) {
            val intent: Intent = Intent(context, LotteryLimitActivity::class.java)
                .putExtra(StringDecoder.decode(""), limit)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = createBinding(inflater)
    override fun initView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        StatusBarUtils.setLightStatusBar(this, false)
        // With no extra under the key, limit falls back to 1.
        limit = intent.getIntExtra(EXTRA_LIMIT, 1)
        binding?.txtWithdrawLimitCount?.setText("$limit")
        binding?.txtClose?.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                finish()
            }
        })
        binding.tvStartLottery?.setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(p0: android.view.View?) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                // The callback ignores both arguments, so startLottery runs after the ad closes,
                // after it fails, and on the skip path alike.
                loadAd(StringDecoder.decode("")) { _, _ ->
                    viewModel.startLottery()
                }

            }
        })
    }
    protected fun createBinding(inflater: LayoutInflater): ActivityWithdrawLimitBinding {
        return ActivityWithdrawLimitBinding.inflate(inflater)
    }

    override fun initData() {
        // The observer is registered here, so results posted by the view model reach
        // showSuccessToast.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.earnSpeedupData.observe(this) { result ->
            if (result == null) return@observe
            showSuccessToast(result)
        }
    }

    /**
     * A null info finishes the screen without posting. Otherwise the bus gets value 1, the boolean
     * is stored only when isCanWithdraw is true, and the screen finishes either way.
     */
    private fun handleLotteryResult(info: EarnSpeedupInfo?) {
        if (info == null) {
            finish()
            return
        }
        EventBus.post(StringDecoder.decode(""), 1)
        if (info.isCanWithdraw) {
            SpUtils.putBoolean(StringDecoder.decode(""), true)
        }
        finish()
    }

    private fun showSuccessToast(result: EarnSpeedupInfo) {

        // With no reward, a toast shows and finish runs 2000 ms later; lifecycleScope cancels that
        // delay if the activity is destroyed first.
        if (!result.isHaveReward) {


            ToastHelper.show(StringDecoder.decode(""))
            lifecycleScope.launch {
                delay(2000)
                finish()
            }
        } else {
            // Three tracking calls report the rewards, with rewardExp converted to Double for
            // reward_item.
            EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""), reward_amount = result.rewardRedpacket,
                reward_item = result.rewardExp.toDouble())


            EventTracker.track(StringDecoder.decode(""), "",
                reward_position = StringDecoder.decode(""), reward_item = result.rewardExp.toDouble())

            EventTracker.track(StringDecoder.decode(""), "", reward_position = StringDecoder.decode(""), reward_amount = result.rewardRedpacket)


            binding.aniLotterySuccess.gone()
            // Colour 0 is fully transparent.
            binding.layoutRoot.setBackgroundColor(0)

            lifecycleScope.launch {
                handleLotteryResult(result)

            }
        }

    }


    fun loadAd(
        posid: String,
        onLoaded: (() -> Unit)? = null,
        callback: ((success: Boolean, adData: AdData?) -> Unit)? = null
    ) {
        // The skip path reports success without creating an AdWorker or showing the loading view.
        if (ActionHelper.shouldSkipAd()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            callback?.invoke(true, null)
            return
        }
        val adWorkerParams: AdWorkerParams = AdWorkerParams()
        val sceneAdRequest = SceneAdRequest(posid)
        adWorker = AdWorker(
            this,
            sceneAdRequest,
            adWorkerParams,
            object : SimpleAdListener() {
                // The loading view is hidden before the ad is shown, so the spinner does not run
                // behind the ad.
                override fun onAdLoaded() {
                    onLoaded?.invoke()
                    hideLoading()
                    adWorker?.show(this@LotteryLimitActivity)
                }

                // A failure reports false; onAdClosed below reports true.
                override fun onAdFailed(msg: String?) {
                    hideLoading()
                    callback?.invoke(false, null)
                }

                override fun onAdClosed() {
                    callback?.invoke(true, null)
                }
            }
        )
        adWorker?.load()
        adWorker?.trackMGet()
        showLoading()
    }
    
    /**
     * 显示loading动画
     */
    private fun showLoading() {
        binding.layoutLottieLoading.root.visible()
        binding.layoutLottieLoading.ivLoading.startRotation()
    }
    
    /**
     * 启动无限循环旋转动画
     */
    private fun ImageView.startRotation() {
        // Turns from 0 to 360 degrees in 3000 ms with a linear interpolator, restarting forever,
        // which gives one steady turn every three seconds.
        rotateAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = android.animation.ObjectAnimator.RESTART
            repeatCount = android.animation.ObjectAnimator.INFINITE
        }
        rotateAnimator?.start()
    }
    
    /**
     * 停止旋转动画
     */
    private fun stopRotation() {
        // Clearing the field after cancel makes repeat calls from hideLoading and onDestroy do
        // nothing further.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    
    /**
     * 隐藏loading动画
     */
    private fun hideLoading() {
        binding.layoutLottieLoading.root.gone()
        stopRotation()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad worker, and the spinner is stopped so the animator does not outlive the
        // activity.
        adWorker?.destroy()
        stopRotation()
    }
    


}
