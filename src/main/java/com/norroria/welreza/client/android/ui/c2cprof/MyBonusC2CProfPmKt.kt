/*
 * Builds a MyBonusC2CProfPm from the user, bonus-profile and tariff streams plus repositories and
 * services, and attaches it to the presentation model the function is called on. Attaching happens
 * before return, so callers always get a model already bound to its parent.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity

fun PresentationModel.createMyBonusPm(
    userInfoObservable: Observable<UserInfo>,
    userBonusProfileObservable: Observable<BonusProfileEntity>,
    bonusLevelsInfoObservable: Observable<List<C2CProfTariffEntity>>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
) : MyBonusC2CProfPm {
    // Arguments go by position, in the same order as this function's parameters.
    return MyBonusC2CProfPm(
        userInfoObservable, userBonusProfileObservable,bonusLevelsInfoObservable, profileRepository, settingsRepository,
        stringProvider, analyticsManager, networkStateManager, c2CProfService
    ).apply {
        // The labelled this is the receiver model, because plain this inside apply is the new
        // model.
        attachToParent(this@createMyBonusPm)
    }
}
