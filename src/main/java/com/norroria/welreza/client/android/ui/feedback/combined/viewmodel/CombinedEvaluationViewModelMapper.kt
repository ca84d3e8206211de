/*
 * Builds a CombinedEvaluationViewModel from a TrackedItem: the postal code and the role come from
 * its commonRate, and its complaints are converted with ComplaintViewModelMapper.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.viewmodel

import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModelMapper
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModels
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.feedback.HumanRole
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemComplaint

@PerActivity
class CombinedEvaluationViewModelMapper(
    private val mComplaintViewModelMapper: ComplaintViewModelMapper
) : Mapper<TrackedItem, CombinedEvaluationViewModel>() {

    override fun map2(item: TrackedItem): CombinedEvaluationViewModel {
        // An item with no commonRate, or whose commonRate has no indexOps, fails here with a
        // NullPointerException and produces no model.
        val postalCode = item.commonRate?.indexOps ?: throw NullPointerException("Postal code can not be null")
        // Only complaints that are TrackedItemComplaint instances are mapped. A null complaints
        // list gives a default ComplaintViewModels(), and a role that roleOf cannot resolve gives
        // null.
        return CombinedEvaluationViewModel(
            postalCode,
            item.complaints?.filterIsInstance<TrackedItemComplaint>()?.let { mComplaintViewModelMapper.mapList(it) }?.let { ComplaintViewModels(it) }
                ?: ComplaintViewModels(),
            HumanRole.roleOf(item.commonRate)?.name
        )
    }
}
