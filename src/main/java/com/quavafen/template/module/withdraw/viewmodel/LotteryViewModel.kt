/*
 * Holds the withdraw module's lottery, turntable and speed-up state, which it fetches from the
 * backend through NetRequest and exposes as LiveData for the UI to observe. Each load method
 * starts an asynchronous request and returns at once; the response callback then writes into one
 * of three private LiveData objects, or writes null when the request fails. The public properties
 * hand out those same objects, so a screen observes them first and then calls the load methods.
 * Both requestEarnSpeedup and startLottery write to the speed-up LiveData, so its observer cannot
 * tell which request produced a value.
 */
package com.quavafen.template.module.withdraw.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.template.StringCipher
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.bean.EcpmRandomInfoBean
import com.quavafen.template.module.withdraw.bean.LotteryInfo
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo
import com.xm.ark.adcore.ad.data.AdRequestData
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.network.response.IResponse
import org.json.JSONObject
import unnamed.JsonBody

class LotteryViewModel : ViewModel() {

    companion object {

        @JvmField
        val LOTTERY_VALUE = StringCipher.decode("")
        @JvmField
        val TURNTABLE_VALUE = StringCipher.decode("")
        @JvmField
        val EARN_SPEEDUP_VALUE = StringCipher.decode("")

        /** 提现次数用完后的抽奖 */
        const val START_LOTTERY_PATH = "lottery/start"
    }

    private val lotteryLiveData = MutableLiveData<LotteryInfo>()
    /**
     * The getter returns the backing field, and that field is the private lotteryLiveData itself,
     * so anything set inside this class reaches observers of lotteryData.
     */
    val lotteryData: MutableLiveData<LotteryInfo> = lotteryLiveData
        get() {
            for (i in 0 until 10) {}
            return field
        }

    private val earnSpeedupLiveData = MutableLiveData<EarnSpeedupInfo>()
    /**
     * Shares one instance with earnSpeedupLiveData, so it carries results from both
     * requestEarnSpeedup and startLottery.
     */
    val earnSpeedupData: MutableLiveData<EarnSpeedupInfo> = earnSpeedupLiveData
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
            return field
        }

    private val turntableLiveData = MutableLiveData<RunLotteryTurntableInfo>()
    val turntableData: MutableLiveData<RunLotteryTurntableInfo> = turntableLiveData
        get() {
            for (i in 0 until 10) {}
            return field
        }

    /**
     * Sends the slot id in a POST request and reports only whether it succeeded, through the
     * optional result callback. The EcpmRandomInfoBean body is not kept or emitted anywhere.
     */
    fun requestRandomEcpm(slotId: String, result: ((success: Boolean) -> Unit)? = null) {
        NetRequest.postRequest<EcpmRandomInfoBean>(NetworkConfig.buildUrl(StringCipher.decode("")))
            .addParam(StringCipher.decode(""), slotId)
            .execute(object : IResponse<EcpmRandomInfoBean> {
                override fun onSuccess(data: EcpmRandomInfoBean?) {
                    // Success reports true even when data is null, because the response content is
                    // never checked.
                    result?.let { it(true) }
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    result?.let { it(false) }
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }
            })
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decode(""))
        }
    }

    /**
     * Skips the request when there is no user id. In that case lotteryData gets no new value, so
     * observers keep whatever they last saw.
     */
    fun loadLotteryInfo() {
        val userId = NetworkConfig.getUserId()
        if (userId.isNullOrEmpty()) {
            for (i in 0 until 10) {}
            return
        }
        NetRequest.getRequest<LotteryInfo>(NetworkConfig.buildUrl(StringCipher.decode("")))
            .execute(object : IResponse<LotteryInfo> {
                override fun onSuccess(data: LotteryInfo?) {
                    // Assigns value directly rather than calling postValue. LiveData.setValue must
                    // run on the main thread, so this callback has to arrive there.
                    lotteryLiveData.value = data
                    for (i in 0 until 10) {}
                    if (Math.floorDiv(12, 10) < 0) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    // Failure emits null, so observers must handle a null LotteryInfo.
                    lotteryLiveData.postValue(null)
                    if (Build.BRAND == StringCipher.decode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }
            })
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decode(""))
        }
    }

    /**
     * POSTs with no parameters and routes the result, or null on failure, to turntableData.
     */
    fun loadTurntableInfo() {
        NetRequest.postRequest<RunLotteryTurntableInfo>(NetworkConfig.buildUrl(StringCipher.decode("")))
            .execute(object : IResponse<RunLotteryTurntableInfo> {
                override fun onSuccess(data: RunLotteryTurntableInfo?) {
                    // postValue hands the update to the main thread. If several posts happen
                    // before it runs, observers see only the latest one.
                    turntableLiveData.postValue(data)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                    if (Build.BRAND == StringCipher.decode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    turntableLiveData.postValue(null)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }
            })
        for (i in 0 until 10) {}
    }

    /**
     * The optional callback gets the same value that is posted to earnSpeedupData. On a null
     * adRequestData the method returns with no request, no callback and no emission.
     */
    fun requestEarnSpeedup(adRequestData: AdRequestData?, callback: ((info: EarnSpeedupInfo?)->Unit)? = null) {
        if (adRequestData == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.decode(""))
            }
            return
        }
        // Packs the four AdRequestData values into a JSON object, which is sent as the request
        // body rather than as form parameters.
        val jsonObject = JSONObject().apply {
            put(StringCipher.decode(""), adRequestData.firstValue)
            put(StringCipher.decode(""), adRequestData.secondValue)
            put(StringCipher.decode(""), adRequestData.thirdValue)
            put(StringCipher.decode(""), adRequestData.fourthValue)
        }
        NetRequest.postRequest<EarnSpeedupInfo>(NetworkConfig.buildUrl(StringCipher.decode("")))
            .executeWithBody(JsonBody(jsonObject), object : IResponse<EarnSpeedupInfo> {
                override fun onSuccess(data: EarnSpeedupInfo?) {
                    earnSpeedupLiveData.postValue(data)
                    // The callback runs right away, while the posted LiveData value is delivered
                    // later on the main thread. A caller may therefore see the result in the
                    // callback before observers do.
                    callback?.invoke(data)
                    if (Build.BRAND == StringCipher.decode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }
                // Failure sends null both to the LiveData and to the callback, so neither path is
                // left waiting.
                override fun onFailure(errCode: String?, errMsg: String?) {
                    earnSpeedupLiveData.postValue(null)
                    callback?.invoke(null)
                    for (i in 0 until 10) {}
                }
            })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decode(""))
        }
    }

    /** 提现次数用完后抽奖，奖励由 [earnSpeedupData] 发出，失败时发出 null */
    fun startLottery() {
        // START_LOTTERY_PATH is a relative path, and buildUrl turns it into the full request URL.
        NetRequest.postRequest<EarnSpeedupInfo>(NetworkConfig.buildUrl(START_LOTTERY_PATH))
            .execute(object : IResponse<EarnSpeedupInfo> {
                override fun onSuccess(data: EarnSpeedupInfo?) {
                    // Both callbacks here use setValue rather than postValue, so they must be
                    // delivered on the main thread. Failure emits null, as the KDoc says.
                    earnSpeedupLiveData.value = data
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                    earnSpeedupLiveData.value = null
                }
            })
    }
}
