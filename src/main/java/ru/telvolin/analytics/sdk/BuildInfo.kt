package ru.telvolin.analytics.sdk

import android.os.Build
import androidx.annotation.VisibleForTesting

/**
 * This class implements the [Identity] interface to provide information about the operating system
 * of the device running the application.
 *
 * [getName]: Returns the current SDK version.
 * [getVersion]: Returns the release version of Android OS.
 * [getBuild]: Returns the value of the "os.version" system property.
 */
@VisibleForTesting
class BuildInfo : Identity {

    /**
     * Each getter returns an empty string rather than throwing when the platform value cannot be
     * read.
     */
    override fun getName(): String {
        return runCatching { Build.VERSION.SDK_INT.toString() }.getOrDefault("")
    }


    override fun getVersion(): String {
        return runCatching { Build.VERSION.RELEASE }.getOrDefault("")
    }


    override fun getBuild(): String {
        // System.getProperty returns null for an unset key; orEmpty turns that into an empty
        // string too.
        return runCatching { System.getProperty("os.version").orEmpty() }.getOrDefault("")
    }
}
