/*
 * Shows the level passed in through the intent. Either the close icon or the confirm button
 * finishes the screen.
 */
package com.quavafen.template.module.withdraw.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.template.R
import com.quavafen.template.databinding.ActivityLevelUpgradeBinding

/**
 * 等级提升页：显示升到的等级，确定或关闭后返回
 */
class LevelUpgradeActivity : AbstractActivity<ActivityLevelUpgradeBinding>() {

    companion object {
        private const val EXTRA_LEVEL = "level"

        @JvmStatic
        fun start(context: Context, level: Int) {
            // The level travels as an int extra under "level".
            context.startActivity(Intent(context, LevelUpgradeActivity::class.java).putExtra(EXTRA_LEVEL, level))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLevelUpgradeBinding =
        ActivityLevelUpgradeBinding.inflate(inflater)

    override fun initView() {
        // A missing extra shows level 0.
        binding.tvRandomMoney.text = getString(R.string.level_upgrade_level, intent.getIntExtra(EXTRA_LEVEL, 0))
        // Both buttons only finish; no result is returned to the caller.
        binding.ivClose.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener { finish() }
    }
}
