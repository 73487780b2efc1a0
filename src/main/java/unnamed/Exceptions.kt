/*
 * Supplies CancellationException as an alias of the java.util.concurrent type, plus factories that
 * set the message and the cause together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.4")
public typealias CancellationException = java.util.concurrent.CancellationException

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun CancellationException(message: String?, cause: Throwable?): CancellationException {
    val e = CancellationException(message)
    e.initCause(cause)
    return e
}

@SinceKotlin("1.4")
@kotlin.internal.InlineOnly
public inline fun CancellationException(cause: Throwable?): CancellationException {
    // A null cause gives a null message.
    val s = cause?.toString()
    val e = CancellationException(s)
    e.initCause(cause)
    return e
}
