package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel

/**
 * Creates a CanceledDeliveryFeaturePm over the given item stream, attaches it to this presentation
 * model through attachToParent, and returns the child.
 */
internal fun PresentationModel.createCanceledDeliveryFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>
) = CanceledDeliveryFeaturePm(itemObservable).also { it.attachToParent(this) }
