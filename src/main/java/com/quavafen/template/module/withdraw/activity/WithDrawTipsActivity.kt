/*
 * Withdraw tips screen: `start` opens it, and it shows one text of the tips.
 */
package com.quavafen.template.module.withdraw.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.R

/**
 * 提现说明页
 */
class WithDrawTipsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WithDrawTipsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is a single TextView with the tips string.
        setContentView(TextView(this).apply { setText(R.string.withdraw_tips) })
    }
}
