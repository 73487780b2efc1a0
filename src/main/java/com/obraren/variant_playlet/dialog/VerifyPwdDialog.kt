/*
 * Shows a centred password dialog that guards a locked video page. The confirm button compares the
 * trimmed input with a string read through SpUtils under "key_lock_video_pwd". On a match it
 * routes to "/playlet/myvideoActivity" with mIsPwd set to true. The dialog itself is the click
 * listener for all three buttons, and onClick tells them apart by checking the clicked view
 * against the binding's views. Cancel, forgot-password and a correct entry each close the dialog,
 * while an empty or wrong entry only shows a toast and leaves it open.
 */
package com.obraren.variant_playlet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.utils.SpUtils
import com.obraren.variant_playlet.databinding.DialogVerifyPwdBinding

class VerifyPwdDialog : BaseFragmentDialog(), View.OnClickListener {


    //设置Dialog宽高
    override fun setupWindow() {
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = dialogWidth
            params.height = dialogHeight
            // The changed params must be assigned back to the window, or the new gravity, width
            // and height are not applied.
            attributes = params
        }
    }

    override fun initData() {
    }

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogVerifyPwdBinding {
        return DialogVerifyPwdBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        (binding as DialogVerifyPwdBinding).btnConfirm.setOnClickListener(this)
        (binding as DialogVerifyPwdBinding).tvForgotPassword.setOnClickListener(this)
        (binding as DialogVerifyPwdBinding).btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each branch checks the clicked view against a view from the binding, so a null view
        // matches no branch and does nothing.
        when (v) {
            (binding as DialogVerifyPwdBinding).btnConfirm -> {
                checkPassword()
            }

            (binding as DialogVerifyPwdBinding).tvForgotPassword -> {
                ARouter.getInstance().build("/playlet/verifyPwdActivity").navigation()
                dismiss()
            }

            (binding as DialogVerifyPwdBinding).btnCancel -> {
                dismiss()
            }
        }
    }

    private fun checkPassword() {
        // Trimming first means input made only of spaces counts as empty and never reaches the
        // stored-password check.
        if ((binding as DialogVerifyPwdBinding).etPassword.text.toString().trim().isEmpty()) {
            ToastUtils.showSingleToast(requireContext(), "请输入密码")
            return
        }

        val inputPwd = (binding as DialogVerifyPwdBinding).etPassword.text.toString().trim()
        val savedPwd = SpUtils.getString("key_lock_video_pwd")

        // This is an exact string comparison, so "abc" and "ABC" differ, but " abc " passes
        // because the input was trimmed.
        if (inputPwd != savedPwd) {
            ToastUtils.showSingleToast(requireContext(), "密码错误")
            return
        }

        ToastUtils.showSingleToast(requireContext(), "密码正确")
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", true)
            .navigation()
        dismiss()
    }

}
