/*
 * Shows withdrawal progress as a list of steps, each row with a title and an icon that spins in a
 * chain. While listLoaded is false, binding a row stores a Runnable in the bean's job, and binding
 * position 0 runs its job at once. When a row's animation ends, that bean becomes DONE, its icon
 * shows the finished image and the next bean's job runs. After the last row, finishListener is
 * called unless setCompleted ran first. Once setDataList has run, rows get no jobs, and row 0
 * shows the failed icon.
 */
package com.quavafen.template.module.withdraw.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.R
import com.quavafen.template.module.withdraw.bean.WithDrawProcessBean

/**
 * 提现进度
 */
internal class WithDrawProcessAdapter(private val finishListener: FinishListener?) :
    BaseQuickAdapter<WithDrawProcessBean, BaseViewHolder>(R.layout.item_money_withdraw) {
    private var completed = false
    private var currentBean: WithDrawProcessBean? = null
    private var listLoaded = false  //列表是否已加载完成
    private var currentHolder: BaseViewHolder? = null

    fun setDataList(beanList: List<WithDrawProcessBean>) {
        // Set before setList so the rebinds that setList triggers already take the static branch
        // and build no animation jobs.
        listLoaded = true
        this.setList(beanList)
    }

    override fun convert(helper: BaseViewHolder, item: WithDrawProcessBean) {
        currentHolder = helper
        if (item == null) {
            return
        }
        currentBean = item
        // 当前动画结束后，显示下一个动画，完成时回调
        helper.setText(R.id.tv_content, item.title)
        // Jobs are built only when the data did not come through setDataList, for example after a
        // direct setList call.
        if (!listLoaded) {
            val imageView = helper.getView<ImageView>(R.id.ic_wechat_withdraw)
            item.job = createSpinnerJob(imageView, helper.adapterPosition)
            if (helper.adapterPosition == 0) {
                data.get(helper.adapterPosition).job!!.run()
            }
        } else {
            if (helper.adapterPosition == 0) {
                helper.setImageResource(R.id.ic_wechat_withdraw, R.drawable.ic_circle_failed)
            }
        }
    }

    /**
     * Each row turns 0 to 360 degrees in 500 ms, and a repeat count of 2 gives three passes, about
     * 1500 ms per row, before onAnimationEnd advances the chain.
     */
    private fun createSpinnerJob(imageView: ImageView, position: Int): Runnable {
        return Runnable {
            val animator = ValueAnimator.ofFloat(0f, 360f)
            animator.setRepeatMode(ValueAnimator.RESTART)
            animator.setDuration(500)
            animator.setRepeatCount(2)
            animator.setInterpolator(LinearInterpolator())
            animator.addUpdateListener { imageView.rotation = it.animatedValue as Float }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    data.get(position).status = WithDrawProcessBean.Status.PROCESSING
                }

                override fun onAnimationEnd(animation: Animator) {
                    val beanList = data
                    if (beanList == null || beanList.isEmpty()) {
                        return
                    }
                    imageView.setImageResource(R.drawable.ic_circle_finished)
                    beanList.get(position).status = WithDrawProcessBean.Status.DONE
                    // With three beans, ends at positions 0 and 1 run the next job, and the end at
                    // position 2 calls onFinish. Once completed is true, any row ending stops the
                    // chain without calling back.
                    if (beanList.size - 1 == position || completed) {
                        if (completed) {
                            return
                        }
                        if (finishListener != null) {
                            finishListener.onFinish()
                        }
                    } else {
                        // The safe call skips this when the next bean has no job yet.
                        beanList.get(position + 1).job?.run()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.start()
        }
    }

    /**
     * Marks the chain finished, so later animation ends neither start the next row nor call
     * finishListener.
     */
    fun setCompleted() {
        completed = true
    }

    interface FinishListener {
        fun onFinish()
    }
}
