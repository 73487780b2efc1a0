/*
 * Sends analytics events through the Sensors Data SDK's shared instance. trackKeyValues and
 * trackList each turn a flat key, value, key, value sequence into a JSONObject and pass it to
 * trackJson, which does the actual track call. The object also keeps a mutable current-name
 * string, plus nested interfaces whose named companions hold string constants for property keys
 * and entry-point values.
 */
package unnamed

import android.os.Build
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorsTracker {

    @JvmStatic
    fun trackJson(event: String, props: JSONObject?) {
        if (props == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, props)
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * 上报事件参数
     * @param keyAndValues key1,value1,key2,value2参数
     */
    @JvmStatic
    fun trackKeyValues(event: String, vararg keyAndValues: Any) {
        // Copies the varargs into a list so an odd count can be padded without touching the
        // caller's array.
        val params = keyAndValues.toMutableList()
        // An odd count leaves the last key without a value, so an empty string is added as its
        // value. For example, ("a", 1, "b") becomes ("a", 1, "b", ""), which yields
        // {"a":1,"b":""}.
        if (params.size % 2 != 0) {
            params.add("")
        }
        try {
            val jsonObject = JSONObject()
            // The range stops before size - 1 and steps by 2, so i always lands on a key with a
            // value after it. With four items, i is 0 and then 2. With no items the range is
            // empty, and an empty JSONObject is still tracked.
            for (i in 0 until params.size - 1 step 2) {
                // Keys are stringified with toString(). A repeated key overwrites its earlier
                // value, because JSONObject.put replaces existing entries.
                jsonObject.put(params[i].toString(), params[i + 1])
            }
            // If building the object throws, for example from a non-finite number, the exception
            // is caught and no event is sent.
            trackJson(event = event, props = jsonObject)
        } catch (e: Exception) {
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * 上报事件参数
     * @param list key,value,key1,value1参数
     */
    @JvmStatic
    fun trackList(event: String, list: MutableList<Any>) {
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val jsonObject = JSONObject()
            for (i in 0 until list.size - 1 step 2) {
                jsonObject.put(list[i].toString(), list[i + 1])
            }
            trackJson(event = event, props = jsonObject)
        } catch (e: Exception) {
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Holds the default string until setCurrentName replaces it. No tracking call in this object
     * reads it.
     */
    private var currentName: String = "首页图案"

    @JvmStatic
    fun setCurrentName(name: String){
        currentName = name
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun getCurrentName():String?{
        val name = currentName
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return name
    }

    /**
     * 事件参数key*/
    interface EventKeys {

        /**
         * Property keys for the event JSON passed to trackJson.
         */
        companion object EventKeyValues {
            /**
             * 页面名称*/
            const val PAGE_NAME = "page_name"
            /**
             * 推送时间
             */
            const val PUSH_TIME = "push_time"
            /**
             * 推送标题
             * */
            const val PUSH_TITLE = "push_title"
            /**推送状态*/
            const val PUSH_STATUS = "push_status"
            /**Activity类型*/
            const val ACTIVITY_TYPE = "activity_type"
            /**Activity进程*/
            const val ACTIVITY_PROCESS = "activity_process"
            /**Activity名称*/
            const val ACTIVITY_NAME = "activity_name"
            /**Activity状态*/
            const val ACTIVITY_STATE = "activity_state"
            /**Activity链接*/
            const val ACTIVITY_URL = "activity_url"
            /**Activity进入入口*/
            const val ACTIVITY_ENTER = "activity_enter"
            /**操作名称*/
            const val ACTION_NAME = "action_name"
            /**位置名称*/
            const val POSITION_NAME = "position_name"
            /**卡片状态*/
            const val WIDGET_STATE = "widget_state"
            const val WIDGET_PAGE = "widget_page"
            const val OBJECT_NUM = "object_num"
            const val OBJECT_ID = "object_id"
            const val WALLPAPER_STATE = "wallpaper_state"
        }
    }

    /**
     * Values are reached from Kotlin or Java as SensorsTracker.EntryPoints.APP_START, through the
     * named companion EntryPointValues.
     */
    interface EntryPoints {

        companion object EntryPointValues{
            /**APP启动*/
            const val APP_START = "app_start"
            /**APP活动*/
            const val APP_ACTIVITY = "app_activity"
            /**Activity挂件入口*/
            const val ACTIVITY_WIDGET = "activity_widget"
            /**桌面悬浮首次展示*/
            const val FLOATING_PUSH_FIRST = "floating_push_first"
            /**通知栏*/
            const val NOTIFICATION_BAR = "notification_bar"
            /**小组件*/
            const val WIDGET = "widget"
        }
    }

    const val SCENE_FORM = "scene_form"

}
