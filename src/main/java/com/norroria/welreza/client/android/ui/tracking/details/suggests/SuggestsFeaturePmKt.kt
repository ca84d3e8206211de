/*
 * Creates a SuggestsFeaturePm and attaches it to the receiving PresentationModel as a child, so it
 * becomes part of that parent model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.suggests

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.delivery.FreeDeliveryService
import ru.welreza.android.domain.picker.OmsPickerService
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SuggestsRepository

/**
 * All arguments are passed straight to the constructor, and attachToParent runs before the
 * instance is returned.
 */
fun PresentationModel.createSuggestsFeaturePm(
    screenId: Int,
    analyticsManager: AnalyticsManager,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    suggestsRepository: SuggestsRepository,
    freeDeliveryService: FreeDeliveryService,
    omsPickerService: OmsPickerService,
    getUserInfo: GetUserInfo
): SuggestsFeaturePm = SuggestsFeaturePm(
    screenId, analyticsManager, itemObservable, suggestsRepository, freeDeliveryService, omsPickerService, getUserInfo
).apply { attachToParent(this@createSuggestsFeaturePm) }
