/*
 * Resumes a coroutine with the given Result wrapped as a success value, so the receiver unwraps it
 * itself. An exception thrown while resuming is reported with the result's text and not rethrown.
 */
package ru.elsator

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

internal class SafeResumeHandler(private val continuation: CancellableContinuation<Result<Any?>>) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        try {
            continuation.resumeWith(Result.success(result))
        } catch (e: Exception) {
            Analytics2.reportError(e, "safeResume", result.toString())
        }
    }
}
