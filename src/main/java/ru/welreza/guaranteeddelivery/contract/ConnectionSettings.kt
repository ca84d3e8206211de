/*
 * Holds the settings for one outgoing request: method, URL, body content type, optional extra
 * headers, timeout, separate retry limits for bad server and bad client requests, and a backoff
 * delay.
 */
package ru.welreza.guaranteeddelivery.contract

import kotlinx.serialization.Serializable

/**
 * When decoded with kotlinx.serialization, any field left out of the input takes the default value
 * given here.
 */
@Serializable
data class ConnectionSettings(
    val methodType: RestMethodType,
    val url: String,
    val bodyContentType: String,
    val extraRequestHeaders: Map<String, String>? = null,
    val requestTimeoutInSecond: Long = 60,
    val retryAttemptLimitForBadServerRequest: Int = 5,
    val retryAttemptLimitForBadClientRequest: Int = 3,
    val backoffDelayInSecond: Long = 30
)
