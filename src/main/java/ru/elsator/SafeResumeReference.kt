/*
 * Resumes the continuation with the given Result. Any exception from resume, such as from a second
 * resume, is reported with the value's text and not thrown.
 */
package ru.elsator

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SafeResumeReference(private val continuation: CancellableContinuation<Result<Any?>>): (Result<Any?>) -> Unit {
    override fun invoke(value: Result<Any?>) {
        try {
            continuation.resume(value)
        } catch (e: Exception) {
            Analytics2.reportError(e, "safeResume", value.toString())
        }
    }
}
