/*
 * Keeps one shared store for dramas fetched from DPSdk and hands out batches of them.
 * requestAllDramas stores the full list in dramasLiveData. loadRandomCached and loadRandomPending
 * reuse that list, fetching it first when it is empty, and rotate it through one of two queues:
 * cachedDramas or pendingDramas. In each queue, the dramas passed back move to the end and the
 * first entries are returned. When the SDK is not yet initialised, requests are deferred through
 * SdkInitHelper and retried. The object also tracks the current drama, the current widget and a
 * switched flag, and exposes several LiveData holders.
 */
package com.quavafen.template.pangrowth

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.StringDecoder
import com.quavafen.template.bean.DramaOrderWrapper
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.pangrowth.drama.DramaTabRepository
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import kotlin.random.Random

object DramaApiHelper {

    /**
     * Set to true by switchToDrama; only setSwitched clears it.
     */
    private var switched = false
    private var currentDrama: DPDrama? = null
    /**
     * Written only when requestAllDramas succeeds; the pick and load methods read it to decide
     * whether a fetch is needed.
     */
    private val dramasLiveData = MutableLiveData<List<DPDrama>>()

    /**
     * Starts at 3 and is exposed through getBatchSizeLiveData.
     */
    private val batchSizeLiveData = MutableLiveData<Int>(3)

    /**
     * Rotation queue for pickFromCached. It is seeded from the full list whenever it is empty, so
     * after clearCached the next pick starts again from server order.
     */
    private var cachedDramas: MutableList<DPDrama> = ArrayList()

    /**
     * Rotation queue for pickFromPending. It is seeded like cachedDramas, but without the current
     * drama.
     */
    private var pendingDramas: MutableList<DPDrama> = ArrayList()

    @JvmField
    val DECODED_TEXT: String = StringDecoder.decode("")

    /**
     * Picks a random drama from the loaded list, other than the one with [sourceId].
     */
    fun pickOtherDrama(sourceId: Int): DPDrama? {
        // Copies the list so that removing the source drama leaves the LiveData value untouched.
        val dramas = dramasLiveData.value?.let { ArrayList(it) }
        if (dramas.isNullOrEmpty()) {
            return null
        }

        // This local shadows the field. If no id matches, it stays null, remove(null) changes
        // nothing, and the source drama can still be picked.
        var currentDrama: DPDrama? = null
        for (drama in dramas) {
            // The Long id is narrowed to Int to compare with the Int sourceId.
            if (drama.id.toInt() == sourceId) {
                currentDrama = drama
                break
            }
        }

        dramas.remove(currentDrama)

        // The upper bound is exclusive: with 5 dramas loaded and the source removed, 4 remain and
        // the index falls in 0..3.
        val randomIndex = Random.nextInt(0, dramas.size)

        return dramas[randomIndex]
    }

    fun clearCached() {
        cachedDramas.clear()
    }

    fun setCurrentDrama(drama: DPDrama?) {
        currentDrama = drama
    }

    fun getCurrentDrama(): DPDrama? {
        return currentDrama
    }

    private var currentWidget: IDPWidget? = null

    fun setCurrentWidget(widget: IDPWidget?) {
        currentWidget = widget
    }

    fun getCurrentWidget(): IDPWidget? {
        return currentWidget
    }

    fun hideWidgetFragment() {
        // Hides the widget's fragment by clearing its visibility hint; does nothing when no widget
        // is registered.
        currentWidget?.fragment?.userVisibleHint = false
    }

    fun switchToDrama(targetIndex: Int) {
        // The flag is set even when no widget is registered to receive the index.
        switched = true
        currentWidget?.setCurrentDramaIndex(targetIndex)
    }

    fun isSwitched(): Boolean {
        return switched
    }

    fun setSwitched(value: Boolean) {
        switched = value
    }

    fun getCountLiveData(): MutableLiveData<Int> {
        return countLiveData
    }

    private val countLiveData = MutableLiveData<Int>()

    val userDramaMsg = MutableLiveData<UserDramaMsg>()

    private val orderLiveData = MutableLiveData<DramaOrderWrapper>()

    /**
     * When the list is not loaded yet, it is fetched first. If that fetch yields null or an empty
     * list, function is never called.
     */
    fun loadRandomCached(count: Int, backDramas: ArrayList<DramaConfigBean.Drama>, function: (ArrayList<DramaConfigBean.Drama>) -> Unit) {
        val dramas = dramasLiveData.value
        if (dramas.isNullOrEmpty()) {
            requestAllDramas { dramas ->
                if (!dramas.isNullOrEmpty()) {
                    function.invoke(pickFromCached(count, backDramas, dramas))
                }
            }
        } else {
            function.invoke(pickFromCached(count, backDramas, dramas))
        }
    }

    private fun pickFromCached(count: Int, backDramas: ArrayList<DramaConfigBean.Drama>, dramas: List<DPDrama>): ArrayList<DramaConfigBean.Drama> {
        // Seeds the queue from the loaded list only when the queue has been emptied.
        if (cachedDramas.isEmpty()) {
            cachedDramas = ArrayList(dramas)
        }

        val indexList = mutableListOf<Int>()
        val ids = mutableListOf<DPDrama>()
        // The nested loop collects every queue entry whose id matches any passed drama's sourceId,
        // duplicates included.
        for (drama in backDramas) {
            for ((index, d) in cachedDramas.withIndex()) {
                val sourceId = drama.sourceId
                val dramaId = d.id.toInt()
                if (sourceId == dramaId) {
                    indexList.add(index)
                    ids.add(d)
                }
            }
        }
        // Converting to a set removes repeated matches before they are taken out by equality.
        cachedDramas.removeAll(ids.toSet())

        // dramas already shown go to the end of the queue
        backDramas.forEach {
            // Appends converted copies in backDramas order, including ones not found in the queue.
            // Example: queue [A,B,C,D,E], back [A,B], count 2 gives queue [C,D,E,A,B] and returns
            // [C,D].
            cachedDramas.add(it.toDPDrama())
        }

        val newList = ArrayList<DramaConfigBean.Drama>(count)
        // Returns fewer than count items when the queue is shorter.
        for (i in 0 until minOf(count, cachedDramas.size)) {
            val cachedDrama = cachedDramas[i]
            newList.add(cachedDrama.toConfigDrama()
            )
        }
        return newList
    }

    private fun reportInitFailure() {
    }

    /**
     * The offset and limit are passed to the SDK unchanged.
     */
    fun requestAllDramas(offset: Int = 1, limit: Int = 199, function: ((List<DPDrama>?) -> Unit)) {
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(offset, limit, object :
                IDPWidgetFactory.DramaCallback {
                // Errors reach the caller only as null; dramasLiveData keeps its previous value.
                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode("")
                    val message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg
                    function.invoke(null)
                }

                override fun onSuccess(dataList: List<DPDrama?>?, extra: Map<String?, Any?>?) {
                    StringDecoder.decode("")
                    val message = "${StringDecoder.decode("")}${dataList?.size},$dataList"

                    // The cast does not filter null entries. The same list is stored in
                    // dramasLiveData and then passed to the callback.
                    val list = dataList as MutableList<DPDrama>?

                    getDramasLiveData().value = list
                    function.invoke(list)
                }
            })
        } else {
            // Waits for SDK initialisation. On success it retries with the same arguments; on
            // failure the callback receives null.
            reportInitFailure()
            StringDecoder.decode("")
            // retry once the SDK has been initialised
            SdkInitHelper.addInitCallback { success ->
                if (success) requestAllDramas(offset, limit, function) else function.invoke(null)
            }
        }
    }

    fun requestDramaById(id: Long, function: ((DPDrama?) -> Unit)) {
        // Unlike requestAllDramas, a failed initialisation never calls function.
        if (!DPSdk.isInitSuccess()) {
            StringDecoder.decode("")
            // retry once the SDK has been initialised
            SdkInitHelper.addInitCallback { success ->
                if (success) {
                    requestDramaById(id, function)
                }
            }
            return
        }
        val idList = listOf(id)

        DPSdk.factory().requestDrama(idList, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode("")
                val message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg

                function.invoke(null)
            }

            override fun onSuccess(dataList: List<DPDrama?>?, extra: Map<String?, Any?>?) {
                // Only the first returned drama is used; a null or empty list gives null.
                dataList?.firstOrNull()?.let {
                    StringDecoder.decode("")
                    val message = StringDecoder.decode("") + it
                    function.invoke(it)
                } ?: function.invoke(null)
            }
        })
    }

    /**
     * Copies five fields and narrows the Long id to the Int sourceId; toDPDrama does the reverse.
     */
    fun DPDrama.toConfigDrama(): DramaConfigBean.Drama {
        val drama = DramaConfigBean.Drama()
        drama.coverImage = this.coverImage
        drama.sourceId = this.id.toInt()
        drama.status = this.status
        drama.title = this.title
        drama.total = this.total
        return drama
    }

    /**
     * Builds a new DPDrama; any fields beyond these five keep the values a new DPDrama starts
     * with.
     */
    private fun DramaConfigBean.Drama.toDPDrama(): DPDrama {
        val drama = DPDrama()
        drama.coverImage = this.coverImage
        val id = this.sourceId
        drama.id = id.toLong()
        drama.status = this.status
        drama.title = this.title
        drama.total = this.total
        return drama
    }

    /** 记下正在观看的短剧：设为当前短剧，并记入最近播放 */
    fun saveDrama(drama: DPDrama) {
        // Sets the current drama first, so that pickFromPending's exclusion sees it before the
        // recent-play record is written.
        setCurrentDrama(drama)
        DramaTabRepository.record(drama)
    }

    fun getOrderLiveData(): MutableLiveData<DramaOrderWrapper> {
        return orderLiveData
    }

    fun getUserMsgLiveData(): MutableLiveData<UserDramaMsg> {
        return userDramaMsg
    }

    fun consumeUserMsg(): Boolean {
        // Marks the held message consumed when one is present; the method returns false in both
        // cases.
        if (userDramaMsg.value != null) {
            userDramaMsg.value!!.markConsumed()
        }
        return false
    }

    /**
     * Works like loadRandomCached but uses the pending queue, whose seed excludes the current
     * drama.
     */
    fun loadRandomPending(pendingCount: Int, currentDramas: ArrayList<DramaConfigBean.Drama>, function: (ArrayList<DramaConfigBean.Drama>) -> Unit) {
        val value = dramasLiveData.value
        if (value.isNullOrEmpty()) {
            // Uses a named argument so that offset and limit keep their defaults.
            requestAllDramas(function = { dramas ->
                if (!dramas.isNullOrEmpty()) {
                    function.invoke(pickFromPending(pendingCount, currentDramas, dramas))
                }
            })
        } else {
            function.invoke(pickFromPending(pendingCount, currentDramas, value))
        }
    }

    private fun pickFromPending(count: Int, backDramas: ArrayList<DramaConfigBean.Drama>, dramas: List<DPDrama>): ArrayList<DramaConfigBean.Drama> {
        // The current drama is excluded by Long id only at seeding time; later rotations can still
        // append it through backDramas.
        if (pendingDramas.isEmpty()) {
            val tmpList = ArrayList(dramas)
            getCurrentDrama()?.let { currentDrama ->
                tmpList.removeIf { d -> d.id == currentDrama.id }
            }
            pendingDramas = tmpList
        }

        val indexList = mutableListOf<Int>()
        val ids = mutableListOf<DPDrama>()
        for (drama in backDramas) {
            for ((index, d) in pendingDramas.withIndex()) {
                val sourceId = drama.sourceId
                val dramaId = d.id.toInt()
                if (sourceId == dramaId) {
                    indexList.add(index)
                    ids.add(d)
                }
            }
        }
        // Uses the same set-based removal as pickFromCached.
        pendingDramas.removeAll(ids.toSet())

        // dramas already shown go to the end of the queue
        backDramas.forEach {
            // Moves the returned dramas to the back of the queue so they come up again last.
            pendingDramas.add(it.toDPDrama())
        }

        val newList = ArrayList<DramaConfigBean.Drama>(count)
        // Takes at most count items from the front of the queue.
        for (i in 0 until minOf(count, pendingDramas.size)) {
            val cachedDrama = pendingDramas[i]
            newList.add(cachedDrama.toConfigDrama())
        }
        return newList
    }

    /**
     * Empties the queue so the next pick re-seeds it, excluding whatever drama is current at that
     * time.
     */
    fun clearPending() {
        pendingDramas.clear()
    }

    /**
     * Returns the mutable holder itself, so callers can replace the stored list.
     */
    fun getDramasLiveData(): MutableLiveData<List<DPDrama>> {
        return dramasLiveData
    }

    /**
     * Returns the same mutable holder each call; writes by callers change the value seen by every
     * observer.
     */
    fun getBatchSizeLiveData(): MutableLiveData<Int> {
        return batchSizeLiveData
    }

}
