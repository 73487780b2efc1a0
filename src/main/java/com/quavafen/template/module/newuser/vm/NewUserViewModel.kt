/*
 * Handles the new-user entry flow: device-ID login, saving the returned user and token, and
 * sending the activity to the main screen, a drama detail page or an ARouter route. Drama config
 * comes from LiveDataUtil. getDramaConfig publishes the list through dramaLiveData, which
 * observers get from getDramaData. doLocalDramaProcess only preloads cover images. Every
 * navigation path calls startMainActivity first, which finishes the passed activity, so detail
 * pages and routes are opened after that finish call.
 */
package com.quavafen.template.module.newuser.vm

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.tools.base.utils.ImagePreloader
import com.quavafen.template.lpush.ApplicationHolder
import com.tools.base.wechat.bean.UserInfo
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.blankj.utilcode.util.LogUtils
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.network.TokenHolder
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.tool.utils.SpUtils

import unnamed.LoginRepository
import unnamed.LiveDataUtil
import unnamed.RedPacketGate

class NewUserViewModel : ViewModel() {
    // region 属性声明
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
        // 内存缓存变量
        var cachedDramaList: MutableList<DramaConfigBean.Drama>? = null
    }

    /**
     * Written with postValue, so it can be set from a background callback. Only non-empty lists
     * are posted.
     */
    private val dramaLiveData = MutableLiveData<List<DramaConfigBean.Drama>>()
    // endregion

    /**
     * 每个短剧封面的预加载
     */
    private fun preloadCovers(list: List<DramaConfigBean.Drama>) {
        for (drama in list) {
            // Dramas without a cover are skipped instead of ending the loop.
            val cover = drama.coverImage ?: continue
            StringDecoder.decode("") + cover
            // Uses the application context, so preloading does not hold the current activity.
            ImagePreloader.preload(ApplicationHolder.getInstance().getApplication(), cover)
        }
        // Milliseconds since LaunchActivity.launchStartTime; divided by 1000f this gives seconds,
        // e.g. 2500 ms becomes 2.5.
        val totalTime = System.currentTimeMillis() - LaunchActivity.launchStartTime
        StringDecoder.decode("") + (totalTime / 1000f)
    }

    /**
     * 通过设备ID登录
     */
    fun loginByDeviceId(loginSuccess: (UserInfo) -> Unit, loginError: (String) -> Unit) {
        LoginRepository.loginByDeviceId(
            {
                val context = ApplicationHolder.getInstance().getApplication()
                // The new token goes into TokenHolder only when the current login token is not
                // valid, so a valid existing token is kept.
                if (!WeChatLoginViewModel(context).isLoginTokenValid) {
                    TokenHolder.setToken(it.token)
                    LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // 本地保存用户信息
                RedPacketGate.save(it)
                // Expiry and token are also stored in SpUtils, alongside the RedPacketGate copy.
                SpUtils.put(StringDecoder.decode(""), it.expiredTime)
                SpUtils.put(StringDecoder.decode(""), it.token)
                // Broadcasts the token with the int code 3 to EventBus listeners.
                EventBus.post(
                    StringDecoder.decode(""),
                    Bundle().apply {
                        putInt(StringDecoder.decode(""), 3)
                        putString(StringDecoder.decode(""), it.token)
                    }
                )

                // Success is posted to the main thread; the error callback is not posted this way.
                MainThreadUtils.post({ loginSuccess.invoke(it) })
            },
            { loginError.invoke(StringDecoder.decode("")) }
        )
    }

    /**
     * 启动MainActivity并关闭当前页面
     */
    fun startMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    /**
     * 老用户：进入主页，并从后端取回登录用户，刷新红包开关（类型码、封禁、暂停）
     */
    fun loadRedPacket(activity: Activity) {
        startMainActivity(activity)
        // Runs after the main screen has been started and only refreshes RedPacketGate. Failures
        // are dropped by the empty lambda.
        LoginRepository.loginByDeviceId({ RedPacketGate.save(it) }, {})
    }

    /**
     * 获取配置的短剧数据
     */
    fun getDramaConfig() {
        LiveDataUtil.getDramaConfig(
            {
                // A null or empty list posts nothing, so observers keep their previous value.
                if (ListUtils.isNotEmpty(it.dramaList)) {
                    dramaLiveData.postValue(it.dramaList)
                }
            },
            {
                cachedDramaList?.addAll(ArrayList())
            }
        )
    }

    /**
     * 新人引导流程
     */
    fun getNewUserDramaId(activity: Activity, userId: String) {
        LiveDataUtil.getNewUserDrama(userId, {
            // A non-zero sourceId opens that drama's detail page on top of the main screen. Zero
            // falls back to the ARouter route.
            if (it.sourceId != 0) {
                StringDecoder.decode("")
                StringDecoder.decode("") + it.sourceId
                // 进入剧集页
                startMainActivity(activity)
                DramaDetailActivity.start(activity, it.sourceId, source = StringDecoder.decode(""))
            } else {
                StringDecoder.decode("")
                StringDecoder.decode("")
                startMainActivity(activity)
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            }
        }, {
            StringDecoder.decode("")
            StringDecoder.decode("")
            startMainActivity(activity)
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        })
    }

    /**
     * 对外暴露数据
     */
    fun getDramaData(): MutableLiveData<List<DramaConfigBean.Drama>> {
        return dramaLiveData
    }

    /**
     * 提前处理
     */
    fun doLocalDramaProcess() {
        // The stored flag defaults to true, so preloading runs unless the flag has been saved as
        // false.
        if (SpUtils.getBoolean(StringDecoder.decode(""), true) == false) {
            return
        }
        // Unlike getDramaConfig, this leaves dramaLiveData untouched and ignores failures.
        LiveDataUtil.getDramaConfig(
            {
                if (ListUtils.isNotEmpty(it.dramaList)) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    preloadCovers(it.dramaList)
                }
            },
            {
            }
        )
    }
}
