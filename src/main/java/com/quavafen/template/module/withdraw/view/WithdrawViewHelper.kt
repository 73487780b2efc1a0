/*
 * Shows a centred custom-layout toast. The last toast is kept in one shared field, so each new
 * message cancels the previous one.
 */
package com.quavafen.template.module.withdraw.view

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.quavafen.template.databinding.ViewWithdrawToastBinding
import com.tools.base.utils.AppHolder

/**
 * 提现提示：居中的自定义 Toast，同一时间只显示一个
 */
object WithdrawViewHelper {
    private var toast: Toast? = null

    @JvmStatic
    fun show(message: String) {
        // Cancelling first means rapid calls replace the message instead of queueing.
        reset()
        // The application context is used, so the toast does not hold any activity.
        val context = AppHolder.getInstance().context
        val binding = ViewWithdrawToastBinding.inflate(LayoutInflater.from(context))
        binding.toastContent.text = message
        toast = Toast(context).apply {
            view = binding.root
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            show()
        }
    }

    /** 取消正在显示的提示 */
    @JvmStatic
    fun reset() {
        toast?.cancel()
        // Cleared so a second `reset` does nothing.
        toast = null
    }
}
