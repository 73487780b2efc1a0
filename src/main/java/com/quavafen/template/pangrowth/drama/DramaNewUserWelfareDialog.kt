/*
 * Reuses the whole unlock dialog, including its reward-ad flow and true/false callback, and only
 * replaces the title, description and button texts after the parent has set them.
 */
package com.quavafen.template.pangrowth.drama

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.quavafen.template.R

/**
 * 新人福利弹窗：新人拒绝解锁后再给一次机会，看一个激励视频解锁第 [episode] 集。
 */
class DramaNewUserWelfareDialog : DramaUnlockDialog() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.tvTitle.setText(R.string.drama_welfare_title)
        binding.tvDesc.text = getString(R.string.drama_welfare_desc, episode)
        binding.btnUnlock.setText(R.string.drama_welfare_action)
    }

    companion object {
        /**
         * Same steps as the parent's show, but it builds this subclass so that its texts are used.
         */
        fun show(
            fragmentManager: FragmentManager,
            episode: Int,
            entrance: DramaAdEntrance,
            callback: (Boolean) -> Unit
        ): DramaNewUserWelfareDialog =
            DramaNewUserWelfareDialog().also { it.open(fragmentManager, episode, entrance, callback) }
    }
}
