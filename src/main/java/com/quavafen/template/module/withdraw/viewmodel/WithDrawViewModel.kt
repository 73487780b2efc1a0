/*
 * Wraps the withdraw-related requests. Each one publishes its result into its own LiveData: user
 * info, withdraw tiers, the withdraw result and the speed-up reward. The shared `replyTo` callback
 * posts data on success and null on failure. `applyAdData` stores the latest reward-video data,
 * which `requestNewUserReward` then sends. Both `loadUserInfo` and `requestNewUserReward` update
 * the same user-info LiveData.
 */
package com.quavafen.template.module.withdraw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.WithDrawDetail
import com.quavafen.template.module.withdraw.bean.WithDrawListInfo
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.ad.data.AdRequestData
import org.json.JSONObject
import unnamed.JsonBody

/**
 * 提现：用户信息、提现档位、提现申请，以及看完激励视频后的新人奖励与提现奖励。
 * 请求失败时对应的 LiveData 收到 null。
 */
class WithDrawViewModel : ViewModel() {

    companion object {
        /**
         * These are relative paths, made into full URLs by `NetworkConfig.buildUrl`.
         */
        const val USER_INFO_PATH = "user/info"
        const val WITHDRAW_LIST_PATH = "withdraw/list"
        const val WITHDRAW_PATH = "withdraw/apply"
        const val WITHDRAW_REWARD_PATH = "withdraw/reward"
        const val NEW_USER_REWARD_PATH = "user/newUserReward"
    }

    private val userInfo = MutableLiveData<DramaUserInfo?>()
    val userInfoLiveData: LiveData<DramaUserInfo?> = userInfo

    private val withDrawList = MutableLiveData<WithDrawListInfo?>()
    val withDrawListLiveData: LiveData<WithDrawListInfo?> = withDrawList

    private val withdrawResult = MutableLiveData<WithDrawDetail?>()
    val withdrawResultLiveData: LiveData<WithDrawDetail?> = withdrawResult

    private val speedupInfo = MutableLiveData<EarnSpeedupInfo?>()
    val speedupInfoLiveData: LiveData<EarnSpeedupInfo?> = speedupInfo

    /** 最近一次激励视频的广告数据，由 [requestNewUserReward] 上报 */
    private var adData: AdData? = null

    fun loadUserInfo() {
        // GET request whose result goes to `userInfoLiveData`.
        NetRequest.getRequest<DramaUserInfo>(NetworkConfig.buildUrl(USER_INFO_PATH)).execute(replyTo(userInfo))
    }

    /** 重新加载提现档位 */
    fun refresh() {
        NetRequest.getRequest<WithDrawListInfo>(NetworkConfig.buildUrl(WITHDRAW_LIST_PATH)).execute(replyTo(withDrawList))
    }

    /** 申请提现 [level] 档 */
    fun withdraw(level: Int, type: Int) {
        // Sends `level` and `type` as form parameters. Success or failure lands in
        // `withdrawResultLiveData`.
        NetRequest.postRequest<WithDrawDetail>(NetworkConfig.buildUrl(WITHDRAW_PATH))
            .addParam("level", level)
            .addParam("type", type)
            .execute(replyTo(withdrawResult))
    }

    /** 提现未成功时，看完广告后领取奖励 */
    fun withdraw() {
        // Takes no parameters and lands in `speedupInfoLiveData`. Only its arity tells it apart
        // from the other `withdraw`.
        NetRequest.postRequest<EarnSpeedupInfo>(NetworkConfig.buildUrl(WITHDRAW_REWARD_PATH)).execute(replyTo(speedupInfo))
    }

    /**
     * Call this before `requestNewUserReward`; otherwise the body reports an ecpm of 0.0.
     */
    fun applyAdData(adData: AdData?) {
        this.adData = adData
    }

    /** 上报激励视频的广告数据，领取新人奖励，回来的用户信息带上到账金额 */
    fun requestNewUserReward() {
        val ad = adData
        // With no ad data, the body is just `{"ecpm":0.0}`.
        val body = JSONObject().put("ecpm", ad?.ecpm ?: 0.0)
        // The four extra values are added only for `AdRequestData`; other AdData types send ecpm
        // alone.
        if (ad is AdRequestData) {
            body.put("firstValue", ad.firstValue).put("secondValue", ad.secondValue)
                .put("thirdValue", ad.thirdValue).put("fourthValue", ad.fourthValue)
        }
        NetRequest.postRequest<DramaUserInfo>(NetworkConfig.buildUrl(NEW_USER_REWARD_PATH))
            .executeWithBody(JsonBody(body), replyTo(userInfo))
    }

    /**
     * Posting null on failure lets observers see that a request failed, instead of keeping stale
     * data.
     */
    private inline fun <reified T> replyTo(target: MutableLiveData<T?>) = object : IResponse<T> {
        override fun onSuccess(data: T) {
            target.value = data
        }

        override fun onFailure(code: String?, msg: String?) {
            target.value = null
        }
    }
}
