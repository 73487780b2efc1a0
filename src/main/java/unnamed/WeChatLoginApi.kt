/*
 * Posts the openId, uid, icon URL and name from a WeChat authorization to the login path and
 * answers through two callbacks: onSuccess with the UserInfo the back end returns, or onError with
 * a message.
 */
package unnamed

import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.tools.base.wechat.bean.UserInfo

/**
 * 用微信授权得到的身份登录后端，返回后端的用户
 */
object WeChatLoginApi {
    const val LOGIN_PATH = "user/wechatLogin"

    @JvmStatic
    fun login(
        openId: String, uid: String, iconUrl: String, name: String,
        onSuccess: (UserInfo) -> Unit, onError: (String) -> Unit
    ) {
        // buildUrl joins the configured base URL and this path.
        NetRequest.postRequest<UserInfo>(NetworkConfig.buildUrl(LOGIN_PATH))
            .addParam("openId", openId)
            .addParam("uid", uid)
            .addParam("iconUrl", iconUrl)
            .addParam("name", name)
            .execute(object : IResponse<UserInfo> {
                override fun onSuccess(data: UserInfo?) {
                    // A success reply that carries no user is still reported as an error, so
                    // onSuccess never receives null.
                    if (data != null) onSuccess(data) else onError("empty user")
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Prefers the message; without one the code is passed, and with neither an
                    // empty string.
                    onError(msg ?: code.orEmpty())
                }
            })
    }
}
