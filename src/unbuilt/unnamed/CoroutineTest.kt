/*
 * Runs the test body on a test coroutine scope, then throws an AssertionError if the scope
 * collected any uncaught exception that is not a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

@Deprecated("This API has been deprecated to integrate with Structured Concurrency.", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("testContext.runBlockingTest(testBody)", "kotlinx.coroutines.test"))
public fun runTest(
    testContext: TestCoroutineScope = TestCoroutineScope(),
    testBody: TestCoroutineScope.() -> Unit
) {
    testContext.testBody()

    val uncaughtExceptions = testContext.uncaughtExceptions
    // all is true on an empty list, so a clean run passes; the message lists every collected
    // exception, cancellations included.
    if (!uncaughtExceptions.all { it is CancellationException }) {
        throw AssertionError(
            "Coroutine encountered unhandled exceptions:\n" + "${testContext.uncaughtExceptions}"
        )
    }
}
