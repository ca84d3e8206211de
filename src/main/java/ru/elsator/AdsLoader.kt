package ru.elsator

import ru.elsator.ads.common.BaseAd

/**
 * Loads the ads for one request; AppComponents.getSessionFactory hands out the implementation.
 */
interface AdsLoader : AdRenderer {
    suspend fun loadAds(config: AdConfig): Result<List<BaseAd>>
}
