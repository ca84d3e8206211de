/*
 * Starts a thread named backgroundThread when this file's top-level code is initialised and keeps
 * a private Handler that posts to its looper.
 */
package ru.welreza.android.utils.extensions

import android.os.Handler
import android.os.HandlerThread

private val backgroundHandler: Handler =
    HandlerThread("backgroundThread").apply {
        start()
    }.let { handlerThread ->
        Handler(handlerThread.looper)
    }
