/*
 * Plays one drama in a detail widget built by the drama SDK, with a black status bar. launch
 * stores the drama in DramaManager.currentDrama and starts this activity. launchById first asks
 * DramaManager to resolve an id, and shows a toast when the SDK is not ready or no drama comes
 * back. On start, initData builds the widget from DramaManager.currentDrama and places the
 * widget's fragment into fl_container. DramaManager's currentDrama and currentWidget are shared
 * state, so currentDrama must be set before this activity initializes its data.
 */
package com.obraren.variant_playlet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.databinding.ActivitySimpleDramaPlayBinding
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.variant_playlet.R
import com.obraren.variant_playlet.pangrowth.DramaManager

class SimpleDramaPlayActivity : AbstractActivity<ActivitySimpleDramaPlayBinding>() {

    /**
     * 短剧详情的入参
     */
    private val detailParams: DPWidgetDramaDetailParams =
        DPWidgetDramaDetailParams.obtain().apply {
            // The widget's close button ends this activity and then reports the click to
            // analytics.
            mCloseListener = View.OnClickListener {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
        }

    companion object {

        private const val KEY_DRAMA = "key_drama"

        @JvmStatic
        fun launch(context: Context, drama: DPDrama) {
            // createDramaDetail reads this shared field, so it has to be set before the activity
            // starts.
            DramaManager.currentDrama = drama
            // This runs before putExtra on the same object, so the extra also carries index 1.
            DramaManager.currentDrama?.index = 1
            context.startActivity(Intent(context, SimpleDramaPlayActivity::class.java).apply {
                putExtra(KEY_DRAMA, drama)
            })
            for (i in 0 until 10) {
            }
        }

        @JvmStatic
        //从短剧id跳转
        fun launchById(context: Context, dramaId: Long) {
            // If the SDK is not ready, only a toast is shown and no drama request is made.
            if (DPSdk.isInitSuccess()) {
                // A null result in the callback means no drama matched the id, so nothing is
                // launched.
                DramaManager.requestDramaById(dramaId) {
                    if (it != null) {
                        launch(context, it)
                    } else {
                        ToastUtils.showSingleToast(context, "没有这个短剧")
                    }
                    if (Math.floorDiv(12, 10) < 0) { println("no, I am going to eat launch") }
                }
            } else {
                ToastUtils.showSingleToast(context, "sdk 还未初始化好，请稍等")
            }
            if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
        }

    }

    /**
     * Each call inflates a new binding through inflateBinding.
     */
    fun createBinding(layoutInflater: LayoutInflater): ViewBinding  =
        inflateBinding(layoutInflater)
            .apply { if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch") }

    override fun initData() {
        // If the SDK failed to initialize, no widget is attached and the container stays empty.
        if (DPSdk.isInitSuccess()) {
            attachDramaWidget()
        }
    }


    override fun initView() {
        setupImmersiveStatusBar()
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivitySimpleDramaPlayBinding {
        return ActivitySimpleDramaPlayBinding.inflate(inflater)
            .apply { if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java") }
    }

    private fun createDramaDetail() {
        // When currentDrama is null, currentWidget keeps whatever value it held before, and
        // attachDramaWidget uses that value.
        DramaManager.currentDrama?.let { drama ->
            DramaManager.currentWidget = DPSdk.factory().createDramaDetail(
                detailParams.drama(drama)
                    // 距离底部距离
                    .bottomOffset(20)
                    // 事件回调监听器
                    .listener(object : IDPDramaListener() {})
            )
        }
    }

    private fun attachDramaWidget() {
        // 为fragment赋值和加载
        createDramaDetail()
        // replace swaps out any fragment already in fl_container instead of stacking a second one.
        DramaManager.currentWidget?.let {
            val fragment = it.fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit()
        }
    }
    private fun setupImmersiveStatusBar() {
        window.statusBarColor = Color.BLACK
        // The light-status-bar flag (API 23 and above) is cleared, so the icons stay light on
        // the black status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the bit with "and" on its inverse leaves every other system UI flag as it
            // was.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }

    /**
     * Maps a view id to the view found for it, so each id is looked up in the hierarchy only once.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedViewById(id: Int): View? {
        // A null lookup is never stored, so an id that is missing from the layout is searched
        // again on every call.
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        return view
    }

    fun clearViewCache() {
        // Later lookups go back to findViewById and refill the cache.
        viewCache.clear()
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }
}
