package com.tools.base.utils.ext

import android.os.CountDownTimer

/** 倒计时 this 秒：每秒 [onTick]，到时 [onFinish]（在调用线程的 Looper 上） */
fun Int.scheduleTask(onTick: () -> Unit, onFinish: () -> Unit) {
    object : CountDownTimer(this * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) = onTick()

        override fun onFinish() = onFinish()
    }.start()
}
