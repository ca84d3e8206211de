/*
 * When invoked, schedules a FrameUpdateAction for the listener on the window decor view's next
 * draw.
 */
package ru.telvolin.analytics.sdk

import android.view.Window

internal class DecorViewInstaller(
    private val window: Window,
    private val listener: AppStartupTracker,
) : () -> Unit {

    override fun invoke() {
        val decorView = window.decorView
        ViewUtils.onNextDraw(decorView, FrameUpdateAction(listener))
    }
}
