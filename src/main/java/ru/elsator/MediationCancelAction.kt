package ru.elsator

import ru.elsator.mediation.MediationAdsRepository

/** Stops the adapter's native ad loading when the load waiting for it is cancelled. */
internal class MediationCancelAction(private val adapter: MediationAdsRepository) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        adapter.cancelLoadingNative()
    }
}
