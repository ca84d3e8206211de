/*
 * Resumes a coroutine with the value it receives, and reports any exception thrown by the resume
 * to analytics instead of passing it on.
 */
package ru.elsator

import kotlinx.coroutines.CancellableContinuation

class SafeResumeCallback(private val continuation: CancellableContinuation<Any?>) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        try {
            continuation.resumeWith(Result.success(result))
        } catch (e: Exception) {
            Analytics2.reportError(e, "safeResume", result.toString())
        }
    }
}
