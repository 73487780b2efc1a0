package com.quavafen.template.module.main

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.template.databinding.ActivityMainBinding
import unnamed.RouteConstants

/**
 * 主页：承载各个 Tab 页面
 */
@Route(path = RouteConstants.MAIN_PAGE)
class MainActivity : AbstractActivity<ActivityMainBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)
}
