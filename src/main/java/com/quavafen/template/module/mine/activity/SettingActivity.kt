/*
 * Settings screen: `openSettings` starts it, and it shows only a title text.
 */
package com.quavafen.template.module.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.R

/**
 * 设置页
 */
class SettingActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun openSettings(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole content is a single TextView showing the settings title.
        setContentView(TextView(this).apply { setText(R.string.settings_title) })
    }
}
