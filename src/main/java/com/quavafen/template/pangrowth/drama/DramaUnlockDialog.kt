/*
 * Asks the user to watch a rewarded video to unlock an episode. open stores the episode, ad scene
 * and callback before showing, so initViews can use them. Unlock creates an AdWorker and shows it
 * once it loads. When the ad closes, the reward flag set by onRewardFinish decides the outcome:
 * the episode is unlocked and the dialog closes with true, or the button is enabled again.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.quavafen.template.R
import com.quavafen.template.common.BaseDialogFragment
import com.quavafen.template.databinding.DialogDramaUnlockBinding
import com.quavafen.template.pangrowth.DramaApiHelper
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.toast.ToastUtils

/**
 * 解锁弹窗：看一个激励视频解锁第 [episode] 集。看完后回调 true，关掉回调 false。
 */
open class DramaUnlockDialog : BaseDialogFragment() {

    protected lateinit var binding: DialogDramaUnlockBinding
    protected var episode = 0
    /**
     * Its name is sent as the ad scene of the request; open overwrites this default.
     */
    private var entrance = DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock
    private var callback: ((Boolean) -> Unit)? = null
    private var adWorker: AdWorker? = null
    /**
     * Set only by onRewardFinish and reset before each load, so closing an ad before the reward
     * counts as not watched.
     */
    private var rewarded = false

    override fun createContentView(inflater: LayoutInflater): View {
        binding = DialogDramaUnlockBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvTitle.text = getString(R.string.drama_unlock_title, episode)
        binding.tvDesc.setText(R.string.drama_unlock_desc)
        binding.btnUnlock.setText(R.string.drama_unlock_action)
        binding.btnUnlock.setOnClickListener { loadRewardAd() }
        binding.tvClose.setOnClickListener { finish(false) }
    }

    private fun loadRewardAd() {
        val activity = activity ?: return
        // The button stays disabled while an ad loads or plays, which stops a second tap from
        // starting a parallel load. A load failure, a show failure or an unrewarded close enables
        // it again.
        binding.btnUnlock.isEnabled = false
        rewarded = false
        adWorker?.destroy()
        adWorker = AdWorker(activity, SceneAdRequest(entrance.name), AdWorkerParams(), object : AdCallbackListener() {
            override fun onAdLoaded() {
                adWorker?.show(activity)
            }

            override fun onAdFailed(msg: String?) = onAdFailure()

            override fun onAdShowFailed() = onAdFailure()

            override fun onRewardFinish() {
                rewarded = true
            }

            override fun onAdClosed() {
                if (rewarded) {
                    // If the shared user drama state has no value, the unlock step is skipped, yet
                    // the dialog still reports true.
                    DramaApiHelper.userDramaMsg.value?.unlockTo(episode)
                    finish(true)
                } else {
                    binding.btnUnlock.isEnabled = true
                }
            }
        })
        adWorker?.load()
    }

    private fun onAdFailure() {
        ToastUtils.showShort(getString(R.string.drama_unlock_ad_failed))
        binding.btnUnlock.isEnabled = true
    }

    private fun finish(unlocked: Boolean) {
        dismiss()
        // The callback is cleared after use, so a later finish reports nothing more.
        callback?.invoke(unlocked)
        callback = null
    }

    override fun onDestroy() {
        adWorker?.destroy()
        super.onDestroy()
    }

    /** 设好要解锁的集与回调后显示 */
    internal fun open(fragmentManager: FragmentManager, episode: Int, entrance: DramaAdEntrance, callback: (Boolean) -> Unit) {
        this.episode = episode
        this.entrance = entrance
        this.callback = callback
        show(fragmentManager, javaClass.simpleName)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            episode: Int,
            entrance: DramaAdEntrance,
            callback: (Boolean) -> Unit
        ): DramaUnlockDialog = DramaUnlockDialog().also { it.open(fragmentManager, episode, entrance, callback) }
    }
}
