/*
 * Wraps a Runnable as a ThreadSafeHeap node, so that running it runs the wrapped runnable and the
 * heap and index slots let the heap track where the node sits.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.internal.ThreadSafeHeapNode
import kotlin.jvm.JvmField

/**
 * [Runnable] that is ordered by its [time] and then by its [count].
 */
@OptIn(InternalCoroutinesApi::class)
private class TimedRunnable(
    private val runnable: Runnable,
    private val count: Long = 0,
    @JvmField val time: Long = 0
) : Comparable<TimedRunnable>, Runnable by runnable, ThreadSafeHeapNode {
    override var heap: ThreadSafeHeap<*>? = null
    override var index: Int = 0

    override fun toString(): String =
        "TimedRunnable(time=$time, run=$runnable)"

    /**
     * Time decides first, and count breaks ties: time 5 with count 1 sorts before time 5 with
     * count 2.
     */
    override fun compareTo(other: TimedRunnable): Int =
        if (time != other.time) time.compareTo(other.time) else count.compareTo(other.count)
}
