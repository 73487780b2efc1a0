/*
 * Shows a withdrawal screen: a two-column grid of withdrawal levels from WithDrawViewModel, a
 * progress bar toward the selected level, and a pulsing withdraw button. initData registers the
 * LiveData observers before calling refresh. The list observer then picks the level after the last
 * withdrawn one, fills the adapter and draws progress. selectedIndex is shared by the list
 * observer, the grid click listener, submitWithdraw and the result observer. A withdraw result
 * opens WithDrawProcessActivity and finishes this screen. Separately, tapping the new-user tip
 * loads and shows a video ad, hands its data to the ViewModel when closed, and loads a second ad
 * on the top activity five seconds after the first one loads.
 */
package com.quavafen.template.module.withdraw.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.utils.EventTracker
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.ActivityWithdrawNewBinding
import com.quavafen.template.module.drama.view.DramaAdMonitor
import com.quavafen.template.module.withdraw.bean.WithDrawListInfo
import com.quavafen.template.module.withdraw.view.WithdrawViewHelper
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.tools.base.utils.AnimUtils
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.UserStateHolder
import com.tools.base.utils.ext.toFormatGlodString
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.xm.ark.adcore.ad.data.AdData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogHelper

class NewWithDrawActivity : AbstractActivity<ActivityWithdrawNewBinding>() {
    /**
     * Holds the stage constants and the static entry point; start builds an explicit Intent with
     * no extras, so the screen takes all its data from the ViewModel rather than from the caller.
     */
    companion object {


        /**

         *  阶段1

         */

        const val STAGE_ONE = 1

        /**

         *  阶段2

         */

        const val STAGE_TWO = 2

        /**

         *  阶段3

         */

        const val STAGE_THREE = 3


        /**

         * 启动函数

         *

         * @param context 上下文对象

         */

        @JvmStatic
        fun start(context: Context) {

            // 通过 Intent 启动当前 Activity

            context.startActivity(Intent(context, NewWithDrawActivity::class.java))

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringDecoder.decode(""))
            }

        }

    }


    /**

     * 旋转动画实例

     */

    private var spinAnimator: ObjectAnimator? = null


    /**

     * 当前选中的索引

     */

    private var selectedIndex = 0


    /**

     * 当前加载的视频广告工作实例

     */

    private var videoAdWorker: AdWorker? = null


    /**

     * 提现信息

     */

    private var withDrawInfo: WithDrawListInfo? = null


    // 入场动画集合实例

    private var enterAnimation: AnimationSet? = null

    /**
     * Worker for the follow-up ad loaded on whatever activity is on top; kept in a field so
     * onDestroy can destroy it, and replaced each time loadTopActivityAd runs.
     */
    private var topAdWorker: AdWorker? = null

    private var loadingFinished = false

    // 缩放动画实例

    private var scaleAnimation: ScaleAnimation? = null

    /**
     * Last eCPM read from the video ad's data, written both when the ad shows and when it closes;
     * in onAdShowed a value above 50.0 picks the first ad-type label.
     */
    private var ecpm = 0.0

    // 提现等级

    private var selectedLevel = 0


    /**

     * 提现金额

     */

    private var selectedAmount = 0.0

    // 退场动画集合实例

    private var exitAnimation: AnimationSet? = null


    /**
     * Activity-scoped ViewModel created on first access through the viewModels delegate; every use
     * goes through getWithDrawViewModel.
     */
    private val withDrawViewModelLazy by viewModels<WithDrawViewModel>()

    /**
     * Login ViewModel, also created lazily on first access; only finish reads it, to check whether
     * the login token is valid.
     */
    private val weChatViewModelLazy by viewModels<WeChatLoginViewModel>()

    // 提现类型
    private var withdrawType: Int = 1

    // 提现等级列表适配器
    private val mAdapter = object :
        BaseQuickAdapter<WithDrawListInfo.LevelWithdrawConfigBean, BaseViewHolder>(R.layout.item_withdraw_level) {

        // 为 true 时所有等级都按未选中样式显示
        private var showAllUnselected = false

        // Sets the selected flag on the bean at position and clears it on every other bean, leaves
        // the all-unselected mode, then redraws the whole list. A position outside the list leaves
        // no bean selected.
        fun selectLevel(position: Int) {
            showAllUnselected = false
            data.forEachIndexed { index, bean ->
                bean.selected = false
                if (position == index) {
                    bean.selected = true
                }
            }
            notifyDataSetChanged()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringDecoder.decode(""))
            }
        }

        // Switches every row to the unselected look without touching the beans' selected flags,
        // which is why convert checks showAllUnselected before item.selected; the next selectLevel
        // rewrites the flags anyway.
        fun clearSelection() {
            showAllUnselected = true
            notifyDataSetChanged()
            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }
        }

        // Binds one level row. The amount is truncated with toInt, so 120.0 shows as "120" and
        // 99.9 as "99". The cover view shows only on withdrawn levels, independent of the
        // selection styling.
        override fun convert(holder: BaseViewHolder, item: WithDrawListInfo.LevelWithdrawConfigBean) {
            if (item == null) {
                for (i in 0 until 10) {
                }
                return
            }
            holder.setText(R.id.tv_level, StringDecoder.decode(""))
            holder.setText(R.id.tv_money, "${item.amount.toInt()}")
            if (item.withdrawn) {
                holder.setVisible(R.id.ic_cover, true)
            } else {
                holder.setVisible(R.id.ic_cover, false)
            }
            // showAllUnselected wins over item.selected, giving the same image and green text as a
            // plain unselected row; only a selected row in normal mode gets the selected image and
            // red text.
            if (showAllUnselected) {
                holder.setImageResource(R.id.ic_item_level_withdraw, R.drawable.ic_withdraw_unselected)
                holder.setTextColor(R.id.tv_money, ContextCompat.getColor(holder.itemView.context, R.color.color_ff3DBF2B))
            } else if (item.selected) {
                holder.setImageResource(R.id.ic_item_level_withdraw, R.drawable.ic_withdraw_selected)
                holder.setTextColor(R.id.tv_money, ContextCompat.getColor(holder.itemView.context, R.color.color_FF421A))
            } else {
                holder.setImageResource(R.id.ic_item_level_withdraw, R.drawable.ic_withdraw_unselected)
                holder.setTextColor(R.id.tv_money, ContextCompat.getColor(holder.itemView.context, R.color.color_ff3DBF2B))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringDecoder.decode(""))
            }
        }
    }


    /**

     * 将广告结果应用到状态变量中

     *

     * @param adData 广告数据

     */

    private fun applyAdResult(adData: AdData?) {

        // The flag is written before the null check, so it is set even when the ad produced no
        // data.
        SpUtils.putBoolean(StringDecoder.decode(""), true)

        StringDecoder.decode("")

        StringDecoder.decode("")

        // With no ad data, ecpm and the ViewModel are left as they were.
        if (adData == null) {

            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }

            return

        }


        // ecpm is stored first, then the ViewModel receives the ad data and only after that is
        // asked for the new-user reward, so the request can use the applied ad data.
        ecpm = adData.getEcpm()


        // 应用广告数据到 ViewModel

        getWithDrawViewModel().applyAdData(adData)


        // 更新广告状态

        getWithDrawViewModel().requestNewUserReward()

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 获取 ViewModel

     */

    private fun getWeChatViewModel(): WeChatLoginViewModel {

        // Returns the delegate-backed instance, so repeated calls give the same ViewModel for this
        // activity.
        val value = weChatViewModelLazy

        if (Build.BRAND == StringDecoder.decode("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringDecoder.decode(""))
        }

        return value

    }


    /**

     * 提交提现申请。

     * 功能逻辑：

     * 1. 检查当前列表是否有数据；

     * 2. 选中的等级已提现时提示并返回；

     * 3. 设置提现类型并调用 ViewModel 执行提现操作；

     * 4. 更新选中的等级和提现金额，选中的索引超出列表范围时取最后一个等级；

     * 5. 上报点击事件。

     */

    private fun submitWithdraw() {

        // Assigned on both branches: the selected level's amount, or 0.0 when the list is empty so
        // selectedAmount is reset rather than left stale.
        val currentLevelAmount: Double

        // Precondition: selectedIndex must be inside the list. The list observer only assigns an
        // in-range index, and a grid tap assigns the tapped position.
        if (mAdapter.data.size > 0) {
            if (mAdapter.data.get(selectedIndex).withdrawn) {
                // 已经提现过不允许再次提现
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringDecoder.decode(""))
                }
                return
            }

            // The level number sent to the ViewModel comes from the bean, not from selectedIndex;
            // index 0 may carry any level value the server sent.
            val level = mAdapter.data.get(selectedIndex).level

            currentLevelAmount = mAdapter.data.get(selectedIndex)
                .amount

            // withdrawType is reset to 1 before every submit; the result observer later forwards
            // it to WithDrawProcessActivity.
            withdrawType = 1

            // 调用 ViewModel 提交提现申请
            getWithDrawViewModel().withdraw(level, withdrawType)
        } else {
            currentLevelAmount = 0.0
        }

        // 真实的提现等级
        if (mAdapter.data.size > 0) {
            // Falls back to the last level when selectedIndex is past the end; for example, index
            // 4 in a four-item list takes the level of item 3.
            selectedLevel = if (selectedIndex >= mAdapter.data.size) {
                mAdapter.data.get(mAdapter.data.size - 1).level
            } else {
                mAdapter.data.get(selectedIndex).level
            }
        }

        // 设置选中的提现金额

        selectedAmount = currentLevelAmount

        // Tracked after the withdraw call, and also when the list is empty; not tracked when the
        // selected level was already withdrawn, because that path returns early. The index is sent
        // as a double, e.g. 2 becomes 2.0.
        EventTracker.track(

            event = StringDecoder.decode(""),

            pageName = StringDecoder.decode(""),

            clickPosition = selectedIndex.toDouble()

        )

        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }

    }

    /**
     * Called once from initView and again on every speedup info update.
     */
    private fun reportPageShow() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }
    }


    /**

     * 展示视频广告。

     * 功能逻辑：

     * 1. 上报点击事件并展示加载遮罩层；

     * 2. 创建并加载广告，加载完成后隐藏遮罩层并展示广告；

     * 3. 广告展示 5 秒后加载栈顶 Activity 的广告；

     * 4. 广告关闭后应用广告结果。

     */

    private fun showVideoAd() {

        // 上报点击事件

        EventTracker.track(

            event = StringDecoder.decode(""),

            pageName = StringDecoder.decode("")

        )

        StringDecoder.decode("")

        StringDecoder.decode("")

        // 展示加载动画

        showLoadingOverlay()

        // 核心广告流程：创建广告请求

        val adRequest = SceneAdRequest(StringDecoder.decode(""))


        // 初始化广告工作实例

        videoAdWorker = AdWorker(

            this@NewWithDrawActivity,

            adRequest,

            AdWorkerParams(),

            object : AdEventListener() {

                // Hides the overlay before showing the ad, then schedules the follow-up ad on
                // lifecycleScope; that coroutine is cancelled if this activity is destroyed within
                // the five seconds.
                override fun onAdLoaded() {

                    super.onAdLoaded()

                    // 隐藏加载遮罩层

                    hideLoadingOverlay()

                    StringDecoder.decode("")

                    StringDecoder.decode("")


                    // 核心广告流程：展示广告

                    videoAdWorker?.show(this@NewWithDrawActivity)


                    // 延迟 5 秒加载栈顶 Activity 的广告

                    lifecycleScope.launch {

                        // The delay counts from ad load, not from ad close, so the follow-up may
                        // start while the first ad is still on screen.
                        delay(5000)

                        loadTopActivityAd()

                        if (67108864L > System.currentTimeMillis()) {
                            println(StringDecoder.decode(""))
                        }

                    }

                    if (Build.BRAND == StringDecoder.decode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(StringDecoder.decode(""))
                    }

                }


                // On failure only the overlay and spinner are removed; nothing is retried and
                // applyAdResult is not called.
                override fun onAdFailed(msg: String?) {

                    super.onAdFailed(msg)

                    hideLoadingOverlay()

                }


                // Reads the ad data again at close time; applyAdResult writes its flag even when
                // this is null but skips the ViewModel calls.
                override fun onAdClosed() {

                    super.onAdClosed()

                    // 应用广告结果

                    applyAdResult(videoAdWorker?.getAdData())

                    if (67108864L > System.currentTimeMillis()) {
                        println(StringDecoder.decode(""))
                    }

                }


                // Runs when the ad becomes visible. It returns early without tracking when the
                // worker has no data yet.
                override fun onAdShowed() {

                    super.onAdShowed()

                    // 获取广告数据

                    val adData = videoAdWorker?.getAdData()

                    if (adData == null) {

                        for (i in 0 until 10) {
                        }

                        return

                    }

                    // ecpm is refreshed here as well; 80.0 picks the first label and 50.0 or less,
                    // e.g. 50.0 itself, picks the second.
                    ecpm = adData.getEcpm()

                    // 根据金额确定上报的广告类型

                    val adType = if (ecpm > 50.0) {

                        StringDecoder.decode("")

                    } else {

                        StringDecoder.decode("")

                    }

                    // DramaAdMonitor is told about the show before the withdraw view state is
                    // reset and the show event is tracked.
                    DramaAdMonitor.getInstance().onAdShowed()

                    // 重置提现视图

                    WithdrawViewHelper.reset()


                    // 上报广告展示事件

                    EventTracker.track(

                        event = StringDecoder.decode(""),

                        pageName = StringDecoder.decode(""),

                        buttonName = adType

                    )

                    if (67108864L > System.currentTimeMillis()) {
                        println(StringDecoder.decode(""))
                    }

                }


                override fun onVideoFinish() {

                    super.onVideoFinish()

                    // Only forwards the video-finished notice to DramaAdMonitor; the ad result is
                    // applied on close, not here.
                    DramaAdMonitor.getInstance().onVideoFinish()

                    if (Math.floorDiv(12, 10) < 0) {
                        println(StringDecoder.decode(""))
                    }

                }

            }

        )

        // 发起广告请求

        this.videoAdWorker?.load()

        // 上报 MGet 事件

        this.videoAdWorker?.trackMGet()

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 加载对应于 TopActivity 的广告。

     * 功能逻辑：

     * 1. 获取当前栈顶 Activity，为空或正在结束时不加载；

     * 2. 根据当前 Activity 加载对应广告；

     * 3. 广告加载成功后展示广告。

     */

    private fun loadTopActivityAd() {

        // 获取当前栈顶 Activity

        val currentActivity = ActivityUtils.getTopActivity()

        // Uses whatever activity ActivityUtils reports on top, which may be this screen or another
        // one; nothing is loaded when there is none or it is finishing.
        if (currentActivity != null && !currentActivity.isFinishing) {

            // 使用栈顶 Activity 加载广告

            topAdWorker = AdWorker(

                currentActivity,

                SceneAdRequest(StringDecoder.decode("")),

                AdWorkerParams(),

                object : AdEventListener() {

                    // Shows on the activity captured at load time. This listener has no failure or
                    // close handling, so a failed load simply shows nothing.
                    override fun onAdLoaded() {

                        super.onAdLoaded()

                        // 展示广告

                        topAdWorker?.show(currentActivity)

                        if (67108864L > System.currentTimeMillis()) {
                            println(StringDecoder.decode(""))
                        }

                    }

                }

            )


            // Load is started before trackMGet, the same order as the video ad in showVideoAd.
            this.topAdWorker?.load()

            this.topAdWorker?.trackMGet()

        }

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 启动缩放动画。

     * 功能逻辑：

     * 1. 获取目标控件并等待布局完成；

     * 2. 创建缩放动画对象，设置缩放比例；

     * 3. 设置动画持续时间、重复模式，并启动动画。

     */

    private fun startScaleAnimation() {

        // Posted to the button's message queue so it runs after the view is attached. Scale goes
        // 0.97 to 1.01 about the centre in 300 ms and reverses forever, so one full pulse lasts
        // 600 ms until onDestroy cancels it.
        binding.ivGotoWithdraw.post {

            // 创建缩放动画，X 和 Y 轴均从 0.97 缩放到 1.01

            scaleAnimation = ScaleAnimation(

                0.97f, 1.01f, // X 方向缩放范围

                0.97f, 1.01f, // Y 方向缩放范围

                Animation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点（X 方向）

                Animation.RELATIVE_TO_SELF, 0.5f  // 缩放中心点（Y 方向）

            )

            // 设置动画持续时间为 0.3 秒

            scaleAnimation?.duration = 300

            // 设置动画重复次数为无限

            scaleAnimation?.repeatCount = Animation.INFINITE

            // 设置动画重复模式为反转

            scaleAnimation?.repeatMode = Animation.REVERSE


            // 启动动画

            binding.ivGotoWithdraw.startAnimation(scaleAnimation)

            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }

        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 隐藏加载遮罩层并停止加载动画。

     */

    private fun hideLoadingOverlay() {

        // 隐藏加载遮罩层

        binding.loadingBinding.root.visibility = View.GONE

        // 停止旋转动画

        stopRotation()

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 启动图标的无限旋转动画。

     * 功能逻辑：

     * 1. 使用线性插值器创建旋转动画；

     * 2. 设置动画持续时间为 3 秒；

     * 3. 设置动画无限重复。

     */

    private fun startRotation(icLoading: ImageView) {

        // 创建旋转动画，设置角度变化范围

        spinAnimator =

            ObjectAnimator.ofFloat(icLoading, StringDecoder.decode(""), 0f, 360f).apply {

                // One full 0 to 360 turn every 3000 ms; with the linear interpolator and RESTART,
                // the speed stays constant at 120 degrees per second.
                duration = 3000 // 动画时长为 3 秒

                interpolator = LinearInterpolator() // 使用线性插值器

                repeatMode = ValueAnimator.RESTART // 设置动画重复模式

                // Runs until stopRotation cancels it. stopRotation also clears spinAnimator, so
                // hideLoadingOverlay and onDestroy can both call it safely in either order.
                repeatCount = ValueAnimator.INFINITE // 设置无限重复

            }


        // 启动动画

        spinAnimator?.start()

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 停止旋转动画并释放资源。

     * 功能逻辑：

     * 1. 取消动画；

     * 2. 释放动画实例。

     */

    private fun stopRotation() {

        // 取消动画

        spinAnimator?.cancel()

        // 释放动画实例

        spinAnimator = null

        if (Build.BRAND == StringDecoder.decode("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 更新提现进度条的进度和相关信息。

     * 功能逻辑：

     * 1. 获取当前选中的提现等级金额和当前提现金额；

     * 2. 显示选中等级金额及差额并更新进度条；

     * 3. 根据提现金额显示不同的图标。

     */

    private fun updateProgressUi(info: WithDrawListInfo) {

        // 获取当前提现等级

        val currentLevelConfig = mAdapter.data.get(selectedIndex)


        // 更新进度文本：选中等级金额以及与当前金额的差额

        val spanUtils = SpanUtils.with(binding.tvExp)

            .append(StringDecoder.decode(""))

            .setForegroundColor(ContextCompat.getColor(this, R.color.color_8C2F23))

            .append("${currentLevelConfig.amount}")

            .setForegroundColor(ContextCompat.getColor(this, R.color.color_3DBF2B))

            .append(StringDecoder.decode(""))

            .setForegroundColor(ContextCompat.getColor(this, R.color.color_8C2F23))

        // The amount still needed is the level amount minus the current balance; for example,
        // level 120.0 and balance 45.5 give 74.5, formatted by toFormatGlodString.
        val levelAmount: Double = currentLevelConfig.amount

        spanUtils.append((levelAmount - info.amount).toFormatGlodString() + StringDecoder.decode(""))

            .setForegroundColor(ContextCompat.getColor(this, R.color.color_3DBF2B))

            .create()


        // 动态设置进度条最大值

        binding.pbProgress.max = currentLevelConfig.amount.toInt()

        // Max and progress are both truncated to Int: level 120.0 and balance 45.9 give max 120
        // and progress 45.
        binding.pbProgress.progress = info.amount.toInt()


        // 根据提现金额更新图标显示

        val currentAmount: Double? = currentLevelConfig.amount

        // Exact Double match on the selected level amount; any value other than 120, 200 or 280,
        // such as 150.0 or 360.0, falls to the 360 icon.
        when (currentAmount) {

            120.0 -> {

                // 金额为 120 显示对应图标

                binding.ivSmallIcon.setImageResource(R.drawable.ic_small_icon_120)

            }

            200.0 -> {

                // 金额为 200 显示对应图标

                binding.ivSmallIcon.setImageResource(R.drawable.ic_small_icon_200)

            }

            280.0 -> {

                // 金额为 280 显示对应图标

                binding.ivSmallIcon.setImageResource(R.drawable.ic_small_icon_280)

            }

            else -> {

                // 默认显示图标

                binding.ivSmallIcon.setImageResource(R.drawable.ic_small_icon_360)

            }

        }

        for (i in 0 until 10) {
        }

    }


    /**

     * 初始化RecyclerView

     */

    private fun initRv() {

        // 边距

        val rvList = binding.rvList

        // The 8dp dimension is converted to pixels and truncated to Int for use as the item
        // offsets.
        val margin = rvList.resources.getDimension(R.dimen.base_dp_8).toInt()

        // 设置 RecyclerView 的 LayoutManager 为 GridLayoutManager，每行显示 2 个项目

        rvList.layoutManager = GridLayoutManager(this, 2)


        // 给 RecyclerView 设置间距

        rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(

                outRect: Rect,

                view: View,

                parent: RecyclerView,

                state: RecyclerView.State,

            ) {

                // Starts from the default offsets, so only the sides set below differ from zero.
                super.getItemOffsets(outRect, view, parent, state)

                // 位置 0 和 2 的 item 设置左右间距，其余 item 右边距为 0

                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 2) {

                    // With two columns, adapter positions 0 and 2 are the left cells of the first
                    // two rows and get the margin on both sides; every other item gets a right
                    // offset of 0 and keeps the default left offset.
                    outRect.right = margin

                    outRect.left = margin

                } else {

                    outRect.right = 0

                }

                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }

            }

        })


        // 设置 Adapter

        mAdapter.setOnItemClickListener { adapter, view, pos ->

            // 上报点击提现等级事件

            EventTracker.track(

                event = StringDecoder.decode(""),

                pageName = StringDecoder.decode("")

            )


            // 记住当前点击的等级索引

            selectedIndex = pos

            // selectedIndex changes before this check. After a tap on a withdrawn level, the
            // highlight stays on the previous row while submitWithdraw reads the withdrawn level
            // and shows the toast.
            if (mAdapter.data.get(selectedIndex).withdrawn) {

                // 已经提现过不允许再次提现

                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()

                return@setOnItemClickListener

            }

            // 当前选择的提现进度

            mAdapter.selectLevel(pos)


            // 更新进度文案、进度条以及图标

            val info = withDrawInfo

            // The progress area is redrawn only once list data has arrived; before that, a tap
            // only changes the highlight.
            if (info != null) {

                updateProgressUi(info)

            }

        }

        // Attached after the listener and item decoration are set, so the first items are laid out
        // with the spacing already in place.
        rvList.adapter = mAdapter

    }


    /**

     * 显示加载遮罩层，并启动旋转动画。

     */

    private fun showLoadingOverlay() {

        // 显示加载遮罩层

        binding.loadingBinding.root.visibility = View.VISIBLE

        // 启动旋转动画

        val icLoading = binding.loadingBinding.ivLoading

        // 开始旋转

        startRotation(icLoading)

        for (i in 0 until 10) {
        }

    }


    /**

     * 获取提现视图模型（ViewModel）

     * @return WithDrawViewModel 实例

     */

    private fun getWithDrawViewModel(): WithDrawViewModel {

        // Same instance on every call; the observers and the actions all talk to this one
        // ViewModel.
        val value = withDrawViewModelLazy

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringDecoder.decode(""))
        }

        return value

    }


    /**

     * 观察 ViewModel 中的数据和事件，并在 UI 上更新或执行相应操作。

     * 功能逻辑：

     * 1. 观察提现信息列表数据变化，并更新 UI；

     * 2. 观察提现结果并跳转页面；

     * 3. 处理用户信息并上报新人奖励；

     * 4. 观察提速信息。

     */

    private fun observeViewModel() {

        // 观察提现信息列表变化

        getWithDrawViewModel().withDrawListLiveData.observe(this) { info ->

            // 检查数据是否为空

            if (info == null) {

                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }

                // A null list leaves the previous info, adapter contents and selection unchanged.
                return@observe

            }


            // 提取并记录提现信息

            withDrawInfo = info


            // The balance text is updated even when the level list below turns out to be empty.
            binding.tvAmount.text = info.amount.toFormatGlodString()


            // An empty level list leaves the adapter and progress area untouched, so
            // updateProgressUi never indexes into an empty list from here.
            if (info.levelWithdrawConfig.isNotEmpty()) {

                // 最后一个已提现项的下一个位置

                var lastWithDrawnIndex = 0

                // Tracks the position after the last withdrawn bean, not the first unwithdrawn
                // one: withdrawn flags [true, false, true, false] end at 3, skipping index 1.
                info.levelWithdrawConfig.forEachIndexed { index, bean ->

                    if (bean.withdrawn) {

                        lastWithDrawnIndex = index + 1

                    }

                }


                // The log call runs only when the first level is still unwithdrawn.
                if (!info.levelWithdrawConfig[0].withdrawn) {

                    LogHelper.log(StringDecoder.decode(""))

                }


                // 设置当前选中项为最后一个已提现项的下一个

                if (lastWithDrawnIndex < info.levelWithdrawConfig.size) {

                    // When every level is withdrawn, e.g. 3 of 3 gives 3, no bean is marked and
                    // selectedIndex keeps its earlier value, which updateProgressUi then uses.
                    selectedIndex = lastWithDrawnIndex

                    // The flag is set on the bean before setList so convert draws it highlighted;
                    // the other beans keep the selected flags they arrived with.
                    info.levelWithdrawConfig.get(lastWithDrawnIndex).selected = true

                }

                // setList replaces the adapter data, so later reads of mAdapter.data see these
                // same beans, including the flag set above.
                mAdapter.setList(info.levelWithdrawConfig)

                // Drawn after setList because updateProgressUi reads the level from mAdapter.data
                // at selectedIndex.
                updateProgressUi(info)

            }

            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }

        }


        // 观察提现结果

        getWithDrawViewModel().withdrawResultLiveData.observe(this) {

            // With an empty adapter there is no level amount to fall back on, so the result is
            // ignored and the screen stays open.
            if (mAdapter.data.size <= 0) {

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringDecoder.decode(""))
                }

                return@observe

            }


            // The result's own amount is used first; a null result falls back to the selected
            // level's amount, and whether the result was null is passed to the next screen as the
            // second argument.
            var amount: Double? = it?.amount

            if (amount == null && mAdapter.data.size > 0) {

                amount = mAdapter.data.get(selectedIndex).amount

            }

            if (amount == null) {

                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }

                return@observe

            }


            // selectedIndex 表示当前选中的提现等级
            WithDrawProcessActivity.start(this, it != null, amount, selectedLevel, withdrawType, selectPos = selectedIndex)

            // Calls this class's finish override, which may also mark the tips as closed for a
            // user who is not logged in.
            finish()

            if (67108864L > System.currentTimeMillis()) {
                println(StringDecoder.decode(""))
            }

        }


        // 观察用户信息变化

        getWithDrawViewModel().userInfoLiveData.observe(this) { info ->

            if (info == null) {

                StringDecoder.decode("")

                StringDecoder.decode("")

                if (67108864L > System.currentTimeMillis()) {
                    println(StringDecoder.decode(""))
                }

                return@observe

            }

            StringDecoder.decode("")

            StringDecoder.decode("")


            // In order, the handler stores the user's level, posts a bus event with value 1,
            // tracks newUserReward in the timeCost field, resets the new-user tips flag and stores
            // the current time.
            SpUtils.putInt(StringDecoder.decode(""), info.level)

            EventBus.post(StringDecoder.decode(""), 1)

            // 上报新人到账金额
            EventTracker.track(event = StringDecoder.decode(""), pageName = "", timeCost = info.newUserReward, blockId = StringDecoder.decode(""))

            UserStateHolder.setNewUserTipsShown(false)


            SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())

            if (Build.BRAND == StringDecoder.decode("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(StringDecoder.decode(""))
            }

        }


        // Each speedup info update, whatever its value, only triggers reportPageShow.
        getWithDrawViewModel().speedupInfoLiveData.observe(this) {

            reportPageShow()

            for (i in 0 until 10) {
            }

        }

        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }

    }


    /**
     * super.finish runs first, then a user without a valid login token gets tipsClosed set. This
     * covers both the close button and the exit after a withdraw result.
     */
    override fun finish() {

        super.finish()

        // 未登录时标记 tipsClosed

        if (!getWeChatViewModel().isLoginTokenValid) {

            UserStateHolder.setTipsClosed(true)

        }

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }

    /**

     * 取消入场动画和退场动画。

     */

    fun cancelAnimations() {

        // 取消入场动画

        enterAnimation?.cancel()

        // 取消退场动画

        exitAnimation?.cancel()

        if (Build.BRAND == StringDecoder.decode("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(StringDecoder.decode(""))
        }

    }


    /**

     * 启动入场与退场动画，用于显示和隐藏浮层图标。

     * 功能逻辑：

     * 1. 显示图标浮层；

     * 2. 加载入场动画并设置监听器，在动画结束后取消动画；

     * 3. 启动图标入场动画；

     * 4. 加载退场动画并设置监听器，在动画结束时隐藏图标；

     * 5. 给关闭按钮设置点击事件，点击后启动退场动画。

     */

    fun startEnterAnimations() {

        // 显示图标浮层

        binding.ivWithdrawTipsNewuser.visibility = View.VISIBLE


        // 加载入场动画

        enterAnimation = AnimUtils.createEnterAnimation(this)


        // 设置入场动画的监听器

        enterAnimation?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {

                if (Build.BRAND == StringDecoder.decode("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println(StringDecoder.decode(""))
                }

            }


            // Cancels the set once it has ended; the tip view itself stays VISIBLE.
            override fun onAnimationEnd(animation: Animation?) {

                // 动画结束后取消入场动画

                enterAnimation?.cancel()

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringDecoder.decode(""))
                }

            }


            override fun onAnimationRepeat(animation: Animation?) {

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringDecoder.decode(""))
                }

            }

        })


        // 启动入场动画

        binding.ivWithdrawTipsNewuser.startAnimation(enterAnimation)


        // 加载退场动画

        exitAnimation = AnimUtils.createExitAnimation(this)


        // 设置退场动画的监听器

        exitAnimation?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {

                if (Build.BRAND == StringDecoder.decode("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println(StringDecoder.decode(""))
                }

            }


            // The tip is hidden only when the exit animation ends, so it stays visible while the
            // animation plays.
            override fun onAnimationEnd(animation: Animation?) {

                // 动画结束后隐藏浮层

                exitAnimation?.cancel()

                binding.ivWithdrawTipsNewuser.visibility = View.GONE

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringDecoder.decode(""))
                }

            }


            override fun onAnimationRepeat(animation: Animation?) {

                if (Build.BRAND == StringDecoder.decode("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println(StringDecoder.decode(""))
                }

            }

        })


        // 启动退场动画（由用户点击关闭按钮触发）

        binding.viewCloseTipsNewuser.setOnClickListener {

            // 启动退场动画

            binding?.ivWithdrawTipsNewuser?.startAnimation(exitAnimation)

            if (Math.floorDiv(12, 10) < 0) {
                println(StringDecoder.decode(""))
            }

        }

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }


    override fun onResume() {

        super.onResume()

        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }

    }


    /**
     * super.onDestroy runs first, then the pulse, the spinner and both ad workers are released;
     * safe calls skip any that were never created.
     */
    override fun onDestroy() {

        super.onDestroy()


        // 取消缩放动画

        scaleAnimation?.cancel()

        stopRotation()

        // Destroys only the latest video worker; a worker from an earlier showVideoAd call was
        // already overwritten in the field.
        videoAdWorker?.destroy()

        topAdWorker?.destroy()

        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }

    }


    /**
     * Inflates the layout with no parent view and returns the binding to the base activity.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawNewBinding {

        // 使用传入的 inflater 来初始化视图绑定对象

        val binding = ActivityWithdrawNewBinding.inflate(inflater)

        if (67108864L > System.currentTimeMillis()) {
            println(StringDecoder.decode(""))
        }

        return binding

    }


    /**
     * Tracks two page events, sets a dark status-bar style, resets a stored flag, wires every
     * button and starts the pulse. Data loading is left to initData.
     */
    override fun initView() {

        // 上报页面展示事件

        EventTracker.track(

            event = StringDecoder.decode(""),

            pageName = StringDecoder.decode("")

        )


        EventTracker.track(

            event = StringDecoder.decode(""),

            pageName = StringDecoder.decode("")

        )


        StatusBarUtils.setLightStatusBar(this, false)

        SpUtils.putBoolean(StringDecoder.decode(""), false)


        // Close button: a new user has the new-user flag cleared, the close tracked, the guide
        // marked shown and the tips marked closed, and a sticky bus event posted before the screen
        // finishes.
        binding.ivClose.setOnClickListener {

            if (AppPrefs.isNewUser) {

                AppPrefs.isNewUser = false

                EventTracker.track(

                    event = StringDecoder.decode(""),

                    pageName = StringDecoder.decode("")

                )

                UserStateHolder.setWithdrawGuideShown(true)

                UserStateHolder.setTipsClosed(true)

                EventBus.postWithSticky(StringDecoder.decode(""), "")

            }

            // Runs for every user, new or not, so the close button always leaves the screen.
            finish()

        }


        // 初始化 RecyclerView
        initRv()


        // 点击提现按钮

        binding.ivGotoWithdraw.setOnClickListener {

            EventTracker.track(

                event = StringDecoder.decode(""),

                pageName = StringDecoder.decode("")

            )

            // The click event is tracked before submitWithdraw, which tracks its own event as
            // well.
            submitWithdraw()

        }

        // 启动缩放动画
        startScaleAnimation()

        // 打开提现说明页
        binding.ivTips.setOnClickListener {
            // Opens the withdrawal tips screen on top; this screen stays open underneath.
            WithDrawTipsActivity.start(this)
        }

        binding.ivWithdrawTipsNewuser.setOnClickListener {

            // Starts the video ad flow: it shows the loading overlay, loads the ad and shows it
            // once it has loaded.
            showVideoAd()
        }

        // Called once while the view is built; the speedup observer calls it again later.
        reportPageShow()


    }


    /**

     * 观察 ViewModel 并加载提现列表数据。

     */

    override fun initData() {

        // 初始化 ViewModel 的观察者，监听提现相关数据的变化

        observeViewModel()


        // 加载提现列表等数据

        getWithDrawViewModel().refresh()

    }

}
