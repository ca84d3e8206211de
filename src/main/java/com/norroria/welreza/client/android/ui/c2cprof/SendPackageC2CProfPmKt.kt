/*
 * Creates a SendPackageC2CProfPm from the user, payment-method and foreign-package streams,
 * together with repositories, analytics, network state and the C2C prof service. It attaches the
 * new model to the receiving presentation model and returns it. The receiver acts as the parent,
 * and the returned model is the attached child.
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
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod

/**
 * Builds the send-package model and passes the receiver to W before returning it.
 * Arguments are passed by position and must match
 * the constructor order.
 */
fun PresentationModel.createSendPackagePm(
    userInfoObservable: Observable<UserInfo>,
    paymentMethodObservable: Observable<FullPaymentMethod>,
    isForeignPackageObservable: Observable<Boolean>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    stringProvider: StringProvider,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
): SendPackageC2CProfPm {
    // The nine arguments keep the same order as this function's parameters.
    return SendPackageC2CProfPm(
        userInfoObservable, paymentMethodObservable, isForeignPackageObservable,
        profileRepository, settingsRepository, stringProvider, analyticsManager, networkStateManager,
        c2CProfService
    ).apply {
        // The labelled this is the receiver. apply returns the new model itself once it is
        // attached.
        attachToParent(this@createSendPackagePm)
    }
}
