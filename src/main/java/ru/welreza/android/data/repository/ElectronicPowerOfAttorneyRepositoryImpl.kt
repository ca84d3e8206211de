/*
 * Wraps the power-of-attorney API with a preferences cache. Each observing method first emits the
 * cached value and then the server value, and it writes successful server results back to
 * preferences so the next subscriber starts from them. Consent failures fall back to the cached
 * flag instead of failing. Errors from the item list and URL calls still reach the subscriber,
 * after the cached emission.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import ru.welreza.android.data.provider.api.ElectronicPowerOfAttorneyApi
import ru.welreza.android.domain.preferences.PowerOfAttorneyPreferences
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.entities.epoa.EpoaWebViewUrls
import ru.welreza.mobileapp.network.api.MobileApiException

class ElectronicPowerOfAttorneyRepositoryImpl(
    private val api: ElectronicPowerOfAttorneyApi,
    private val preferences: PowerOfAttorneyPreferences
) : ElectronicPowerOfAttorneyRepository {

    override fun isEnabled(): Flowable<Boolean> {
        // startWith reads preferences.isActive when the method is called, not at subscription. For
        // example, a cached false followed by a server true emits false, then true.
        return api.getConsent()
            .doOnSuccess { active -> preferences.isActive = active }
            .onErrorReturn { throwable ->
                // Server error 2804 resets the cached flag
                if (throwable is MobileApiException
                    && throwable.code == 2804
                ) preferences.isActive = false

                // Any other error returns the flag already cached, so the stream completes
                // normally with two values.
                preferences.isActive
            }
            .toFlowable()
            .startWith(preferences.isActive)
    }

    override fun observePowerOfAttorneyStatus(): Flowable<List<String>> {
        return api.getEpoaItems()
            .map { list -> list.map { it.agentFio } }
            .doOnSuccess { attorneys -> preferences.attorneys = attorneys }
            .toFlowable()
            .startWith(preferences.attorneys)
    }

    override fun activatePowerOfAttorney(): Completable {
        return api.setConsent(true).doOnComplete { preferences.isActive = true }
    }

    override fun observePowerOfAttorney(): Flowable<EpoaWebViewUrls> {
        return api.getEpoaWebViewUrls()
            .doOnSuccess { urls -> preferences.webViewUrls = urls }
            .toFlowable()
            .startWith(
                // Cached URLs, if any, come first
                Publisher<EpoaWebViewUrls> { subscriber ->
                    preferences.webViewUrls?.let { urls -> subscriber.onNext(urls) }
                    subscriber.onComplete()
                }
            )
    }

    override fun clearPowerOfAttorney() {
        preferences.clear()
    }
}
