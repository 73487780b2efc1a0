/*
 * Offers delete, rename and cancel through DialogDocumentSelectBinding, with each button passing
 * its own callback to choose. choose dismisses first and runs the action after, the reverse of
 * DeleteConfirmDialog. Any further UI the callback starts therefore begins after this dialog is
 * closing. Cancel also runs its callback instead of only closing.
 */
package com.obraren.variant_playlet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.base.dialog.BaseFragmentDialog
import com.obraren.variant_playlet.databinding.DialogDocumentSelectBinding

/**
 * 文件夹操作选择：删除、重命名、取消，选中后关闭并执行对应回调
 */
class DocumentSelectDialog(
    private val onDelete: () -> Unit,
    private val onRename: () -> Unit,
    private val onCancel: () -> Unit
) : BaseFragmentDialog() {

    override fun defaultViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDocumentSelectBinding {
        return DialogDocumentSelectBinding.inflate(inflater)
    }

    override fun initEvents(savedInstanceState: Bundle?) {
        val views = binding as DialogDocumentSelectBinding
        views.btnDelete.setOnClickListener { choose(onDelete) }
        views.btnRename.setOnClickListener { choose(onRename) }
        views.btnCancel.setOnClickListener { choose(onCancel) }
    }

    private fun choose(action: () -> Unit) {
        dismiss()
        action()
    }
}
