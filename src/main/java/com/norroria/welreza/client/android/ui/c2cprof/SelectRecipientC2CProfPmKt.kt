/*
 * Creates a SelectRecipientC2CProfPm and attaches it to the presentation model the function is
 * called on. It then returns the attached child.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.createSelectRecipientPm(
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    deliveryEstimationObservable: Observable<DeliveryEstimation>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    c2CProfService: C2CProfService
) : SelectRecipientC2CProfPm {
    // Arguments are passed by position in the constructor's order: user, parcel, delivery
    // estimation, profile and settings repositories, strings, then the service.
    return SelectRecipientC2CProfPm(
        userInfoObservable, sendParcelInfoObservable, deliveryEstimationObservable,
        profileRepository, settingsRepository, stringProvider, c2CProfService
    ).apply {
        // this@createSelectRecipientPm names the receiver, because plain this inside apply is the
        // new model.
        attachToParent(this@createSelectRecipientPm)
    }
}
