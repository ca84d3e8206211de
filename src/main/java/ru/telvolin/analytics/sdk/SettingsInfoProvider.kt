/*
 * Answers each setting by looking its key up in the properties loaded from the app's analytics
 * asset. A key the file lacks, or a file with no such entries, yields an empty string rather than
 * null.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

/**
 * Reads the settings from the app's mtsAnalytics.properties asset; a setting the file lacks is empty.
 */
internal class SettingsInfoProvider(private val appContext: Context) : SettingsInfo {
    /**
     * The asset is read on first access to any getter, and the same map then serves every later
     * call.
     */
    private val properties by lazy { appContext.readAnalyticsProperties() }

    /**
     * Every getter looks its key up again on each call. A missing key gives "" through orEmpty.
     */
    private fun read(key: String): String = properties[key].orEmpty()

    override val endPoint get() = read("endPoint")
    override val sessionTimeout get() = read("sessionTimeout")
    override val cookieMatchingEndPoint get() = read("cookieMatchingEndPoint")
    override val batchSize get() = read("batchSize")
    override val countRequest get() = read("countRequest")
    override val errorBatchSize get() = read("errorBatchSize")
    override val retryLimit get() = read("retryLimit")
    override val activeTimeout get() = read("activeTimeout")
    override val backgroundTimeout get() = read("backgroundTimeout")
}
