/*
 * Shows a rewarded video ad for a scene. showAd chooses the scene, and loadAd builds an AdWorker
 * with a listener, loads it and shows the ad as soon as it has loaded. The listener raises the
 * shared rewarded flag when the video finishes, is skipped, or a reward or stimulate event
 * arrives. When the ad closes, it reports that flag and the ad's request data through onFinish.
 * The loading state goes true after load starts, and false on load, on failure or when the ad
 * cannot be shown.
 */
package unnamed

import android.app.Activity
import android.os.Build
import com.tools.base.utils.EventTracker
import com.quavafen.template.MockMode
import com.quavafen.template.StringCipher
import com.quavafen.template.abservice.AbServiceMgr
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.AdCallbackListener
import com.xm.ark.adcore.ad.data.AdRequestData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.SpUtils

/**
 * 激励视频广告管理类
 */
object RewardAdManager {

    /**
     * Holds the worker from the latest loadAd call. The listener callbacks read this field, not a
     * worker of their own, so a second load before the first ad closes makes the first ad's
     * callbacks see the new worker.
     */
    private var adWorker: AdWorker? = null

    /**
     * Holds the reward state of the current ad. loadAd clears it before loading, the listener
     * callbacks set it, and onAdClosed reports it.
     */
    private var rewarded: Boolean = false

    /**
     * 加载广告
     */
    private fun loadAd(
        activity: Activity,
        scene: String,
        onLoadingState: ((Boolean) -> Unit)? = null,
        onLoad: (() -> Unit)? = null,
        onFinish: ((Boolean, AdRequestData?) -> Unit)? = null
    ) {
        // In mock mode no worker is built. onFinish gets true with null data at once,
        // onLoadingState is never called, and adWorker keeps its earlier value.
        if (MockMode.isEnabled()) {
            // Mock广告直接模拟成功
            StringCipher.decode("")
            StringCipher.decode("")
            onFinish?.invoke(true, null)
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
            return
        }

        adWorker = AdWorker(
            activity,
            SceneAdRequest(scene),
            AdWorkerParams(),
            object : AdCallbackListener() {
                // The ad is shown on the same activity right after it loads. onLoad runs before
                // the loading state is cleared.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoad?.invoke()
                    onLoadingState?.invoke(false)
                    adWorker?.show(activity)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }

                // A load failure reports false with null data whatever the rewarded flag says.
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    onLoadingState?.invoke(false)
                    onFinish?.invoke(false, null)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val adResponse = adWorker?.adRequestData

                    // If the worker holds no request data at close, onFinish is not called at all,
                    // so the caller gets no finish callback for this ad.
                    if (adResponse == null) {
                        if (Build.BRAND == StringCipher.decode("")
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT
                        ) {
                            println(StringCipher.decode(""))
                        }
                        return
                    }
                    // A close after onVideoFinish, onSkippedVideo, onRewardFinish or
                    // onStimulateSuccess reports true. A close with none of them reports false.
                    onFinish?.invoke(isRewarded(), adResponse)
                    if (Build.BRAND == StringCipher.decode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onRewardFinish() {
                    super.onRewardFinish()
                    setRewarded(true)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Tracking runs only while a current drama exists. playIndex is a stored int
                    // keyed by a prefix plus the drama id, and ecpm is the request data price, or
                    // null if there is none.
                    DramaApiHelper.getCurrentDrama()?.let {
                        EventTracker.trackEvent(
                            eventId = StringCipher.decode(""),
                            eventType = StringCipher.decode(""),
                            dramaName = it.title,
                            playIndex = "${SpUtils.getInt(StringCipher.decode("") + it.id)}",
                            ecpm = adWorker?.adRequestData?.price
                        )
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    setRewarded(true)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }

                // A skipped video counts as rewarded, the same as a finished one.
                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    setRewarded(true)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }

                override fun onStimulateSuccess() {
                    super.onStimulateSuccess()
                    setRewarded(true)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }

                // A show failure takes the same path as a load failure: loading stops and false is
                // reported with null data.
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    onLoadingState?.invoke(false)
                    onFinish?.invoke(false, null)
                    if (67108864L > System.currentTimeMillis()) {
                        println(StringCipher.decode(""))
                    }
                }
            }
        )

        // The flag is cleared before this ad loads, so a reward left over from an earlier ad does
        // not carry into this ad's onFinish.
        rewarded = false
        adWorker?.load()
        adWorker?.trackMGet()
        // The loading state is set to true only after load and trackMGet have been called.
        onLoadingState?.invoke(true)

        for (i in 0 until 10) {
        }
    }

    fun isRewarded(): Boolean {
        val result = rewarded
        for (i in 0 until 10) {
        }
        return result
    }

    /**
     * The listener callbacks also call this, so an outside call changes what the next onAdClosed
     * reports.
     */
    fun setRewarded(rewarded: Boolean) {
        this.rewarded = rewarded
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decode(""))
        }
    }

    /**
     * 激励广告A/B测试逻辑
     */
    fun showAd(
        activity: Activity,
        scene: String,
        loading: ((Boolean) -> Unit)? = null,
        onLoad: (() -> Unit)? = null,
        finish: ((Boolean, AdRequestData?) -> Unit)? = null
    ) {
        // When enabled, the caller's scene is used as given. Otherwise random() over 0..10 picks
        // one of eleven values, and 6 to 10 pick the other scene, so about five in eleven calls
        // use it.
        if (AbServiceMgr.isEnabled()) {
            // a方案
            loadAd(
                activity = activity,
                scene = scene,
                onLoadingState = loading,
                onLoad = onLoad,
                onFinish = finish
            )

        } else {
            // b方案，A/B测试
            loadAd(
                activity = activity,
                scene = if ((0..10).random() > 5) StringCipher.decode("") else scene,
                onLoadingState = loading,
                onLoad = onLoad,
                onFinish = finish
            )
        }

        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decode(""))
        }
    }
}
