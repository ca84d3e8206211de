/*
 * Starts one mediated ad load and resumes a suspended caller with its result. AdLoadLambda picks
 * the repository call from the runtime type of the request config. Each call gets a listener
 * factory built from the secondary mediator info, and resumeSafely as its callback, so the
 * continuation receives a Result holding a list of BaseAd. NativeAdListener is the factory for
 * native loads and makes one MediationAdListenerImpl per waterfall position.
 */
package ru.elsator

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.elsator.ads.common.BaseAd
import ru.elsator.mediation.MediationAdListener
import ru.elsator.mediation.MediationAdsRepository
import ru.elsator.mediation.MediationRequest

internal class AdLoadLambda(
    private val loadRequest: AdConfig,
    private val repository: MediationAdsRepository,
    private val mediationRequest: MediationRequest,
    private val mediationHelper: MediationHelperFunction,
    private val continuation: CancellableContinuation<Result<List<BaseAd>>>,
    private val secondaryMediatorInfo: MediatorInfo
) : () -> Unit {
    override fun invoke() {
        // A config that matches several branches takes the first one. Any other type resumes with
        // a failure, so the caller is never left suspended.
        when (loadRequest) {
            is AdConfigBasic -> {
                // Only the native load takes the mediation helper. Banner, interstitial and
                // rewarded loads take a context from the request instead.
                repository.loadNative(
                    request = mediationRequest,
                    listener = NativeAdListener(secondaryMediatorInfo, loadRequest),
                    helper = mediationHelper,
                    callback = continuation::resumeSafely
                )
            }

            is AdRequestParams -> {
                // The banner load alone passes the requested width and height to the repository.
                repository.loadBanner(
                    request = mediationRequest,
                    context = loadRequest.context,
                    width = loadRequest.width,
                    height = loadRequest.height,
                    listener = EngineFactory(secondaryMediatorInfo, loadRequest),
                    callback = continuation::resumeSafely
                )
            }

            is AdConfigWithContext -> {
                repository.loadInterstitial(
                    request = mediationRequest,
                    context = loadRequest.context,
                    listener = EngineFactory(secondaryMediatorInfo, loadRequest),
                    callback = continuation::resumeSafely
                )
            }

            is AdSlotParams -> {
                repository.loadRewarded(
                    request = mediationRequest,
                    context = loadRequest.context,
                    listener = AdSupplier(secondaryMediatorInfo, loadRequest),
                    callback = continuation::resumeSafely
                )
            }

            else -> {
                continuation.resume(Result.failure(Exception("Not supported")))
            }
        }
    }
}

/** Makes a mediated native ad's listener for its waterfall position and mediated id. */
internal class NativeAdListener(
    private val mediatorInfo: MediatorInfo,
    private val adConfig: AdConfig,
) : (Int, String) -> MediationAdListener {
    /**
     * Called once per waterfall entry. The mediatorInfo and adConfig are shared by every listener
     * this factory makes.
     */
    override fun invoke(waterfallId: Int, extra: String): MediationAdListener =
        MediationAdListenerImpl(mediatorInfo, adConfig, waterfallId, extra)
}

/** Resumes with the load's result; a second result is reported, not thrown. */
internal fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    // Resuming an already resumed continuation throws IllegalStateException. Catching it keeps a
    // late or duplicate callback from crashing the loader.
    try {
        resume(value)
    } catch (e: Exception) {
        // The value's string goes into the report so the result that was dropped stays visible.
        Analytics2.reportError(e, "safeResume", value.toString())
    }
}
