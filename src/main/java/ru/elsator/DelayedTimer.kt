/*
 * Runs onDone once in the inherited coroutine scope, after delayMillis minus the time already
 * counted in periodMillis.
 */
package ru.elsator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedTimer(
    private val delayMillis: Long,
    private val onDone: () -> Unit,
) : PeriodicTask() {
    override fun execute() {
        // With delayMillis 5000 and periodMillis 2000 the wait is 3000 ms; a zero or negative
        // result makes delay return at once.
        val remainingMillis = delayMillis - periodMillis
        periodMillis = 0
        // When scope is null, nothing is launched and job becomes null.
        job = scope?.launch {
            delay(remainingMillis)
            onDone()
        }
    }
}
