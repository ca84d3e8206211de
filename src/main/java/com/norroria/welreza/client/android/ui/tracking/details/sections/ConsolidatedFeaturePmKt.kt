/*
 * Builds a ConsolidatedFeaturePm from the item stream and the consolidated-delivery repository for
 * the receiving presentation model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository

internal fun PresentationModel.createConsolidatedFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    archiveRepository: ArchiveRepository,
) = ConsolidatedFeaturePm(
    itemObservable,
    consolidatedDeliveryRepository,
).also {
    // attachToParent links the child to the receiver, and because this runs inside also, the child
    // itself is returned.
    it.attachToParent(this)
}
