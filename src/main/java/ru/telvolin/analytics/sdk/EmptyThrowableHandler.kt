/*
 * A single Throwable callback that ignores every error passed to it.
 */
package ru.telvolin.analytics.sdk

object EmptyThrowableHandler : kotlin.Function1<kotlin.Throwable, kotlin.Unit> {
    override operator fun invoke(throwable: kotlin.Throwable) {
        // Errors are ignored.
    }
}
