/*
 * Collects a new name in the shared input layout and passes it to onName. Confirm trims the text
 * and, if nothing is left, shows a toast and stays open. Otherwise onName gets the trimmed name
 * and the dialog dismisses afterwards, so input "  Trip  " arrives as "Trip" and all-space input
 * never reaches onName.
 */
package com.obraren.variant_playlet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.dialog.BaseFragmentDialog
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.variant_playlet.databinding.DialogPlayletInputBinding

/**
 * 重命名：输入新名称，确定后交给 onName
 */
class ReNameDialog(private val onName: (String) -> Unit) : BaseFragmentDialog() {

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlayletInputBinding {
        return DialogPlayletInputBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        val views = binding as DialogPlayletInputBinding
        views.tvTitle.text = "重命名"
        views.etInput.hint = "请输入名称"
        views.btnCancel.setOnClickListener { dismiss() }
        views.btnConfirm.setOnClickListener {
            val name = views.etInput.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showSingleToast(requireContext(), "请输入名称")
                return@setOnClickListener
            }
            onName(name)
            dismiss()
        }
    }
}
