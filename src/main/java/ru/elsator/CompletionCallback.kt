/*
 * Cancels the periodic task on a call without error; an error leaves it running.
 */
package ru.elsator

internal class CompletionCallback(private val task: PeriodicTask) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error == null) {
            task.cancel()
        }
    }
}
