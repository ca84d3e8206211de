/*
 * Holds the AdApi that EventBatchSender calls for each event URL.
 */
package ru.elsator

internal class ApiHolder(val elsatorAdsApi: AdApi) : ColorSource
