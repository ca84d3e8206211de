package ru.ralveno.utils.extensions

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this to the last one handled are dropped, so a double tap acts once. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onClick(it)
        }
    }
}
