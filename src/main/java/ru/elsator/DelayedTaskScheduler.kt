/*
 * Polls a native ad view every 100 ms on the main thread. Once the view has stayed more than half
 * visible, shown and attached for 3 seconds in a row, it calls the impression action and stops.
 * The view is held weakly; if it is collected, polling ends and any later schedule call does
 * nothing. schedule does nothing while a poll is active, and the job reference is cleared when the
 * coroutine completes, so a later call can start a new poll.
 */
package ru.elsator

import android.graphics.Rect
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.elsator.ads.nativeads.view.NativeAdView

internal class DelayedTaskScheduler(
    view: NativeAdView,
    private val onDone: NativeImpressionAction
) {

    private val viewRef = WeakReference(view)
    private var job: Job? = null
    private var lastRun = 0L
    private var cancelled = false

    fun schedule() {
        if (cancelled) return
        if (job?.isActive == true) return

        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(100)

                val view = viewRef.get()
                if (view == null) {
                    cancelled = true
                    break
                }

                // Share of the view's height that is currently on screen, in percent.
                val rect = Rect()
                val height = view.height.toFloat()
                // Example: a 200 px tall view with a visible rect 120 px high gives 60 percent; a
                // zero height or an off-screen view counts as 0.
                val percent = if (height > 0 && view.getGlobalVisibleRect(rect)) {
                    (100 * rect.height() / height).toInt()
                } else {
                    0
                }

                val isVisible = percent > 50 &&
                        view.isShown && view.parent != null && view.isAttachedToWindow
                if (!isVisible) {
                    // Resets the timer, so the 3 seconds must be continuous visibility.
                    lastRun = 0L
                    continue
                }

                if (lastRun == 0L) {
                    lastRun = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - lastRun >= 3000) {
                    launch(Dispatchers.Main) {
                        onDone.invoke()
                    }
                    break
                }
            }
        }
        job?.invokeOnCompletion {
            job = null
        }
    }
}
