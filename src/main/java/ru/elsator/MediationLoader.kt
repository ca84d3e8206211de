/*
 * Runs one load through the mediation component whose key matches mediatorInfo. It suspends until
 * the AdLoadLambda posted to the main thread resumes the continuation with ads or a failure.
 */
package ru.elsator

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.elsator.ads.common.BaseAd
import ru.elsator.mediation.MediationRequest

internal class MediationLoader : Settings2 {
    suspend fun loadMediation(mediatorInfo: MediatorInfo, slot: AdConfig, index: Int): Result<List<BaseAd>> {
        // A null component list or no matching key returns a failure before any request is built.
        val adapter = ServiceLocator.mediationComponents?.firstOrNull {
            it.getMediationKey() == mediatorInfo.mediatorKey
        }?.getRepository() ?: return Result.failure(
            Exception("Mediation for key ${mediatorInfo.mediatorKey} is not present.")
        )
        // isBlank also rejects ids made only of whitespace.
        if (mediatorInfo.settings.id.isBlank())
            return Result.failure(Exception("Mediation id is blank."))
        val mediationRequest = MediationRequest(mediatorInfo.settings.id, slot.adParams, index)
        return suspendCancellableCoroutine { continuation ->
            if (slot is AdConfigBasic) {
                continuation.invokeOnCancellation(MediationCancelAction(adapter))
            }
            AdUtils2.runOnMainThread(
                AdLoadLambda(
                    loadRequest = slot,
                    repository = adapter,
                    mediationRequest = mediationRequest,
                    mediationHelper = MediationHelperFunction(this),
                    continuation = continuation,
                    secondaryMediatorInfo = mediatorInfo
                )
            )
        }
    }
}
