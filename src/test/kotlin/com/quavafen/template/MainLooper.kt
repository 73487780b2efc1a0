package com.quavafen.template

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock advancing 100 ms at a time (frames too, which the tests that show MainActivity
 * pause), until [condition] holds; fails after 15 s of wall time, so that replies from the back end can arrive.
 */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Runs the main looper as [waitFor] does until [result] gives a value, and returns it. */
fun <R> await(result: () -> R?): R {
    var value: R? = null
    waitFor { result().also { value = it } != null }
    return value!!
}
