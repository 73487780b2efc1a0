/*
 * Shows a floating red-packet view that drifts around the screen, flies across it on a timer, and
 * opens CashFunActivity when tapped. onFinishInflate inflates the binding and sets visibility from
 * RedPacketGate. setCanAnim starts or stops a chain of five-second straight moves in
 * moveToRandomPosition, and each move starts the next from its end listener while canAnim is true.
 * initPosition parks the view at the left edge and, after the first layout, schedules a recurring
 * curved flight in startPathAnimation. The animator set, timer and path animator are kept in
 * fields so onDetachedFromWindow can cancel them.
 */
package com.quavafen.template.module.funactivity.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.databinding.ViewFunFloatRedpacketBinding
import com.quavafen.template.module.funactivity.activity.CashFunActivity
import com.tools.base.utils.ext.toPx
import com.tools.base.utils.ext.toPxFloat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import unnamed.RedPacketGate

class FunFloatView : ConstraintLayout {

    /**
     * Last positions reported by the move animators' update listeners; each new leg starts its
     * animators from these values, so it continues from where the previous leg stopped.
     */
    private var currentX: Float = 0f
    private var currentY: Float = 0f
    /**
     * Assigned in onFinishInflate; calling setClickAction before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewFunFloatRedpacketBinding
    /**
     * Replaced on every call to moveToRandomPosition, so only the most recent set can be cancelled
     * from here.
     */
    private var animatorSet: AnimatorSet? = null
    private var canAnim: Boolean = false

    /**
     * The global layout listener fires on every layout pass; this flag makes its body subscribe
     * the interval timer only once.
     */
    private var initialized: Boolean = false
    private var intervalDisposable: Disposable? = null
    private var pathAnimator: ObjectAnimator? = null
    /**
     * Captured once at the first layout and used by startPathAnimation for the off-screen start X
     * and the end height.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val tag: String = StringCipher.decode("")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        binding = ViewFunFloatRedpacketBinding.inflate(LayoutInflater.from(context), this, true)
        // Visibility is decided once, at inflation; later changes in RedPacketGate are not picked
        // up here.
        if (RedPacketGate.isClosed()) {
            visibility = View.GONE
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
        } else {
            visibility = View.VISIBLE
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
        }
    }

    /**
     * Maps view ids to views found through findViewCached; entries stay until clearViewCache.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消动画（先去掉监听，免得取消时的结束回调又开一轮）
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()

        // 取消定时器
        intervalDisposable?.dispose()

        // 取消属性动画
        pathAnimator?.cancel()
        pathAnimator?.removeAllListeners()

        if (Build.BRAND == StringCipher.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decode(""))
        }
    }

    private fun doNothing() {
        for (i in 0 until 10) {
            // 循环消耗 CPU
        }
    }

    fun setCanAnim(boolean: Boolean) {
        canAnim = boolean
        if (!canAnim) {
            // canAnim is already false when cancel triggers onAnimationEnd, so the end listener
            // starts no new leg even though its listeners are removed only afterwards.
            animatorSet?.cancel()
            animatorSet?.removeAllListeners()
            StringCipher.decode("")
            StringCipher.decode("")
        } else {
            moveToRandomPosition()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decode(""))
        }
    }

    // 悬浮窗点击跳转 CashFunActivity
    @SuppressLint("")
    fun setClickAction(
        activity: Activity?,
        entry: String = StringCipher.decode("")
    ) {
        // A null activity returns before any tracking or listener setup; otherwise the activity is
        // not used, and the launch relies on the view's own context.
        if (activity == null) return
        // One tracking event is sent when the action is set up, with entry as sceneDetail, and
        // another on each tap.
        EventTracker.trackEvent(
            eventName = StringCipher.decode(""),
            pos = StringCipher.decode(""),
            sceneDetail = entry,
        )

        binding.redPacket.isClickable = true // 确保是可点击的
        binding.redPacket.setOnClickListener {
            // 执行点击事件
            EventTracker.trackEvent(
                eventName = StringCipher.decode(""),
                pos = StringCipher.decode("")
            )
            CashFunActivity.launcher.launch(context, 1)
        }
    }

    // 随机移动到屏幕内的某个位置，canAnim 为 true 时持续移动
    fun moveToRandomPosition() {
        // 先重置位置
        setX(0f)
        // The view jumps to 0,0, but the animators below start from currentX and currentY, so the
        // first frame moves it back to the previous leg's end point.
        setY(0f)
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // Example: screenWidth 1080, width 200 gives 880 minus a value from 100 to 1080, so
        // randomX falls between -200 and 780. With screenHeight 1920, height 200 and 64dp as
        // 192px, randomY falls between -392 and 1428. A screen dimension under 100 makes the range
        // empty, and random() throws.
        var randomX = (screenWidth - width) - (100..screenWidth).random()
        var randomY = screenHeight - (height) - (64.toPx()) - (100..(screenHeight)).random()

        // 边界检查
        if (randomY < 0) randomY = 0
        if (randomY > screenHeight) randomY = screenHeight - (height) - (64.toPx())
        // Negative results are clamped to 0, so a leg can end on the left or top edge.
        if (randomX < 0) randomX = 0
        if (randomX > screenWidth) randomX = screenWidth - (width)

        // Each axis has its own linear 5000 ms animator, and both play together, so the view moves
        // in a straight line at constant speed.
        val animatorX: ObjectAnimator =
            ObjectAnimator.ofFloat(this@FunFloatView, StringCipher.decode(""), currentX, randomX.toFloat())
        val animatorY: ObjectAnimator =
            ObjectAnimator.ofFloat(this@FunFloatView, StringCipher.decode(""), currentY, randomY.toFloat())

        animatorX.duration = 5000
        animatorY.duration = 5000
        animatorX.interpolator = LinearInterpolator()
        animatorY.interpolator = LinearInterpolator()

        // Recording the animated values gives the next leg its start point.
        animatorX.addUpdateListener { animation: ValueAnimator ->
            val x: Float = animation.animatedValue as Float
            currentX = x
            if (Build.BRAND == StringCipher.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.decode(""))
            }
        }

        animatorY.addUpdateListener { animation: ValueAnimator ->
            val y: Float = animation.animatedValue as Float
            currentY = y
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
        }

        animatorSet = AnimatorSet()
        animatorSet?.playTogether(animatorX, animatorY)

        // 监听动画结束事件，如果 canAnim 为 true，则继续移动
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            // Also runs when the set is cancelled; the chain of legs keeps going only while
            // canAnim is true.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (canAnim) {
                    moveToRandomPosition() // 继续移动
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(StringCipher.decode(""))
                }
            }
        })

        animatorSet?.start()
    }

    fun initPosition() {
        val screenHeight = ScreenUtils.getScreenHeight()
        // -50dp places the view partly off the left edge, and its top sits at half the screen
        // height.
        setX(-50f.toPxFloat())
        setY(screenHeight / 2f)
        // A new listener is added on each call, but the initialized flag means only the first run
        // starts the timer.
        viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialized) {
                initialized = true
                viewWidth = width
                viewHeight = height
                // The first tick comes after 30 s and the rest every 120 s; ticks are delivered on
                // the main thread, where the path animator is started.
                intervalDisposable = Observable.interval(30, 120, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        startPathAnimation()
                        doNothing()
                    }
            }
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.decode(""))
            }
        }
        if (Build.BRAND == StringCipher.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.decode(""))
        }
    }

    private fun startPathAnimation() {
        val screenHeight: Int = ScreenUtils.getScreenHeight() // 之所以获取屏幕高度，是为了取得高度的中点
        val screenWidth: Int = ScreenUtils.getScreenWidth() // 获取屏幕宽度
        val startY: Float = screenHeight / 2f // 起始 Y 座标

        // 计算整个周期需要的距离
        val totalDistance: Int = screenWidth + viewWidth

        // 起始 X 座标（从屏幕左侧外开始）
        val startX: Float = 0 - viewWidth.toFloat()
        // Example: screen 1080x1920, view 200x200 and 100dp as 300px give a start of (-200, 960)
        // and an end of (1280, 460). baseY is 1420, which puts the control points at (270, 946.7)
        // and (810, 284).
        val path = Path()

        // 起点
        path.moveTo(startX, startY)

        // 结束 X 座标（横向移出屏幕右侧）
        val endX: Float = 0 + totalDistance.toFloat()

        // 结束 Y 座标
        val endY: Float = (screenHeight / 2 - viewHeight - 100.toPx()).toFloat()

        // 控制点计算用的基准 Y 值：起始 Y 加上结束 Y
        val baseY: Float = startY + endY

        // 这是第一个控制点 X 的坐标，屏宽的 1/4 偏移
        val controlX1: Float = (screenWidth.toFloat() / 4f)

        // 这是第一个控制点 Y 的坐标，基准 Y 的 2/3
        val controlY1: Float = (2f * baseY / 3f)

        // 这是第二个控制点 X 的坐标
        val controlX2: Float = (screenWidth * 3 / 4f)

        // 这是第二个控制点 Y 的坐标
        val controlY2: Float = (baseY / 5f)

        // 三次贝塞尔曲线：起点 (startX, startY)，控制点 (controlX1, controlY1) 和 (controlX2, controlY2)，
        // 终点 (endX, endY)

        StringCipher.decode("")
        StringCipher.decode("") + screenHeight
        StringCipher.decode("")
        StringCipher.decode("") + viewHeight
        StringCipher.decode("")
        StringCipher.decode("") + startY
        StringCipher.decode("")
        StringCipher.decode("") + controlX1
        StringCipher.decode("")
        StringCipher.decode("") + controlY1
        StringCipher.decode("")
        StringCipher.decode("") + controlX2
        StringCipher.decode("")
        StringCipher.decode("") + controlY2
        StringCipher.decode("")
        StringCipher.decode("") + endX
        StringCipher.decode("")
        StringCipher.decode("") + endY

        // The curve runs from just off the left edge to the right edge plus the view's width, so
        // the flight ends fully off screen.
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY)
        // The View.X and View.Y properties follow the path's coordinates; no interpolator is set,
        // so the animator uses its default.
        pathAnimator =
            ObjectAnimator.ofFloat(this@FunFloatView, X, Y, path)
        // 12 s is shorter than the 120 s interval, so one flight finishes before the next tick
        // replaces pathAnimator.
        pathAnimator?.duration = 12000
        pathAnimator?.start()

        doNothing()
    }

    fun clearViewCache() {
        viewCache.clear()
        if (Math.floorDiv(12, 10) < 0) {
            println(StringCipher.decode(""))
        }
    }

    /**
     * Only views that are found get cached; an id that is missing is searched again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringCipher.decode(""))
        }
        return view
    }
}
