/*
 * Suspend block that reads the payload from the shared reference when invoked and passes it, with
 * the slot, to the normal ads repository.
 */
package ru.elsator

import kotlin.jvm.internal.Ref

internal class AdLoadContinuation4(
    private val bindings: AdsLoaderImpl,
    private val response: Ref.ObjectRef<AdPayload2>,
    private val request: AdSlot,
) : suspend () -> Result<Any?> {

    override suspend fun invoke(): Result<Any?> =
        bindings.normalAdsRepository.processAd(response.element, request)
}
