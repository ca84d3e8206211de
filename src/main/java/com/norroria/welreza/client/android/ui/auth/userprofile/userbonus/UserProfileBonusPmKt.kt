/*
 * Extension factory that creates a UserProfileBonusPm as a child of the receiving
 * PresentationModel, passing repositories, API, string provider, analytics and the two input
 * streams straight to the constructor.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.repository.ProfileRepository

fun PresentationModel.createUserProfileBonusPm(
    profileRepository: ProfileRepository,
    userDeviceApi: UserDeviceMobileApi,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    userInfoObservable: Observable<UserInfo>,
    requiredFieldsUnfilledBannerVisibilityStateObservable: Observable<Boolean>
): UserProfileBonusPm {
    // The six arguments are forwarded in constructor order, and the instance is attached to the
    // receiver through also before it is returned.
    return UserProfileBonusPm(
        profileRepository,
        userDeviceApi,
        stringProvider,
        analyticsManager,
        userInfoObservable,
        requiredFieldsUnfilledBannerVisibilityStateObservable
    ).also { it.attachToParent(this) }
}
