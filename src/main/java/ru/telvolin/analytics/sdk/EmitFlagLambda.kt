/*
 * Suspending callable that emits its enabled flag into the owner tracker's foregroundEvents.
 */
package ru.telvolin.analytics.sdk

internal class EmitFlagLambda(val owner: AppStartupTracker, val enabled: Boolean) {
    suspend operator fun invoke() = owner.foregroundEvents.emit(enabled)
}
