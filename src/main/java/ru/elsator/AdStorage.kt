package ru.elsator

import ru.elsator.ads.common.BaseAd

/**
 * Builds a slot's ready ads from the ad server's answer. InternalAdsRepository and
 * AdResponseProcessor are its names at other callers.
 */
internal interface AdStorage {
    suspend fun processAd(payload: AdPayload2, slot: AdSlot): Result<List<BaseAd>>
}

internal typealias InternalAdsRepository = AdStorage

internal typealias AdResponseProcessor = AdStorage
