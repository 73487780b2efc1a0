/*
 * Fetches the drama configuration and the new user's drama with GET requests, and both requests
 * share one callback adapter.
 */
package unnamed

import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.module.newuser.bean.DramaConfigBean

/**
 * 后端下发的短剧配置，以及给新用户的短剧
 */
object LiveDataUtil {
    /**
     * These paths are relative; NetworkConfig.buildUrl turns them into full URLs.
     */
    const val DRAMA_CONFIG_PATH = "drama/config"
    const val NEW_USER_DRAMA_PATH = "drama/newUser"

    fun getDramaConfig(onSuccess: (DramaConfigBean) -> Unit, onError: () -> Unit) {
        NetRequest.getRequest<DramaConfigBean>(NetworkConfig.buildUrl(DRAMA_CONFIG_PATH))
            .execute(replyTo(onSuccess, onError))
    }

    fun getNewUserDrama(userId: String, onSuccess: (DramaConfigBean.Drama) -> Unit, onError: () -> Unit) {
        NetRequest.getRequest<DramaConfigBean.Drama>(NetworkConfig.buildUrl(NEW_USER_DRAMA_PATH))
            .addParam("userId", userId)
            .execute(replyTo(onSuccess, onError))
    }

    /**
     * The adapter calls onSuccess only with non-null data. A null payload goes to onError, and so
     * does any failure, whose code and message are dropped.
     */
    private inline fun <reified T> replyTo(crossinline onSuccess: (T) -> Unit, crossinline onError: () -> Unit) =
        object : IResponse<T> {
            override fun onSuccess(data: T?) {
                if (data != null) onSuccess(data) else onError()
            }

            override fun onFailure(code: String?, msg: String?) = onError()
        }
}
