/*
 * Completion handler that clears the scheduler's job reference, whatever the cause.
 */
package ru.elsator

internal class ClearOwnerOnErrorAction(
    private val owner: DelayedTaskScheduler
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        owner.job = null
    }
}
