/*
 * Builds the presentation model for the delivery-way section from streams and services supplied by
 * the caller. It attaches that model to the receiving PresentationModel as a child, so the parent
 * drives its lifecycle. Every argument is forwarded by name without change.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import com.norroria.welreza.client.android.ui.c2cprof.SendPackageC2CProfPm
import java.util.EnumMap
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.WayType
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider

internal fun PresentationModel.create(
    productsWithServicesObservable: Observable<List<ProductRowWithEstimationService>>,
    isFullProductObservable: Observable<Boolean>,
    paymentMethodObservable: Observable<FullPaymentMethod>,
    availableProductsObservable: Observable<out EnumMap<WayType, *>>,
    analyticsManager: AnalyticsManager,
    remoteConfigPreferences: RemoteConfigPreferences,
    stringProvider: StringProvider,
    productPm: ProductPm,
    c2cProfUiDataObservable: Observable<SendPackageC2CProfPm.C2CProfUiData>,
    c2CProfService: C2CProfService
): DeliveryWaySectionPm {
    // Because the attach happens inside also, callers only ever get a model already bound to this
    // parent. Calling create twice yields two separate children on the same parent.
    return DeliveryWaySectionPm(
        productsWithServicesObservable = productsWithServicesObservable,
        isFullProductObservable = isFullProductObservable,
        paymentMethodObservable = paymentMethodObservable,
        availableProductsObservable = availableProductsObservable,
        analyticsManager = analyticsManager,
        remoteConfigPreferences = remoteConfigPreferences,
        stringProvider = stringProvider,
        productPm = productPm,
        c2cProfUiDataObservable = c2cProfUiDataObservable,
        c2CProfService = c2CProfService
    ).also { pm -> pm.attachToParent(this) }
}
