package ru.elsator

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ru.elsator.mediation.MediationAdsRepository
import ru.elsator.mediation.MediationRequest

/**
 * Runs one mediated load for a secondary mediator and reports its result through the given
 * continuation.
 */
internal class AdLoadLambda(
    private val loadRequest: AdConfig,
    private val repository: MediationAdsRepository,
    private val mediationRequest: MediationRequest,
    private val mediationHelper: MediationHelper,
    private val continuation: CancellableContinuation<Result<Bid?>>,
    private val secondaryMediatorInfo: MediatorInfo
) : () -> Unit {
    override fun invoke() {
        // Branches are tested top to bottom, so a config matching more than one type takes the
        // first matching branch. Each repository call resumes the same continuation through
        // resumeSafely.
        when (loadRequest) {
            is AdConfigBasic -> {
                repository.loadNative(
                    request = mediationRequest,
                    listener =
                    NativeAdListener(
                        mediatorInfo = secondaryMediatorInfo,
                        adConfig = loadRequest
                    ),
                    helper = mediationHelper,
                    loadAdCallback = continuation::resumeSafely
                )
            }

            is AdRequestParams -> {
                repository.loadBanner(
                    request = mediationRequest,
                    context = loadRequest.context,
                    width = loadRequest.width,
                    height = loadRequest.height,
                    viewProvider =
                    ProviderFactory(
                        mediatorInfo = secondaryMediatorInfo,
                        adConfig = loadRequest
                    ),
                    adLoadCallback = continuation::resumeSafely
                )
            }

            is AdConfigWithContext -> {
                repository.loadInterstitial(
                    request = mediationRequest,
                    context = loadRequest.context,
                    rendererProvider =
                    EngineFactory(
                        mediatorInfo = secondaryMediatorInfo,
                        adConfig = loadRequest
                    ),
                    callback = continuation::resumeSafely
                )
            }

            is AdSlotParams -> {
                repository.loadRewarded(
                    request = mediationRequest,
                    context = loadRequest.context,
                    rewardedProvider =
                    AdSupplier(
                        mediatorInfo = secondaryMediatorInfo,
                        adConfig = loadRequest
                    ),
                    callback = continuation::resumeSafely
                )
            }

            is UnsupportedAdConfig -> {
                // No repository call is made here; the caller gets a failed Result rather than an
                // exception.
                continuation.resume(Result.failure(Exception("Not supported")))
            }
        }
    }
}
