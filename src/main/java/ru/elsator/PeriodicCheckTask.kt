/*
 * Calls checkViewState for the controller every 500 ms until the scope stops being active; delay
 * also ends on cancellation.
 */
package ru.elsator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicCheckTask(val loader: SoundButtonController) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            SoundButtonController.checkViewState(loader)
            delay(500)
        }
    }
}
