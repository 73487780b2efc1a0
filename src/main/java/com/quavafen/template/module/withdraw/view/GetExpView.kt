/*
 * A reward panel that inflates its binding once XML inflation finishes and hides itself when
 * RedPacketGate.isClosed() returns true. playRewardAnimation fills in the reward text and plays a
 * Lottie animation. When the animation ends, it posts an EventBus event, opens
 * LevelUpgradeActivity on a level-up, stores a flag when withdrawal is allowed, and then runs the
 * caller's callback. Because binding is lateinit, onFinishInflate must run before
 * playRewardAnimation.
 */
package com.quavafen.template.module.withdraw.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.template.StringDecoder
import com.quavafen.template.databinding.ViewGetExpBinding
import com.quavafen.template.module.withdraw.activity.LevelUpgradeActivity
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import unnamed.RedPacketGate

class GetExpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewGetExpBinding

    private val TAG = StringDecoder.decode("")

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is attached to this view, so its views become children here. The binding
        // exists only when the view is inflated from XML, since only then is onFinishInflate
        // called.
        binding = ViewGetExpBinding.inflate(LayoutInflater.from(context), this, true)
        if (RedPacketGate.isClosed()){
            visibility=GONE
        }else{
            visibility=VISIBLE
        }
    }

    /**
     * 播放获取经验值的动画
     */
    @SuppressLint("")
    fun playRewardAnimation(info: EarnSpeedupInfo?, function: () -> Unit) {
        // With a null info, the Kotlin string template writes "null" in place of the reward
        // amount.
        binding.expText.text = "${info?.rewardExp}${StringDecoder.decode("")}"
        val lottieView = binding.lottieView
        lottieView.setAnimation(StringDecoder.decode(""))
        // Clears listeners from earlier calls, so one animation end does not run older callbacks
        // again.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // A null info skips the event, the upgrade screen and the flag, but the callback
                // still runs.
                if (info == null) {
                    function()
                    return
                }
                EventBus.post(StringDecoder.decode(""), 1)
                // 等级提升
                if (info.levelUp) {
                    LevelUpgradeActivity.start(lottieView.context, info.level)
                }
                if (info.isCanWithdraw) {
                    // 是否可以提现
                    SpUtils.putBoolean(StringDecoder.decode(""), true)
                }
                function()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        lottieView.playAnimation()
    }




}
