/*
 * Resumes the continuation held in the shared reference with Unit, then clears it, so later calls
 * do nothing.
 */
package ru.elsator

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ContinuationResumer(private val continuationRef: Ref.ObjectRef<Continuation<Unit>?>): () -> Unit {
    override fun invoke() {
        continuationRef.element?.let {
            it.safeResume(Unit)
        }
        continuationRef.element = null
    }
}
