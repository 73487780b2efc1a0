/*
 * It resolves a Fragment from the ARouter path in the intent and puts it in the content view,
 * passing the intent's extras along as its arguments.
 */
package com.quavafen.template.module

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 承载一个 Fragment 的页面：Intent 里 [KEY_PATH] 给出的 ARouter 路径所指的 Fragment 铺满整页，
 * Intent 的 extras 作为它的参数。路径找不到 Fragment 时直接关闭。
 */
class FragmentContainerActivity : FragmentActivity() {

    companion object {
        const val KEY_PATH = "fragment_path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores the fragment itself, and adding another
        // here would stack a second copy.
        if (savedInstanceState != null) return
        val fragment = intent.getStringExtra(KEY_PATH)?.takeIf { it.isNotEmpty() }
            ?.let { ARouter.getInstance().build(it).with(intent.extras).navigation() } as? Fragment
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
