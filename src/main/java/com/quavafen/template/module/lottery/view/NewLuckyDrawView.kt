/*
 * A 3×3 lottery grid: eight reward cells around a start button, rebuilt from the adapter's data
 * and counts. Tapping an enabled button while idle switches to drawing and posts a bus event.
 * `setSelectRewardId` then steps a highlight clockwise round the outer ring on the main thread.
 * After three full laps it stops on the winning cell and posts a bus event. `highlighted` is
 * shared between the view and its adapter, so rebuilt cells keep the current highlight.
 */
package com.quavafen.template.module.lottery.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obraren.tool.core.bus.EventBus
import com.quavafen.template.R
import com.quavafen.template.StringDecoder
import com.quavafen.template.module.withdraw.bean.RewardConfigListBean
import com.quavafen.template.module.withdraw.bean.RunLotteryTurntableInfo
import com.tools.base.utils.ext.dp

/**
 * 九宫格跑马灯抽奖：八个奖励格围着中间的抽奖按钮。能抽奖时点按钮发出开始事件；抽奖结果到来后，
 * 高亮沿外圈转几圈，停在结果的奖励格上，再发出跑马灯结束事件（两个事件都由 LotteryActivityBGroup 观察）。
 */
class NewLuckyDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    /**
     * Holds the cell data and lottery counts. `updateLotteryState` rebuilds the grid; `setData`
     * does not.
     */
    val adapter = Adapter()

    /** 0：等待抽奖；1：抽奖中 */
    private var lotteryStatus = 0

    /** 高亮的格子，-1 表示没有 */
    private var highlighted = -1

    /**
     * Main-thread handler that drives every marquee step, so `release` can drop them all at once.
     */
    private val marquee = Handler(Looper.getMainLooper())

    init {
        columnCount = COLUMNS
    }

    /**
     * Lets the caller return the grid to 0 after a draw. Until then, button taps post nothing.
     */
    fun setLotteryStatus(status: Int) {
        lotteryStatus = status
    }

    /** 按数据和抽奖状态重建格子 */
    fun refresh() {
        // Every cell is recreated, so paint and click state always match the current counts.
        removeAllViews()
        for (cell in adapter.cells.indices) {
            // Cell n sits at row n/3, column n%3; for example cell 5 is row 1, column 2. Column
            // weight 1 with width 0 makes the three columns share the width equally.
            val params = LayoutParams(spec(cell / COLUMNS, 1f), spec(cell % COLUMNS, 1f)).apply {
                width = 0
                height = dp(72)
                setMargins(dp(3), dp(3), dp(3), dp(3))
            }
            addView(adapter.createCell(cell), params)
        }
    }

    /** 跑马灯转到抽奖结果的奖励格 */
    fun setSelectRewardId(info: RunLotteryTurntableInfo) {
        // Any running marquee is cancelled first, so a new result restarts the animation from the
        // ring's first cell.
        release()
        // Finds the cell holding the winning reward id, then that cell's position on the ring. A
        // null id, an unknown id or the button cell all give -1, which is clamped to ring position
        // 0.
        val target = RING.indexOf(adapter.cells.indexOfFirst { it != null && it.id == info.rewardId }).coerceAtLeast(0)
        // For example, a winner in cell 5 is ring position 3, so last = 3*8+3 = 27. Steps 0..27
        // make 28 highlights 80 ms apart, ending on `RING[27 % 8]`, which is cell 5.
        val last = ROUNDS * RING.size + target
        var step = 0
        val next = object : Runnable {
            override fun run() {
                highlight(RING[step % RING.size])
                // The post-increment compares the old step, so the step equal to `last` is still
                // highlighted before the event is posted.
                if (step++ < last) {
                    marquee.postDelayed(this, STEP_MS)
                } else {
                    EventBus.post(StringDecoder.decode(""), 1)
                }
            }
        }
        marquee.post(next)
    }

    /** 停下跑马灯 */
    fun release() {
        // A null token removes every pending runnable on this handler.
        marquee.removeCallbacksAndMessages(null)
    }

    private fun highlight(cell: Int) {
        // `highlighted` starts at -1, which matches no child, so the safe cast skips repainting a
        // previous cell.
        val previous = getChildAt(highlighted)
        highlighted = cell
        (previous as? TextView)?.let { adapter.paint(it, highlighted = false) }
        (getChildAt(cell) as? TextView)?.let { adapter.paint(it, highlighted = true) }
    }

    inner class Adapter {
        /** 九个格子，抽奖按钮的位置是 null */
        internal var cells: List<RewardConfigListBean?> = emptyList()
        private var canLottery = false
        private var todayAdCount = 0
        private var needAdCount = 0
        private var todayLotteryCount = 0
        private var limitLotteryCount = 0

        /** 奖励格，抽奖按钮放在第 [startIndex] 格 */
        fun setData(list: List<RewardConfigListBean>, startIndex: Int) {
            // The null is inserted at `startIndex`, shifting later rewards up by one. Eight
            // rewards with `startIndex` 4 put the button in the centre. An index beyond the list
            // size throws.
            cells = list.toMutableList<RewardConfigListBean?>().apply { add(startIndex, null) }
            // Cleared because the old index would point into the new layout. The grid itself is
            // not rebuilt here.
            highlighted = -1
        }

        fun updateLotteryState(
            canLottery: Boolean, todayAdCount: Int, needAdCount: Int, todayLotteryCount: Int, limitLotteryCount: Int,
        ) {
            this.canLottery = canLottery
            this.todayAdCount = todayAdCount
            this.needAdCount = needAdCount
            this.todayLotteryCount = todayLotteryCount
            this.limitLotteryCount = limitLotteryCount
            refresh()
        }

        internal fun createCell(cell: Int): TextView = TextView(context).apply {
            gravity = Gravity.CENTER
            val reward = cells[cell]
            if (reward != null) {
                text = reward.name
                // Re-applies the marquee highlight when the grid is rebuilt mid-animation.
                paint(this, cell == highlighted)
                return@apply
            }
            setTextColor(ContextCompat.getColor(context, R.color.lottery_start_text))
            // The button is usable only when drawing is allowed and today's count is below the
            // limit.
            isEnabled = canLottery && todayLotteryCount < limitLotteryCount
            text = when {
                // The reached limit wins over `canLottery`. When drawing is not allowed, the text
                // shows ads watched against ads needed.
                todayLotteryCount >= limitLotteryCount -> context.getString(R.string.lottery_none_left)
                canLottery -> context.getString(R.string.lottery_start)
                else -> context.getString(R.string.lottery_watch_ads, todayAdCount, needAdCount)
            }
            setBackgroundColor(ContextCompat.getColor(context, if (isEnabled) R.color.lottery_start else R.color.lottery_start_disabled))
            if (isEnabled) setOnClickListener {
                // Only the first tap posts; further taps are ignored until `setLotteryStatus(0)`.
                if (lotteryStatus == 0) {
                    lotteryStatus = 1
                    EventBus.post(StringDecoder.decode(""), 1)
                }
            }
        }

        internal fun paint(cell: TextView, highlighted: Boolean) {
            cell.setTextColor(ContextCompat.getColor(context, R.color.lottery_cell_text))
            cell.setBackgroundColor(ContextCompat.getColor(context, if (highlighted) R.color.lottery_cell_selected else R.color.lottery_cell))
        }
    }

    private companion object {
        /**
         * Also fixes the row and column arithmetic in `refresh`.
         */
        const val COLUMNS = 3

        /** 外圈格子按顺时针的顺序 */
        val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
        const val ROUNDS = 3
        const val STEP_MS = 80L
    }
}
