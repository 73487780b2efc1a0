/*
 * Runs WeChat login and logout through UMShareAPI and keeps the resulting session in SpUtils.
 * login checks that WeChat is installed, fetches the platform profile and hands it to
 * parseUserInfo, which sends openid and uid to WeChatLoginApi. On success the token, expiry time,
 * avatar, nickname and user id are stored, an event is posted and the caller's success callback
 * runs through MainThreadUtils. isLoginTokenValid later reads back the stored token and expiry
 * time.
 */
package com.tools.base.wechat.vm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.tools.base.utils.AppHolder
import com.tools.base.utils.ConvertUtils
import com.tools.base.wechat.bean.UserInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.network.TokenHolder
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.tool.utils.SpUtils
import unnamed.RedPacketGate
import unnamed.WeChatLoginApi

/**
 * 微信登录 ViewModel
 */
class WeChatLoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 判断微信授权 token 是否存在并没有过期
     *
     * @return token 存在且未过期时为 true
     */
    val isLoginTokenValid: Boolean
        get() {
            val token = SpUtils.getString("key_wechat_token")
            val expiredTime = SpUtils.getString("key_wechat_expiredtime")
            // The expiry is stored as a millisecond string, and an empty one becomes 0, which
            // counts as already expired. With an expiry of 1000 and a current time of 2000, the
            // token is invalid even if present.
            val expiredMillis = if (StringUtils.isEmpty(expiredTime))
                0L else
                    ConvertUtils.toLong(expiredTime.orEmpty())
            val isExpired = System.currentTimeMillis() >= expiredMillis
            return !StringUtils.isEmpty(token) && !isExpired
        }

    /**
     * 微信登录
     */
    fun login(
        activity: Activity,
        loginSuccess: (UserInfo) -> Unit,
            loginError: (String) -> Unit
    ) {
        val umShareAPI = UMShareAPI.get(activity)
        val weChat = SHARE_MEDIA.WEIXIN
        // When WeChat is not installed, only a toast is shown and neither callback is called.
        if (umShareAPI.isInstall(activity, weChat)) {
            umShareAPI.getPlatformInfo(activity, weChat, object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA?) {}

                override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                    if (map != null) {
                        parseUserInfo(map, loginSuccess, loginError)
                    } else {
                        loginError("微信登录失败,data为空")
                    }
                }

                override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                    loginError("微信登录失败," + throwable?.message)
                }

                // A cancel shows a toast and also reports an error, so callers see it as a
                // failure.
                override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                    showCancelToast()
                    loginError("微信登录取消")
                }
            })
        } else {
            ToastUtils.showSingleToast(AppHolder.getInstance().context, "未安装微信")
        }
    }

    /**
     * 注销登录
     */
    fun logout(activity: Activity, onOK: () -> Unit) {
        val umShareAPI = UMShareAPI.get(activity)
        val weChat = SHARE_MEDIA.WEIXIN
        // onOK runs only when deleting the authorization completes; errors and cancels are ignored
        // and the caller is not told.
        umShareAPI.deleteOauth(activity, weChat, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}

            override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {
                onOK()
            }

            override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {}

            override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {}
        })
    }

    private fun showCancelToast() {
        ToastUtils.showSingleToast(AppHolder.getInstance().context, "取消登录")
    }

    private fun parseUserInfo(
        map: Map<String, String>,
        loginSuccess: (UserInfo) -> Unit,
            loginError: (String) -> Unit
    ) {
        // Avatar and nickname default to empty strings, but openid and uid are required; without
        // either, the backend login is skipped and an error is reported.
        val uid = map["uid"]
        val iconUrl = map["iconurl"] ?: ""
        val name = map["name"] ?: ""
        val openId = map["openid"]
        if (openId != null && uid != null) {
            // A backend failure goes to loginError directly, not through MainThreadUtils as the
            // success path does.
            WeChatLoginApi.login(
                openId,
                uid,
                iconUrl,
                name,
                { userInfo ->
                    TokenHolder.setToken(userInfo.token)
                    LogUtils.e("Alex-token", "设置token -微信token")
                    // The expiry time and token written here are what isLoginTokenValid reads
                    // back.
                    SpUtils.put("key_wechat_expiredtime", userInfo.expiredTime)
                    SpUtils.put("key_wechat_token", userInfo.token)
                    SpUtils.put("key_wechat_head_url", iconUrl)
                    SpUtils.put("key_wechat_nick_name", name)
                    SpUtils.put("KEY_USER_ID", userInfo.uid)
                    RedPacketGate.save(userInfo)
                    val params = Bundle().apply {
                        putInt("code", 3)
                        putString("token", userInfo.token)
                    }
                    // The login is posted on EventBus under key_wechat_login with code 3 and the
                    // token, before the caller's callback is posted.
                    EventBus.post("key_wechat_login", params)
                    postLoginSuccess(userInfo, loginSuccess)
                },
                { errorMsg -> loginError(errorMsg) }
            )
        } else {
            loginError("微信登录失败,openId或uid为空")
        }
    }

    private fun postLoginSuccess(userInfo: UserInfo, loginSuccess: (UserInfo) -> Unit) {
        MainThreadUtils.post {
            loginSuccess(userInfo)
        }
    }
}
