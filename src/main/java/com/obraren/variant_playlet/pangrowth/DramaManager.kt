/*
 * Wraps the drama SDK's factory requests and a fixed sample list in one singleton.
 * requestAllDramas publishes its result into a shared LiveData, which callers observe through
 * getDramaListLiveData, while requestDramaById answers through its callback. Both requests do
 * nothing unless DPSdk reports a successful init, and on an SDK error they pass null to the
 * callback.
 */
package com.obraren.variant_playlet.pangrowth

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

object DramaManager {
    const val TAG = "Drama_Api_Mgr"

    var currentWidget: IDPWidget? = null
    var currentDrama: DPDrama? = null
    /**
     * Holds the latest list from requestAllDramas; a null list from the SDK is stored as null.
     */
    private val dramaListLiveData = MutableLiveData<List<DPDrama>?>()

    /**
     * Returns the mutable instance itself, so callers can observe it and can also write to it.
     */
    fun getDramaListLiveData() = dramaListLiveData

    fun requestAllDramas(cb: (List<DPDrama>?) -> Unit) {
        // If init has not succeeded, no request is made and cb is never called.
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(
                1, 20, object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        cb(null)
                    }

                    override fun onSuccess(
                        dataList: MutableList<DPDrama>?,
                        extras: MutableMap<String, Any?>?
                    ) {
                        // Setting value replaces the previous list for every observer of the
                        // LiveData.
                        dramaListLiveData.value = dataList
                    }
                }
            )
        }
    }

    fun requestDramaById(id: Long, cb: (DPDrama?) -> Unit) {
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDrama(
                listOf(id), object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        cb(null)
                    }

                    override fun onSuccess(
                        dataList: MutableList<DPDrama>?,
                        extras: MutableMap<String, Any?>?
                    ) {
                        // Only the first drama is passed on; a null or empty list (no drama has
                        // that id) reaches cb as null.
                        cb(dataList?.firstOrNull())
                    }
                }
            )
        }
    }

    /**
     * 获取一些预设的短剧数据
     */
    fun getSampleDramas(): List<DPDrama> {
        // Builds two fixed entries with only id, title and cover set; no SDK call is made, so this
        // works before init.
        val list = mutableListOf<DPDrama>()
        DPDrama().apply {
            this.id = 6L
            this.title = "女总裁的神级保镖"
            this.coverImage = "https://content.volccdn.com/obj/feedcoop/skit/006.png"
        }.run { list.add(this) }

        DPDrama().apply {
            this.id = 15L
            this.title = "女婿下山：我欠了1.97万亿"
            this.coverImage = "https://content.volccdn.com/obj/feedcoop/skit/015.jpeg"
        }.run { list.add(this) }

        return list
    }
}
