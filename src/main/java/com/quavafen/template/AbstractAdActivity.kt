/*
 * Base activity that builds its content from a ViewBinding supplied by the subclass and calls
 * onResumeAd every time it resumes.
 */
package com.quavafen.template

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 带广告位的页面基类：onCreate 时用 [createViewBinding] 建好视图再 [initViews]，每次回到前台时 [onResumeAd]
 */
abstract class AbstractAdActivity : AppCompatActivity() {

    lateinit var viewBinding: ViewBinding
        private set

    abstract fun createViewBinding(inflater: LayoutInflater): ViewBinding

    abstract fun initViews()

    /** 回到前台时刷新页面上的广告 */
    abstract fun onResumeAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createViewBinding runs before initViews, so viewBinding is already set when initViews
        // reads it; reading it any earlier throws UninitializedPropertyAccessException.
        viewBinding = createViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        onResumeAd()
    }
}
