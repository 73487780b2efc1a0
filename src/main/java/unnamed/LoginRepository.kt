/*
 * Posts the device's Android ID to the device login endpoint and reports the user the back end
 * returns.
 */
package unnamed

import com.blankj.utilcode.util.DeviceUtils
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.tools.base.wechat.bean.UserInfo

/**
 * 按设备登录后端，返回后端的用户
 */
object LoginRepository {
    const val DEVICE_LOGIN_PATH = "user/deviceLogin"

    fun loginByDeviceId(onSuccess: (UserInfo) -> Unit, onError: () -> Unit) {
        NetRequest.postRequest<UserInfo>(NetworkConfig.buildUrl(DEVICE_LOGIN_PATH))
            .addParam("deviceId", DeviceUtils.getAndroidID())
            .execute(object : IResponse<UserInfo> {
                override fun onSuccess(data: UserInfo?) {
                    // A null user counts as a failure, so onSuccess always receives a user.
                    // Failure details are dropped.
                    if (data != null) onSuccess(data) else onError()
                }

                override fun onFailure(code: String?, msg: String?) = onError()
            })
    }
}
