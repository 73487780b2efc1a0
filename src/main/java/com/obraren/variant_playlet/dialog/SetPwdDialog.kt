/*
 * Sets the vault password in the shared input layout and stores it under key_lock_video_pwd.
 * Confirm trims the input, then shows a toast and stays open if nothing is left, otherwise saves
 * and dismisses. Unlike the other input dialogs it takes no callback, so callers learn of the
 * change only by reading the stored value.
 */
package com.obraren.variant_playlet.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.utils.SpUtils
import com.obraren.variant_playlet.databinding.DialogPlayletInputBinding

/**
 * 设置保险柜密码，存为 key_lock_video_pwd
 */
class SetPwdDialog : BaseFragmentDialog() {

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlayletInputBinding {
        return DialogPlayletInputBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        val views = binding as DialogPlayletInputBinding
        views.tvTitle.text = "设置密码"
        views.etInput.hint = "请输入密码"
        // A numeric keypad with masked echo; no length is enforced, so a single-digit password is
        // accepted and saved.
        views.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        views.btnCancel.setOnClickListener { dismiss() }
        views.btnConfirm.setOnClickListener {
            val pwd = views.etInput.text.toString().trim()
            if (pwd.isEmpty()) {
                ToastUtils.showSingleToast(requireContext(), "请输入密码")
                return@setOnClickListener
            }
            SpUtils.putString("key_lock_video_pwd", pwd)
            dismiss()
        }
    }
}
