package ru.telvolin.analytics.sdk

import android.view.Window
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes every window callback on to the activity's own callback, and runs the blocks added to
 * [contentChangedCallbacks] each time the window's content is set.
 */
internal class WindowDelegateCallback(private val delegate: Window.Callback) : Window.Callback by delegate {
    val contentChangedCallbacks = CopyOnWriteArrayList<() -> Unit>()

    override fun onContentChanged() {
        delegate.onContentChanged()
        contentChangedCallbacks.forEach { it() }
    }
}
