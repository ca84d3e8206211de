/*
 * Polls the tracked view every 200 ms while the scope is active. Each poll that finds the view
 * present and visible adds 200 to lastRun. Once lastRun reaches 1000, it calls onDone and stops.
 */
package ru.elsator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class VisibilityLoop(
    private val tracker: DelayedTaskScheduler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val target = tracker.viewRef.get()
            val isVisible = target != null && isVisible(target)
            if (isVisible) {
                // lastRun is not reset while the view is hidden, so visible polls add up across
                // gaps. Starting from 0, five visible polls reach 1000.
                tracker.lastRun += 200L
                if (tracker.lastRun >= 1000L) {
                    tracker.onDone.invoke()
                    break
                }
            }
            delay(200L)
        }
    }
}
