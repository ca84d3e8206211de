/*
 * Builds a SenderSectionPm from nine dependencies and attaches it as a child of a SendPackagePm.
 * The receiver must be a SendPackagePm, while the other attach helpers accept any
 * PresentationModel.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.sendpackage.ProductRow

/**
 * Arguments go to the constructor in the same order they are declared, so changing either
 * signature means keeping the two orders in step. The new child is returned once it is attached.
 */
fun SendPackagePm.attachSenderSection(
    onContinueObservable: Observable<Unit>,
    tariffRepository: TariffRepository,
    availableProductDataObservable: Observable<List<ProductRow>>,
    selectedProductObservable: Observable<WayType>,
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
    userInfoObservable: Observable<UserInfo>,
    analyticsManager: AnalyticsManager,
    updateUserInfo: UpdateUserInfo,
    stringProvider: StringProvider
) = SenderSectionPm(
    onContinueObservable,
    tariffRepository,
    availableProductDataObservable,
    selectedProductObservable,
    selectedPaymentMethodObservable,
    userInfoObservable,
    analyticsManager,
    updateUserInfo,
    stringProvider
).apply {
    // Inside apply, this is the new SenderSectionPm, so the labelled this@attachSenderSection is
    // needed to name the parent SendPackagePm.
    attachToParent(this@attachSenderSection)
}
