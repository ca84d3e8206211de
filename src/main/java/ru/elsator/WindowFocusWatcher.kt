package ru.elsator

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * A helper class that monitors changes when an app window is focused or unfocused.
 */
internal class WindowFocusWatcher {

    // listener to stop observing after window focused
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    /**
     * Starts window focus observing.
     */
    fun observeWindowFocus(view: ViewGroup, onStateChanged: (Boolean) -> Unit) {
        // Only one listener is kept; a repeat call before stopping ignores the new callback and
        // keeps the first.
        if (focusListener != null) return

        // Gaining focus unregisters the listener before the callback runs, so true is reported
        // once; focus losses keep it registered.
        focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) stopObservingWindowFocus(view)
            onStateChanged(hasFocus)
        }.apply { view.viewTreeObserver.addOnWindowFocusChangeListener(this) }
    }

    /**
     * Stops window focus observing.
     */
    fun stopObservingWindowFocus(view: ViewGroup) {
        view.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        focusListener = null
    }
}
