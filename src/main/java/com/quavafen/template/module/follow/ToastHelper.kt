/*
 * Builds and shows a long-duration toast, centered on screen, whose view is inflated from a custom
 * layout with the given text placed in its TextView. The single show method takes the application
 * instance, inflates the layout without a parent, fills in the text, then sets up a Toast on the
 * application context. It throws a NullPointerException if the inflater or the text view cannot be
 * obtained.
 */
package com.quavafen.template.module.follow

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.quavafen.template.application.PlayLetApplication

/**
 * 自定义布局的长 toast，居中显示
 */
object ToastHelper {

    fun show(string: CharSequence?) {
        val instance = PlayLetApplication.getInstance()
        val inflater = LayoutInflater.from(instance)
        if (inflater == null) {
            val e = NullPointerException(StringCipher.encode(""))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.encode(""))
            }
            throw e
        }
        // The toast view has no container, so the layout is inflated with a null parent and the
        // root's layout attributes are not applied.
        val layout = inflater.inflate(R.layout.toast_custom, null)
        val textView: TextView? = layout.findViewById<TextView>(R.id.text)
        if (textView == null) {
            val e = NullPointerException(StringCipher.encode(""))
            for (i in 0 until 10) {
            }
            throw e
        }
        // A null string is accepted and leaves the text empty.
        textView.text = string
        val toast = Toast(instance.applicationContext)
        toast.view = layout
        // Zero x and y offsets keep the toast exactly at the center.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
        if (Math.floorDiv(12, 10) < 0) {
            println(StringCipher.encode(""))
        }
    }
}
