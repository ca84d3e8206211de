package ru.elsator

/**
 * Asks the ad server for a slot's ads and answers its raw JSON (AdRequester); AdsLoaderImpl parses it
 * with AdResponseParser. ElsatorAdsSource is its name at AdsLoaderImpl.
 */
internal interface AdDataSource : AnalyticsSink {
    suspend fun requestAd(slot: AdSlot): Result<String>
}

internal typealias ElsatorAdsSource = AdDataSource
