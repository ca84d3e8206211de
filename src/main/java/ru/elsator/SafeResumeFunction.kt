package ru.elsator

import kotlinx.coroutines.CancellableContinuation

internal class SafeResumeFunction(private val continuation: CancellableContinuation<Result<Any>>) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        try {
            // The result itself is delivered as the resumed value
            continuation.resumeWith(Result.success(result))
        } catch (e: Exception) {
            // Resuming an already resumed continuation throws; that is reported here instead of
            // reaching the caller.
            Analytics2.reportError(e, "safeResume", "$result")
        }
    }
}
