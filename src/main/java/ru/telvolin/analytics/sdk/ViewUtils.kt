package ru.telvolin.analytics.sdk

import android.view.View
import java.lang.ref.WeakReference

internal object ViewUtils {
    /** Runs action once, on the view's next draw. */
    fun onNextDraw(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnDrawListener(ViewDrawOnceListener(WeakReference(view), action))
    }
}
