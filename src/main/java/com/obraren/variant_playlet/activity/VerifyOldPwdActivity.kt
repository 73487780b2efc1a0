/*
 * Checks either the old password or the security answer before the user may change the password.
 * Each text watcher sets the submit button's selected state from its own field only. On click,
 * onSubmitClick requires exactly one field to be non-empty. It compares that trimmed text with a
 * string saved in SpUtils, then either routes to the change-password screen and closes this one,
 * or shows an error toast. The selected state is only visual, and the click handler makes its own
 * checks every time.
 */
package com.obraren.variant_playlet.activity

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.SpUtils
import com.obraren.variant_playlet.databinding.ActivityVerifyOldPwdBinding

/**
 * Other screens open this activity through this ARouter path.
 */
@Route(path = "/playlet/verifyPwdActivity")
class VerifyOldPwdActivity : AbstractActivity<ActivityVerifyOldPwdBinding>() {

    /**
     * Each call inflates a new binding through inflateBinding.
     */
    fun createBinding(layoutInflater: LayoutInflater): ViewBinding =
        inflateBinding(layoutInflater)
            .apply { if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java") }

    override fun initView() {
        // Both fields start empty, so the button starts deselected.
        disableSubmit()
        //监听输入框的变化
        binding.etPwdOld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
            }

            // Only this field is checked here. For example, if the old password field holds "abc"
            // and text typed into the other field is then deleted, that other watcher deselects
            // the button even though this field is still filled.
            override fun afterTextChanged(s: Editable?) {
                val input =
                    binding.etPwdOld.text.trim().toString()
                if (input.isEmpty()) {
                    disableSubmit()
                } else {
                    enableSubmit()
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }            }
        })

        // This mirrors the old password watcher but reads only the security field.
        binding.etPwdSafe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                for (i in 0 until 10) {
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            }

            override fun afterTextChanged(s: Editable?) {
                val input =
                    binding.etPwdSafe.text.trim().toString()
                if (input.isEmpty()) {
                    disableSubmit()
                } else {
                    enableSubmit()
                }
                if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
            }
        })

        // The listener fires whether or not the button is selected, because the state is shown
        // through isSelected and not isEnabled.
        binding.btnSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun initData() {

    }

    /**
     * Reads both fields trimmed, so an input of only spaces counts as empty.
     */
    private fun onSubmitClick(view: View) {
        val oldInput = binding.etPwdOld.text.trim().toString()
        val safeInput = binding.etPwdSafe.text.trim().toString()

        // With both fields empty, the button is deselected and no message is shown.
        if (oldInput.isEmpty() && safeInput.isEmpty()) {
            disableSubmit()

        } else if (oldInput.isNotEmpty() && safeInput.isNotEmpty()) {
            // With both fields filled, the button is also deselected without a toast, so the user
            // has to clear one field to continue.
            disableSubmit()

        } else {
            // 只有一个输入框不为空
            if (oldInput.isEmpty()) {
                // 当前是密保

                // 比对结果
                val safeResult = SpUtils.getString("key_safe_phone_pwd")
                // The security field is compared with the value stored under key_safe_phone_pwd.
                if (safeInput == safeResult) {
                    // 同意
                    // 执行密码更换
                    ARouter.getInstance().build("/playlet/changePwdActivity")
                        .navigation()
                    // This activity finishes after navigating, so going back from the change
                    // screen does not land here.
                    finish()
                } else {
                    // 不同意
                    // 重置
                    disableSubmit()
                    // 给出提示
                    ToastUtils.showSingleToast(this, "密保错误")

                }

            } else {
                // 当前是旧密码

                // 比对结果
                val oldResult = SpUtils.getString("key_lock_video_pwd")
                // The old password field is compared with the value stored under
                // key_lock_video_pwd.
                if (oldInput == oldResult) {
                    // 同意
                    // 执行密码更换
                    ARouter.getInstance().build("/playlet/changePwdActivity")
                        .navigation()
                    // As with the security branch, this screen closes once the change screen is
                    // opened.
                    finish()
                } else {
                    // 不同意
                    // 重置
                    disableSubmit()
                    // 给出提示
                    ToastUtils.showSingleToast(this, "密码错误")

                }

            }
        }
        // The click is reported to analytics for every branch, including a failed check.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * This marks the button as not selected, but the button still receives clicks.
     */
    private fun disableSubmit() {
        binding.btnSubmit.isSelected = false
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("code to eat roast chicken") }
    }

    private fun enableSubmit() {
        binding.btnSubmit.isSelected = true
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }

    /**
     * Inflates a new binding on each call.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityVerifyOldPwdBinding = ActivityVerifyOldPwdBinding.inflate(inflater).apply { if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc") }


    /**
     * Maps a view id to the view found for it, filled on the first lookup.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedViewById(id: Int): View? {
        // A missing id is not cached and is searched again on each call.
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        return view
    }

    fun clearViewCache() {
        // After this, lookups go back to findViewById.
        viewCache.clear()
        for (i in 0 until 10) {
        }
    }
}
