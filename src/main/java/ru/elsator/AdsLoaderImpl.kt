/*
 * Loads ads for one config by requesting a payload from the elsator source, then filling its
 * weight from internal processing of that payload and then from each listed mediator in turn.
 * Every single source load goes through loadMediationAds, which reports request and response
 * events and turns a failed Result into an empty list. The summary events are sent from finally
 * blocks, so they are reported even when a load throws. Exceptions other than cancellation are not
 * caught and propagate after that reporting.
 */
package ru.elsator

import java.util.concurrent.CancellationException
import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.nativeads.NativeAd
import ru.elsator.mediation.MediationException

internal class AdsLoaderImpl(
    private val elsatorAdsRepository: ElsatorAdsSource,
    private val internalAdsRepository: InternalAdsRepository,
    private val externalAdsRepository: MediationLoader,
) : AdsLoader {
    
    /**
     * Loads the elsator source first, then each mediator in order, while fewer ads than its
     * weight have arrived. Example: weight 5, elsator gives 2, the first mediator is asked for 3
     * and gives 3, and later mediators are skipped.
     */
    override suspend fun loadAds(config: AdConfig): Result<List<BaseAd>> {
        // The format name serves as the request id in every event, and it is converted to a
        // display type for BidRequestEvent.
        val requestId = config.formatName()
        val blockId = config.getPosition()
        // This start time is used for the total completion time and for the elsator step's
        // response time, while each mediator gets its own start time.
        val requestTime = System.currentTimeMillis()
        // Insertion-ordered, so the flattened result lists elsator ads first, then mediators in
        // call order. A repeated mediator key replaces that key's earlier list.
        val adsResult = mutableMapOf<String, List<BaseAd>>()

        // Holds only the elsator request error. Mediator errors are logged and never fail the
        // whole load.
        var error: Throwable? = null
        // Kept outside the try so the finally block can report weight and timeout; it stays null
        // when the request or parse failed, giving 0 in those events.
        var allElsatorAds : AdPayload2? = null
        var availableAdsCount = 0
        val loadAds: List<BaseAd>

        Analytics2.reportEvent(RequestGetEvent(blockId, requestId))
        // Cancellation is passed on as is; the results are reported in any case.
        try {
            // mapCatching turns a parse failure, or an empty ads list where first() throws, into a
            // failed Result, and only the first parsed entry is ever used.
            val elsatorResult = elsatorAdsRepository.requestAd(config).mapCatching { AdResponseParser.parseAds(it).ads.first() }
            val elsatorAds = elsatorResult.getOrNull()
            allElsatorAds = elsatorAds
            error = elsatorResult.exceptionOrNull()
            if (elsatorAds != null) {
                availableAdsCount = elsatorAds.weight
                // Internal processing is asked for the full weight, so mediators only cover what
                // it leaves.
                val ads = loadMediationAds({ internalAdsRepository.processAd(elsatorAds, config) },
                    blockId,
                    requestId,
                    "elsator",
                    elsatorAds.weight,
                    requestTime
                )
                // A source returning more than asked drives the count negative. Example: weight 2
                // and 3 ads received gives -1, and no mediator is called.
                availableAdsCount -= ads.size
                adsResult["elsator"] = ads

                elsatorAds.mediation.forEach {
                    // forEach still visits every mediator, but this check skips the load once the
                    // quota is met.
                    if (availableAdsCount > 0) {
                        val mediationType = it.mediatorKey
                        // The current remaining count is both the load limit and the requested
                        // count reported in analytics.
                        val mediationAds = loadMediationAds({ externalAdsRepository.loadMediation(it, config, availableAdsCount) }, blockId, requestId, mediationType, availableAdsCount, System.currentTimeMillis())

                        availableAdsCount -= mediationAds.size
                        adsResult[mediationType] = mediationAds
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } finally {
            // Flattening here lets partial results reach the reports even when a later step
            // throws, and it is the only assignment of loadAds.
            loadAds = adsResult.values.flatten()
            val completedTime = System.currentTimeMillis() - requestTime

            reportSendResponseEvent(blockId, requestId, adsResult, allElsatorAds?.weight ?: 0, loadAds, completedTime, error)
            Analytics2.reportEvent(
                BidRequestEvent(
                    baseCreativeType = requestId.toDisplayType(),
                    dealTimeout = allElsatorAds?.timeout ?: 0,
                    blockId = blockId,
                    requestedAds = allElsatorAds?.weight ?: 0,
                    receivedAds = adsResult["elsator"]?.size ?: 0,
                )
            )
        }
        // A set error means there is no elsator data, so nothing was loaded and failure is
        // returned.
        if (error != null) return Result.failure(error)
        // This may be an empty list when every source returned nothing.
        return Result.success(loadAds)
    }
    /**
     * Runs one loader between a RequestSendEvent and a ResponseGetEvent. A failed Result gives an
     * empty list, and its error is logged and, for MediationException, reported as an error.
     */
    private suspend fun loadMediationAds(
        loader: suspend () -> Result<List<BaseAd>>,
        blockId: Int,
        requestId: String,
        mediationType: String,
        availableAdsCount: Int,
        requestTime: Long
    ) : List<BaseAd> {
        Analytics2.reportEvent(
            RequestSendEvent(blockId, requestId, mediationType, availableAdsCount)
        )
        var ads: List<BaseAd> = listOf()
        var error: Throwable? = null

        try {
            val result = loader()
            ads = result.getOrNull() ?: listOf()
            error = result.exceptionOrNull()

            // Oversized lists are only reported, not trimmed, and are returned as received.
            if (ads.size > availableAdsCount) {
                Analytics2.reportError(
                    Exception("There are more received ads than requested"),
                    "quantityLoadAds",
                    "$blockId, $requestId, $mediationType, $availableAdsCount -> ${ads.size}"
                )
            }
        } catch (e: CancellationException) {
            throw e
        } finally {
            // error is set only from a failed Result, so if loader throws, the response event
            // reports no ads and no error.
            error?.let {
                AdLogger.log(4, it.message, null)
                if(it is MediationException) {
                    Analytics2.reportError(it, "mediationLoadAds", "$requestId, $mediationType")
                }
            }
            Analytics2.reportEvent(
                ResponseGetEvent(
                    blockId,
                    requestId,
                    mediationType,
                    availableAdsCount,
                    ads.size,
                    System.currentTimeMillis() - requestTime,
                    ArrayList(ads.map { domainTitle(it) }),
                    ArrayList(ads.map { it.id }),
                    error
                )
            )
        }
        return ads
    }


    /**
     * Reports the per-source ad counts keyed by source name, together with the totals and the ids
     * of all ads returned.
     */
    private fun reportSendResponseEvent(
        blockId: Int,
        requestId: String,
        adsResult: Map<String, List<BaseAd>>,
        requestedQuantityAds: Int,
        loadAds: List<BaseAd>,
        completedTime: Long,
        error: Throwable?
    ) {
        Analytics2.reportEvent(
            SendResponseEvent(
                blockId,
                requestId,
                adsResult.mapValues { (_, ads) -> ads.size },
                requestedQuantityAds,
                loadAds.size,
                completedTime,
                loadAds.map { it.id },
                error
            )
        )
    }
    /**
     * Non-native ads give "null_null". Example: domain "a" and title "b" give "a_b".
     */
    private fun domainTitle(it: BaseAd): String {
        val domain = if (it is NativeAd) it.assets.domain else null
        val title = if (it is NativeAd) it.assets.title else null
        return "${domain}_${title}"
    }

}
