package ru.telvolin.analytics.sdk

/**
 * Runs the first-draw measurement once the window has its content, and so its decor view.
 */
internal class DecorViewReadyCallback(private val onDecorViewReady: () -> Unit) : () -> Unit {
    override fun invoke() = onDecorViewReady()
}
