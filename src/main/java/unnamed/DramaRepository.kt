/*
 * Posts the drama's cover, source id, status, title, episode total and platform as parameters to
 * the drama message endpoint, and maps the network callback onto two lambdas.
 */
package unnamed

import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.bean.UserDramaMsg

/**
 * 短剧信息上报
 */
object DramaRepository {

    /** 上报正在看的短剧，后端回以用户在这部剧上的解锁信息 */
    fun uploadDramaMsg(
        coverImage: String?,
        sourceId: Int,
        status: Int,
        title: String?,
        total: Int,
        platform: Int,
        success: (UserDramaMsg?) -> Unit,
        failure: (() -> Unit)?
    ) {
        NetRequest.postRequest<UserDramaMsg>(NetworkConfig.buildUrl("drama/userDramaMsg"))
            .addParam("coverImage", coverImage)
            .addParam("sourceId", sourceId)
            .addParam("status", status)
            .addParam("title", title)
            .addParam("total", total)
            .addParam("platform", platform)
            .execute(object : IResponse<UserDramaMsg> {
                // Null data is passed to success as it is, so callers must handle a null result.
                override fun onSuccess(data: UserDramaMsg?) {
                    success(data)
                }

                // The failure code and message are dropped, and with a null failure lambda a
                // failed upload is silent.
                override fun onFailure(code: String?, msg: String?) {
                    failure?.invoke()
                }
            })
    }
}
