/*
 * Draw listener that runs a callback on the first frame drawn and then detaches itself. It holds
 * the view weakly so it does not keep it alive.
 */
package ru.telvolin.analytics.sdk

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class ViewDrawOnceListener(
    private val viewRef: WeakReference<View>,
    private val onDrawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
    private val handler = Handler(Looper.getMainLooper())
    private val drawHandled = AtomicBoolean(false)

    override fun onDraw() {
        // compareAndSet lets the callback run at most once, even if more draws arrive before
        // removal.
        if (drawHandled.compareAndSet(false, true)) {
            onDrawCallback()
            // The listener cannot be removed while drawing, so it is removed on the next loop pass
            handler.post {
                val view = viewRef.get()
                // By then the view may have been collected or its observer may no longer be alive,
                // and in either case removal is skipped.
                if (view != null && view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnDrawListener(this)
                }
            }
        }
    }
}
