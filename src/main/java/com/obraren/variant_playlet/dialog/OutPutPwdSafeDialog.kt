/*
 * Asks for a security phone number in the shared input layout and saves it before continuing.
 * Confirm trims the text. Empty input shows a toast and keeps the dialog open; otherwise the value
 * is stored under key_safe_phone_pwd, the dialog is dismissed and onNext runs last.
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
 * 设置保险柜前先输入密保手机号，存为 key_safe_phone_pwd（重设密码时用来验证），然后执行 onNext
 */
class OutPutPwdSafeDialog(private val onNext: () -> Unit) : BaseFragmentDialog() {

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlayletInputBinding {
        return DialogPlayletInputBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        val views = binding as DialogPlayletInputBinding
        views.tvTitle.text = "设置密保"
        views.etInput.hint = "请输入密保手机号"
        // TYPE_CLASS_PHONE only picks the keyboard; it checks no format, and the only check below
        // is that the text is non-blank after trimming.
        views.etInput.inputType = InputType.TYPE_CLASS_PHONE
        views.btnCancel.setOnClickListener { dismiss() }
        views.btnConfirm.setOnClickListener {
            val answer = views.etInput.text.toString().trim()
            if (answer.isEmpty()) {
                ToastUtils.showSingleToast(requireContext(), "请输入密保")
                return@setOnClickListener
            }
            SpUtils.putString("key_safe_phone_pwd", answer)
            dismiss()
            onNext()
        }
    }
}
