/*
 * Shows a confirm dialog built on DialogPlayletConfirmBinding. initEvents fills the title and
 * content from the constructor and wires the two buttons. Confirm runs onConfirm before dismiss,
 * so the callback runs while the dialog is still showing. The class is open so LockConfirmDialog
 * can reuse it with a fixed title.
 */
package com.obraren.variant_playlet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.dialog.BaseFragmentDialog
import com.obraren.variant_playlet.databinding.DialogPlayletConfirmBinding

/**
 * 确认框：显示标题与内容，确定后执行 onConfirm，取消只关闭
 */
open class DeleteConfirmDialog(
    private val title: String,
    private val text: String,
    private val onConfirm: () -> Unit
) : BaseFragmentDialog() {

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPlayletConfirmBinding {
        return DialogPlayletConfirmBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        val views = binding as DialogPlayletConfirmBinding
        views.tvTitle.text = title
        views.tvContent.text = text
        views.btnCancel.setOnClickListener { dismiss() }
        views.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
