/*
 * Shows one short drama at a time on a 2x2 home-screen widget and moves to the next drama on each
 * refresh, wrapping to the start at the end of the list. System updates through onUpdate, and a
 * one-minute RxJava interval, both call refreshWidget. refreshWidget renders from the cached list,
 * or first fills that list through FollowModel.loadFollowConfig. Each render advances
 * lastPosition, copies it into currentIndex, sets the title and loads the cover asynchronously.
 * When the cover arrives, the click PendingIntent to LaunchActivity is attached and the
 * RemoteViews are pushed. All state lives in the companion object, so every instance of the widget
 * shares it for the life of the process.
 */
package com.quavafen.template.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews

import com.quavafen.template.R
import com.tools.base.utils.EventTracker
import com.quavafen.template.module.follow.FollowModel
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.u1407
import com.tools.base.utils.ImageUtils
import com.tools.base.utils.ext.dp
import com.obraren.tool.utils.SpUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 功能描述：剧集Pin 2x2桌面小部件
 */
class DramaPin2x2WidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // 上报埋点
        EventTracker.track(
            com.quavafen.template.u1407.ᑡ(""),
            com.quavafen.template.u1407.ᑡ("")
        )
        // Disposing the interval when the last instance is removed stops the per-minute refresh,
        // which would otherwise keep running in the process.
        cancelTimer()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Draws at once, then restarts the timer. startTimer disposes any earlier subscription, so
        // repeated onUpdate calls leave a single interval running.
        refreshWidget(context, com.quavafen.template.u1407.ᑡ(""))
        startTimer()
        EventTracker.track(
            com.quavafen.template.u1407.ᑡ(""),
            com.quavafen.template.u1407.ᑡ("")
        )
    }

    companion object {
        private val PREF_KEY = com.quavafen.template.u1407.ᑡ("")

        /** 点击小部件打开启动页时的 action，启动页凭它接着打开小部件展示的短剧 */
        val launchAction = com.quavafen.template.u1407.ᑡ("")
        /**
         * Once this list is non-empty, refreshWidget renders from it and does not fetch again
         * until setDramas replaces it.
         */
        private var dramas: List<DramaConfigBean.Drama> = mutableListOf()
        /**
         * The value -1 means nothing has been shown yet, and renderWidget then starts at position
         * 0.
         */
        private var currentIndex: Int = -1
        private var lastPosition: Int = 0
        private var timerDisposable: Disposable? = null

        /**
         * 设置最后位置
         */
        fun setLastPosition(position: Int) {
            lastPosition = position
        }

        /**
         * 获取最后位置
         */
        fun getLastPosition(): Int {
            return lastPosition
        }

        /**
         * 获取当前索引
         */
        fun getCurrentIndex(): Int {
            return currentIndex
        }

        /**
         * 刷新小部件 - 获取数据并更新UI
         * @param context 上下文
         * @param reason 刷新原因
         */
        fun refreshWidget(context: Context?, reason: String) {
            if (context != null) {
                // 如果已有数据,直接渲染
                if (dramas != null && dramas.isNotEmpty()) {
                    renderWidget(context, dramas)
                    return
                }

                // 否则加载follow config获取recommendDramaList
                FollowModel.loadFollowConfig(
                    { response ->
                        if (response.getRecommendDramaList() != null
                            && response.getRecommendDramaList()!!.isNotEmpty()
                        ) {
                            setDramas(response.getRecommendDramaList()!!)
                            renderWidget(context, dramas)
                        }
                    },
                    { }
                )
            }
        }

        /**
         * 渲染小部件 - 加载封面图并设置标题
         * @param context 上下文
         * @param dramas 剧集列表
         */
        private fun renderWidget(context: Context, dramas: List<DramaConfigBean.Drama>) {
            try {
                val remoteViews = RemoteViews(
                    context.packageName,
                    R.layout.widget_layout_drama2x2_v3
                )
                
                val loadedCount = AtomicInteger(0)

                // 计算本次展示的位置,到末尾后从头循环
                if (getCurrentIndex() == -1) {
                    setLastPosition(0)
                } else if (getCurrentIndex() < dramas.size - 1) {
                    setLastPosition(getLastPosition() + 1)
                } else {
                    setLastPosition(0)
                }

                setCurrentIndex(getLastPosition())

                // 检查索引是否在数据范围内
                if (getCurrentIndex() < 0 || getCurrentIndex() >= dramas.size) {
                    return
                }

                // The index is captured so that the asynchronous cover callback binds the drama
                // chosen here.
                val posIndex = getCurrentIndex()
                remoteViews.setTextViewText(
                    R.id.tv_title,
                    dramas[posIndex].title
                )
                // The title is only set on the local RemoteViews. Nothing reaches the home screen
                // until this callback pushes the views through updateWidgetItem.
                ImageUtils.loadBitmap(
                    dramas[posIndex].coverImage,
                    dp(110),
                    dp(110),
                    6
                ) { bitmap ->
                    onCoverLoaded(
                        remoteViews, loadedCount, context,
                        dramas, posIndex, bitmap
                    )
                }
            } catch (e: Exception) {
                // Failures while building the views or starting the load are only logged, and the
                // widget keeps what it showed before.
                e.printStackTrace()
            }
        }

        /**
         * 封面加载完成后设置圆角图片并更新小部件
         */
        private fun onCoverLoaded(
            remoteViews: RemoteViews, loadedCount: AtomicInteger,
            context: Context, dramas: List<DramaConfigBean.Drama>,
            index: Int, bitmap: Bitmap?
        ) {
            // The loaded bitmap is passed to ImageUtils.roundCorners with a 12dp radius before it
            // is placed on the cover view.
            remoteViews.setImageViewBitmap(R.id.iv_1, ImageUtils.roundCorners(bitmap, dp(12)))
            loadedCount.incrementAndGet()
            // Passing the captured index makes the click open the same drama whose cover and title
            // are shown.
            updateWidgetItem(context, remoteViews, dramas, index)
        }

        /**
         * 已加载数量达到2时为第一个封面绑定点击事件
         * @param loadedCount 已加载数量
         * @param context 上下文
         * @param remoteViews RemoteViews对象
         * @param dramas 剧集列表
         */
        private fun bindItemIfReady(
            loadedCount: Int, context: Context,
            remoteViews: RemoteViews,
            dramas: List<DramaConfigBean.Drama>
        ) {
            // A click on cover 0 is bound only after at least two loads have been counted.
            if (loadedCount >= 2) {
                updateWidgetItem(context, remoteViews, dramas, 0)
            }
        }

        /**
         * 设置小部件项点击事件并更新小部件
         * @param index 封面索引
         * @param context 上下文
         * @param remoteViews RemoteViews对象
         * @param dramas 剧集列表
         */
        private fun updateWidgetItem(
            context: Context, remoteViews: RemoteViews,
            dramas: List<DramaConfigBean.Drama>,
            index: Int
        ) {
            // The request code is fixed and the intent's action and component never change, so the
            // system matches the existing PendingIntent. FLAG_UPDATE_CURRENT then swaps in the
            // current drama's extras instead of keeping stale ones.
            val requestCode = 5023
            val intent = buildLaunchIntent(
                context, 1,
                dramas[index]
            )
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.iv_1, pendingIntent)

            // 记录刷新时间
            SpUtils.putLong(
                com.quavafen.template.u1407.ᑡ(""),
                System.currentTimeMillis()
            )

            // 更新小部件UI
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, DramaPin2x2WidgetProvider::class.java)
            // Updating by ComponentName applies the same views to every placed instance of this
            // widget.
            appWidgetManager.updateAppWidget(componentName, remoteViews)
        }

        /**
         * 构建点击小部件后打开启动页的Intent
         * @param context 上下文
         * @param source 来源类型
         * @param drama 点击的剧集
         */
        private fun buildLaunchIntent(
            context: Context, source: Int,
            drama: DramaConfigBean.Drama
        ): Intent {
            val intent = Intent(context, LaunchActivity::class.java)
            intent.putExtra(com.quavafen.template.u1407.ᑡ(""), source)
            // The drama is stored through a putExtra overload, so DramaConfigBean.Drama must be
            // Serializable or Parcelable.
            intent.putExtra(com.quavafen.template.u1407.ᑡ(""), drama)
            intent.putExtra(com.quavafen.template.u1407.ᑡ(""), true)
            intent.putExtra(
                com.quavafen.template.u1407.ᑡ(""),
                com.quavafen.template.u1407.ᑡ("")
            )
            intent.action = launchAction
            // NEW_TASK is needed because the activity is started from outside any activity.
            // CLEAR_TASK discards the app's existing task, so the launch page starts fresh.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        /**
         * 启动定时刷新定时器
         * @param checkLastTime 是否检查上次刷新时间
         */
        fun startTimer(checkLastTime: Boolean = false) {
            // 检查上次刷新时间,超过1分钟则立即刷新
            if (checkLastTime) {
                val lastRefreshTime: Long = SpUtils.getLong(
                    com.quavafen.template.u1407.ᑡ(""), -1L
                )
                val currentTime = System.currentTimeMillis()
                // A missing value reads as -1, which makes the gap huge and forces a refresh. For
                // example, a last refresh at 10:00:00 and a check at 10:00:59 give 59,000 ms,
                // which is below 60,000, so nothing is refreshed.
                if (currentTime - lastRefreshTime >= 60 * 1000) {
                    refreshWidget(u1407.decoder.getContext(), com.quavafen.template.u1407.ᑡ(""))
                }
            }

            // Cancelling first ensures that repeated calls never stack several intervals.
            cancelTimer()

            // The first tick comes one minute after subscribing, not at once. Ticks are timed on
            // the io scheduler, and each refresh runs on the main thread.
            timerDisposable = Observable.interval(
                1L,
                TimeUnit.MINUTES
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshWidget(
                        u1407.decoder.getContext(), com.quavafen.template.u1407.ᑡ("")
                    )
                }
        }

        /**
         * 取消定时刷新定时器
         */
        private fun cancelTimer() {
            if (timerDisposable != null) {
                timerDisposable?.dispose()
                // Clearing the field records that no timer is running.
                timerDisposable = null
            }
        }

        /**
         * 设置剧集列表 - 由外部调用更新缓存数据
         * @param dramaList 剧集列表
         */
        fun setDramas(dramaList: List<DramaConfigBean.Drama>) {
            // This replaces the cache but not the index, so the next render moves on from the old
            // position and goes back to 0 once that position reaches the end of the new list.
            dramas = dramaList
        }

        /**
         * 获取剧集列表
         * @return 剧集列表
         */
        fun getDramas(): List<DramaConfigBean.Drama> {
            return dramas
        }

        /**
         * 设置当前索引
         * @param index 索引位置
         */
        fun setCurrentIndex(index: Int) {
            currentIndex = index
        }
    }
}
