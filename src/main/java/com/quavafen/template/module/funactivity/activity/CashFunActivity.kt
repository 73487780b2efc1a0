/*
 * Shows the red-packet amount from the user's account and offers a button that opens withdrawal.
 * The amount comes from `WithDrawViewModel`: the activity observes its user-info LiveData, then
 * asks it to load.
 */
package com.quavafen.template.module.funactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.R
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel

/** 现金红包页：从悬浮红包进入，显示账户里的红包金额，可去提现 */
class CashFunActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FROM = "from"

        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        fun launch(context: Context, from: Int) {
            // `from` is passed as an int extra under the "from" key.
            context.startActivity(Intent(context, CashFunActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }

    private val viewModel by viewModels<WithDrawViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_fun)
        val amountView = findViewById<TextView>(R.id.tv_amount)
        viewModel.userInfoLiveData.observe(this) {
            // A failed load posts null, so the text shows 0.0 instead of leaving the previous
            // amount.
            amountView.text = getString(R.string.home_earn, it?.amount ?: 0.0)
        }
        findViewById<TextView>(R.id.btn_withdraw).setOnClickListener { NewWithDrawActivity.start(this) }
        // The result arrives asynchronously through the observer registered above.
        viewModel.loadUserInfo()
    }
}
