/*
 * Sends analytics events to SensorsData. The named-parameter helpers (track, trackEvent,
 * trackDetailed and the short trackX methods) turn their arguments into name/value pairs and drop
 * the null ones. They pass through trackProperties into trackKeyValues, which builds a JSONObject
 * and hands it to trackJson. trackKeyValues and trackList treat their input as alternating key,
 * value entries and pad an odd count. Any exception while building the JSON silently drops the
 * event. The nested interfaces only hold property-name and entry-source constants for callers to
 * use as keys and values.
 */
package com.tools.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object EventTracker {

    /** 当前页面名称的缓存字段 */
    private var currentPageName = "首页图案"

    /**
     * SensorsData 数据打点的封装
     */
    @JvmStatic
    fun trackJson(event: String, properties: JSONObject?) {
        // A null properties object sends the bare event with no properties.
        if (properties == null) SensorsDataAPI.sharedInstance().track(event)
        else SensorsDataAPI.sharedInstance().track(event, properties)
    }

    @JvmStatic
    fun trackKeyValues(event: String, vararg keyAndValues: Any?) {
        // Works on a copy, so the caller's varargs are untouched. An odd count gets "" appended,
        // so the last key is sent with an empty value: ("a", 1, "b") becomes {"a":1,"b":""}.
        val list = keyAndValues.toMutableList()
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val jsonObject = JSONObject()
            // Keys go through toString(), so a null key becomes "null". With org.json, putting a
            // null value removes the key rather than storing it.
            for (i in list.indices step 2) {
                jsonObject.put(list[i].toString(), list[i + 1])
            }
            // If building the JSON throws, for example on a NaN or infinite number, the event is
            // dropped without logging.
            trackJson(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun trackList(event: String, list: MutableList<Any>) {
        // Unlike trackKeyValues, this pads the caller's own list, so the list passed in gains an
        // extra "" element.
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val jsonObject = JSONObject()
            for (i in list.indices step 2) {
                jsonObject.put(list[i].toString(), list[i + 1])
            }
            trackJson(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    /** Sends [event] with the given properties, each under its own name; null ones are left out. */
    private fun trackProperties(event: String?, vararg properties: Pair<String, Any?>) {
        // Filtering before flattening keeps the result an even-length key, value sequence, so
        // trackKeyValues never needs to pad. A null event name is sent as "".
        val keyAndValues = properties.filter { it.second != null }.flatMap { listOf(it.first, it.second) }
        trackKeyValues(event ?: "", *keyAndValues.toTypedArray())
    }

    /**
     * Each argument is sent under the key spelled exactly like the parameter. button_name and
     * buttonName are separate keys, and only the non-null arguments appear.
     */
    @JvmStatic
    fun track(
        event: String?, pageName: String? = null, value: Any? = null, position: String? = null,
        action: String? = null, eventName: String? = null, button_name: String? = null, buttonName: String? = null,
        clickPosition: Number? = null, timeCost: Number? = null, blockId: String? = null, discount: Number? = null,
        current_red_packet: Number? = null, reward_exp: Number? = null, content: String? = null,
        reward_amount: Number? = null, reward_item: Number? = null, reward_position: String? = null,
        coin: Number? = null, source: String? = null, amount: Number? = null, howMuch: Number? = null,
        fromChannel: String? = null, dramaSurfaceSource: String? = null, pVersion: String? = null
    ) = trackProperties(
        event, "pageName" to pageName, "value" to value, "position" to position, "action" to action,
        "eventName" to eventName, "button_name" to button_name, "buttonName" to buttonName,
        "clickPosition" to clickPosition, "timeCost" to timeCost, "blockId" to blockId, "discount" to discount,
        "current_red_packet" to current_red_packet, "reward_exp" to reward_exp, "content" to content,
        "reward_amount" to reward_amount, "reward_item" to reward_item, "reward_position" to reward_position,
        "coin" to coin, "source" to source, "amount" to amount, "howMuch" to howMuch, "fromChannel" to fromChannel,
        "dramaSurfaceSource" to dramaSurfaceSource, "pVersion" to pVersion
    )

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String? = null, pos: String? = null, sceneDetail: Any? = null, extra: Any? = null,
        value: Any? = null, eventId: String? = null, eventType: String? = null, dramaName: String? = null,
        playIndex: String? = null, ecpm: Number? = null
    ) = trackProperties(
        eventName ?: eventId, "pos" to pos, "sceneDetail" to sceneDetail, "extra" to extra, "value" to value,
        "eventType" to eventType, "dramaName" to dramaName, "playIndex" to playIndex, "ecpm" to ecpm
    )

    /**
     * Sends pageName plus up to eight generic keyParam1..keyParam8 properties, dropping the null
     * ones.
     */
    @JvmStatic
    @JvmOverloads
    fun trackDetailed(
        event: String?, pageName: String?, keyParam1: Any? = null, keyParam2: Any? = null, keyParam3: Any? = null,
        keyParam4: Any? = null, keyParam5: Any? = null, keyParam6: Any? = null, keyParam7: Any? = null,
        keyParam8: Any? = null
    ) = trackProperties(
        event, "pageName" to pageName, "keyParam1" to keyParam1, "keyParam2" to keyParam2,
        "keyParam3" to keyParam3, "keyParam4" to keyParam4, "keyParam5" to keyParam5, "keyParam6" to keyParam6,
        "keyParam7" to keyParam7, "keyParam8" to keyParam8
    )

    @JvmStatic
    fun trackPage(event: String?, pageName: String?) = trackProperties(event, "pageName" to pageName)

    /**
     * Same result as trackPage.
     */
    @JvmStatic
    fun trackPageEvent(event: String?, pageName: String?) = trackPage(event, pageName)

    @JvmStatic
    fun trackClick(event: String?, buttonName: String?) = trackProperties(event, "buttonName" to buttonName)

    @JvmStatic
    fun trackSearch(event: String?, pageName: String?, buttonName: String?) =
        trackProperties(event, "pageName" to pageName, "buttonName" to buttonName)

    @JvmStatic
    fun trackCategoryClick(event: String?, pageName: String?, category: String?) =
        trackProperties(event, "pageName" to pageName, "category" to category)

    @JvmStatic
    fun trackDramaEvent(event: String?, pageName: String?, dramaName: String?) =
        trackProperties(event, "pageName" to pageName, "dramaName" to dramaName)

    /**
     * currentPageName is kept only in memory and starts at its initial value in each process.
     * Nothing in this object adds it to sent events.
     */
    @JvmStatic
    fun setCurrentPageName(name: String) {
        currentPageName = name
    }

    @JvmStatic
    fun getCurrentPageName(): String? {
        return currentPageName
    }

    /** 埋点事件属性命名 */
    interface TrackPropertyKeys {

        /**
         * Companion-object constants inside an interface, reached from Kotlin as
         * TrackPropertyKeys.pageName and from Java through the named holder.
         */
        companion object TrackPropertyKeysHolder {
            /** 关联入口页面 */
            const val pageName = "page_name"
            /** 推送开关状态 */
            const val pushStatus = "push_status"
            /** 推送弹窗唯一标识id */
            const val objectNum = "object_num"
            /** 推送时的广告类型 */
            const val objectString2 = "object_string2"
            /** 推送时的活动平台 */
            const val activityProcess = "activity_process"
            /** 悬浮球开启状态 */
            const val activityState = "activity_state"
            /**
             * 卡券主键
             */
            const val objectNum4 = "object_num4"
            /**
             * 通知权限是否开启
             */
            const val objectNum20 = "object_num20"
            /**
             * 推送时间
             */
            const val pushTime = "push_time"
            /**
             * 优惠券、提现券id
             */
            const val objectNum2 = "object_num2"
            /**
             * 活动名称
             */
            const val activityName = "activity_name"
            /**
             * 进入活动方式
             */
            const val activityEnter = "activity_enter"
            /** 对象id */
            const val objectId = "object_id"
            /** 活动地址 */
            const val activityUrl = "activity_url"
            /** AI聊天的用户标识ID */
            const val aichatUid = "aichat_uid"
            /** 壁纸是否设置 */
            const val wallpaperState = "wallpaper_state"
            /** 推送标题 */
            const val pushTitle = "push_title"
            /** 桌面小部件所在的页面 */
            const val widgetPage = "widget_page"
            /** 作用对象名 */
            const val objectString = "object_string"
            /** 作用对象的序列号或id */
            const val objectNum3 = "object_num3"
            /** 全局点击的作用对象的标记id */
            const val actionName = "action_name"
            /** 单词id */
            const val objectNum10 = "object_num10"
            /** 来电问候唯一标识 */
            const val objectNum5 = "object_num5"
            /** 桌面小部件状态 */
            const val widgetState = "widget_state"
            /** 具体位置 */
            const val positionName = "position_name"
            /** 活动类型 */
            const val activityType = "activity_type"
        }
    }

    /** 入口名称 */
    interface EntrySourceNames {

        /**
         * Entry-source names, reached the same way as TrackPropertyKeys.
         */
        companion object EntrySourceNamesHolder {
            /** 关联入口页面 */
            const val appStart = "app_start"
            /** 关联入口页面-活动弹窗 */
            const val appActivity = "app_activity"
            /** 通知栏推送活动浮层信息 */
            const val floatingPushFirst = "floating_push_first"
            /** 桌面小部件 */
            const val widget = "widget"
            /** 通知栏活动通知 */
            const val notificationBar = "notification_bar"
            /** 活动小部件 */
            const val activityWidget = "activity_widget"
        }
    }

    /**
     * Top-level property name for the scene entry, separate from the nested constant groups.
     */
    const val sceneForm = "scene_form"//场景入口
}
