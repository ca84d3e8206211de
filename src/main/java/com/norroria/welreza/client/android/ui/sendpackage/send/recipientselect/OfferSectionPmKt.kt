/*
 * Builds an OfferSectionPm from the given streams, analytics manager, location label and settings
 * repository. It then attaches the new model to the receiving presentation model through
 * attachToParent, so each caller gets a child model tied to its parent.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.repository.SettingsRepository

/**
 * Arguments are passed to the constructor unchanged and in the same order.
 */
fun PresentationModel.offerSectionPm(
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    userInfoObservable: Observable<UserInfo>,
    analyticsManager: AnalyticsManager,
    analyticsLocation: String,
    settingsRepository: SettingsRepository,
): OfferSectionPm = OfferSectionPm(
    sendParcelInfoObservable,
    userInfoObservable,
    analyticsManager,
    analyticsLocation,
    settingsRepository
).apply { attachToParent(this@offerSectionPm) }
