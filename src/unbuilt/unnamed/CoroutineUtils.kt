/*
 * Starts suspending lambdas as coroutines: each helper creates the continuation without starting
 * it, wraps it with the context's interceptor, then resumes it with Unit in cancellable mode.
 * runSafely surrounds that start, so anything thrown while starting is delivered to the completion
 * continuation instead of the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Receiver variant; onCancellation is passed to resumeCancellableWith for the cancellation case.
 */
@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineWithCancel(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) =
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }

/**
 * Resumes this continuation through its interceptor in cancellable mode;
 * a failure while doing so is passed to [fatalCompletion].
 */
@OptIn(InternalCoroutinesApi::class)
internal fun Continuation<Unit>.startCoroutineUndispatched(fatalCompletion: Continuation<*>) {
	runSafely(fatalCompletion) {
		intercepted().resumeCancellableWith(Result.success(Unit))
	}
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) =
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

/**
 * Catches Throwable, so errors as well as exceptions reach the completion.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // 捕获异常，交给`completion`的`resumeWithException`去处理
        completion.resumeWithException(e)
    }
}
