package ru.telvolin.analytics.sdk

/**
 * The SDK's settings that the device fingerprint takes in, each as text.
 */
internal interface SettingsInfo {
    val endPoint: String
    val sessionTimeout: String
    val cookieMatchingEndPoint: String
    val batchSize: String
    val countRequest: String
    val errorBatchSize: String
    val retryLimit: String
    val activeTimeout: String
    val backgroundTimeout: String
}
