/*
 * A static callback set by start links the caller to the activity. The activity reports the result
 * through close, which runs the callback once and then clears it. Tapping close or pressing back
 * reports false. Each resume rechecks membership.
 */
package com.quavafen.template.member

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.template.databinding.ActivityKsMemberVipDialogBinding

/**
 * 会员弹窗：非会员打开快手短剧时，请他开通会员。成为会员后回调 true；关掉弹窗回调 false。
 */
class KSMemberVipDialogActivity : AbstractActivity<ActivityKsMemberVipDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityKsMemberVipDialogBinding =
        ActivityKsMemberVipDialogBinding.inflate(inflater)

    override fun initView() {
        binding.tvDramaName.text = intent.getStringExtra(KEY_DRAMA_NAME)
        binding.btnOpenVip.setOnClickListener { MemberManager.openMemberDetail(this, FROM) }
        binding.tvClose.setOnClickListener { close(false) }
        // The back press is routed through close, so the caller still receives false.
        onBackPressedDispatcher.addCallback(this) { close(false) }
    }

    override fun onResume() {
        super.onResume()
        // 从会员页回来时已是会员
        if (MemberManager.loadMemberInfo().member) {
            close(true)
        }
    }

    private fun close(member: Boolean) {
        callback?.invoke(member)
        // Clearing the callback makes a later close call finish without invoking it again.
        callback = null
        finish()
    }

    companion object {
        private const val KEY_DRAMA_NAME = "drama_name"
        private const val FROM = "ks_member_vip_dialog"
        /**
         * A single static slot holds the callback, so calling start again before the dialog closes
         * replaces the earlier callback.
         */
        private var callback: ((Boolean) -> Unit)? = null

        fun start(activity: Activity?, dramaName: String, callback: (Boolean) -> Unit) {
            // With a null activity, nothing starts and the callback is never stored or called.
            if (activity == null) return
            this.callback = callback
            activity.startActivity(
                Intent(activity, KSMemberVipDialogActivity::class.java).putExtra(KEY_DRAMA_NAME, dramaName)
            )
        }
    }
}
