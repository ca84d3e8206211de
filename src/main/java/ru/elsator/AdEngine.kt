package ru.elsator

import android.app.Activity
import android.content.res.Configuration

/**
 * A full-screen ad that AdActivity runs: it follows the activity's lifecycle.
 */
interface AdEngine {
    fun create(activity: Activity)
    fun orientationChanged(activity: Activity, newConfig: Configuration)
    fun pause(activity: Activity)
    fun resume(activity: Activity)
    fun destroy(activity: Activity)
}
