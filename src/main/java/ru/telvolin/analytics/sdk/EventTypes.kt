package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting

// "scrn" marks a screen view, any other name is a plain event
@VisibleForTesting
internal fun resolveEventType(eventName: String): String {
    // The comparison ignores case, so "SCRN" is also a screen view; an empty name gives "event".
    return if (eventName.lowercase() == "scrn") {
        "screenview"
    } else {
        "event"
    }
}
