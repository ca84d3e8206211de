/*
 * Given a repository, builds an error handler that ignores the Throwable and cancels native
 * loading there.
 */
package ru.elsator

import ru.elsator.mediation.MediationAdsRepository

object CancelNativeLoadingAction : (MediationAdsRepository) -> ((Throwable) -> Unit) {
    override fun invoke(repository: MediationAdsRepository): ((Throwable) -> Unit) = {
        repository.cancelLoadingNative()
    }
}
