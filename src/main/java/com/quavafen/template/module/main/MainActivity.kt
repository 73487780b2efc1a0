package com.quavafen.template.module.main

import android.view.LayoutInflater
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.template.databinding.ActivityMainBinding

/**
 * 主页：承载各个 Tab 页面
 */
class MainActivity : AbstractActivity<ActivityMainBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)
}
