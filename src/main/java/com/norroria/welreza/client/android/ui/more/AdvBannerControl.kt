package com.norroria.welreza.client.android.ui.more

import com.norroria.welreza.client.android.ui.more.items.AdvBannerListItem
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.adv.AdvBanner
import ru.welreza.entities.adv.SumkAdvBanner

/**
 * Builds the control and attaches it to this presentation model, so it follows the parent's
 * lifecycle. The attached instance is returned.
 */
fun PresentationModel.createAdvBannerControl(
    staticSectionsObservable: Observable<*>,
    advBannersRepository: AdvBannersRepository,
    settingsRepository: SettingsRepository,
    onError: (Throwable) -> Unit,
    analyticsManager: AnalyticsManager,
    analyticsLocation: String,
    remoteConfigPreferences: RemoteConfigPreferences,
    isStaticEnabled: Boolean
) = AdvBannerControl(
    staticSectionsObservable,
    advBannersRepository,
    settingsRepository,
    onError,
    analyticsManager,
    analyticsLocation,
    remoteConfigPreferences,
    isStaticEnabled
).also { it.attachToParent(this) }

/**
 * A plain banner fills the first slot and leaves the Sumk slot null. Its image is looked up by
 * imageId.
 */
fun AdvBanner.toAdvBannerListItem(advBannersRepository: AdvBannersRepository) = AdvBannerListItem(this, null, advBannersRepository.getBannerImage(imageId))

/**
 * Mirrors the plain-banner case: the Sumk banner takes the second slot, and its image comes from
 * url rather than an image id.
 */
fun SumkAdvBanner.toSumkAdvBannerListItem(advBannersRepository: AdvBannersRepository) = AdvBannerListItem(null, this, advBannersRepository.getBannerImageUrl(url))
