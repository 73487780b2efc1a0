/*
 * Wraps the follow-related network calls for a drama screen and keeps two shared, observable lists
 * of dramas. Batch follow, single follow and unfollow each post one request and pass the outcome
 * to the caller's success or failure callback. loadFollowConfig fetches a config object and hands
 * it on only when it is non-null. refreshFollowList builds on loadFollowConfig to push the
 * recommended list and the user's followed list into the two LiveData holders, falling back to
 * empty lists when data is missing or the request fails. Observers reach both lists through the
 * getters, which return the same holders this object writes to.
 */
package com.quavafen.template.module.follow

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ListUtils

/**
 * 追剧页 Model：封装批量追剧、取消追剧、追剧配置拉取及列表数据刷新
 */
object FollowModel {
    private val TAG = StringDecoder.decode("")
    /**
     * These holders live for the whole process because the owner is a singleton object. Values are
     * set with postValue, so observers receive them on the main thread some time after posting.
     */
    private val recommendDramaList = MutableLiveData<List<DramaConfigBean.Drama>>()
    private val myChaseDramaList = MutableLiveData<List<DramaConfigBean.Drama>>()

    /**
     * Returns the mutable holder itself, not a read-only view, so any caller can also post values
     * into it.
     */
    fun getRecommendDramaList(): MutableLiveData<List<DramaConfigBean.Drama>> = recommendDramaList

    fun getMyChaseDramaList(): MutableLiveData<List<DramaConfigBean.Drama>> = myChaseDramaList

    /**
     * 批量追剧：传入剧 ID 列表，成功回调 onSuccess，失败回调 onFailure
     */
    fun followDramas(
        followIds: List<FollowId>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // All ids are packed into one fastjson array and sent as a single parameter. An empty
        // followIds list is not rejected, so it still sends a request with an empty array.
        val dramaIds = JSONArray().apply { addAll(followIds) }
        NetRequest.postRequest<String?>(NetworkConfig.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), dramaIds)
            .execute(object : IResponse<String?> {
                override fun onSuccess(data: String?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    // The response body is ignored, so success here means only that the request
                    // layer reported success.
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    StringDecoder.decode("")
                    val failureText = StringDecoder.decode("") + code + StringDecoder.decode("") + message
                    onFailure.invoke()
                }
            })
    }

    /**
     * 取消追剧：传入剧 ID，成功回调 onSuccess，失败回调 onFailure
     */
    fun unfollowDrama(
        dramaId: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The single id is sent as a plain Int parameter, while the batch call wraps its ids in an
        // array.
        NetRequest.postRequest<String?>(NetworkConfig.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), dramaId)
            .execute(object : IResponse<String?> {
                override fun onSuccess(data: String?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    StringDecoder.decode("")
                    val failureText = StringDecoder.decode("") + code + StringDecoder.decode("") + message
                    onFailure.invoke()
                }
            })
    }

    /**
     * 追剧单剧：传入剧 ID，成功回调 onSuccess，失败回调 onFailure
     */
    fun followDrama(
        dramaId: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        NetRequest.postRequest<String?>(NetworkConfig.buildUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), dramaId)
            .execute(object : IResponse<String?> {
                override fun onSuccess(data: String?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    onSuccess.invoke()
                }

                override fun onFailure(code: String?, message: String?) {
                    StringDecoder.decode("")
                    val failureText = StringDecoder.decode("") + code + StringDecoder.decode("") + message
                    onFailure.invoke()
                }
            })
    }

    /**
     * 拉取追剧配置，成功且有数据时回调 onLoaded，失败时回调 onFailed
     */
    fun loadFollowConfig(onLoaded: (DramaFollowConfigBean) -> Unit, onFailed: () -> Unit) {
        NetRequest.postRequest<DramaFollowConfigBean?>(NetworkConfig.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<DramaFollowConfigBean?> {
                override fun onSuccess(data: DramaFollowConfigBean?) {
                    // A successful response with a null body calls neither onLoaded nor onFailed,
                    // so the caller gets no callback at all. In that case refreshFollowList leaves
                    // both lists unchanged.
                    data?.let {
                        StringDecoder.decode("")
                        val configText = StringDecoder.decode("") + it
                        onLoaded(it)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    StringDecoder.decode("")
                    val failureText = StringDecoder.decode("") + code + StringDecoder.decode("") + message
                    onFailed.invoke()
                }
            })
    }

    /**
     * 刷新追剧列表：拉取配置并更新推荐 / 我的追剧列表
     */
    fun refreshFollowList() {
        // In every outcome except a null success body, both lists are posted, so old entries are
        // cleared when the request fails.
        loadFollowConfig(
            onLoaded = { config ->
                if (ListUtils.isNotEmpty(config.recommendDramaList)) {
                    // The !! relies on isNotEmpty returning false for a null list. A null or empty
                    // recommendDramaList instead posts a new empty list, so observers never
                    // receive null from this path.
                    getRecommendDramaList().postValue(config.recommendDramaList!!)
                } else {
                    getRecommendDramaList().postValue(mutableListOf())
                }
                if (ListUtils.isNotEmpty(config.myChaseDramaList)) {
                    getMyChaseDramaList().postValue(config.myChaseDramaList!!)
                } else {
                    getMyChaseDramaList().postValue(mutableListOf())
                }
            },
            onFailed = {
                getRecommendDramaList().postValue(mutableListOf())
                getMyChaseDramaList().postValue(mutableListOf())
            }
        )
    }
}
