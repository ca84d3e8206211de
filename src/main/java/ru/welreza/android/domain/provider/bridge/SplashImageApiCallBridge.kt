/*
 * Supplies the splash advertisement by asking the configuration repository with the image URL kept
 * in the advertisement preferences.
 */
package ru.welreza.android.domain.provider.bridge

import io.reactivex.Single
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.AdvPreferences
import ru.welreza.android.repository.ConfigurationRepository
import ru.welreza.android.repository.StaticRepositoryBridge
import ru.welreza.entities.config.Advertisement

@Singleton
class SplashImageApiCallBridge(
    private val preferences: AdvPreferences,
    private val repository: ConfigurationRepository
) : StaticRepositoryBridge<Advertisement, ConfigurationRepository> {

    // The receiver is not used: the request always goes through the injected repository
    override fun ConfigurationRepository.fetch(): Single<Advertisement> {
        // The preference is read each time fetch runs, not at construction, so a URL stored later
        // is used by the next request.
        return repository.getAdvertisement(preferences.advImageUrl)
    }
}
