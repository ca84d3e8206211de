/*
 * Suspendable step that loads an ad through the loader's repository, cast to the mediation type,
 * passing the attempt count current at invocation.
 */
package ru.elsator

import kotlin.jvm.internal.Ref

internal class LoadAdSuspendLambda(
    private val adsLoader: AdsLoaderImpl,
    private val mediator: MediatorInfo,
    private val adRequest: AdConfig,
    private val attempts: Ref.IntRef
) : suspend () -> Any {

    override suspend operator fun invoke(): Any {
        val repository = adsLoader.repository as AdMediationRepository
        return repository.loadAd2(mediator, adRequest, attempts.element)
    }
}
