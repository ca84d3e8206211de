/*
 * Abstract presentation model for the section. It exposes a state that holds the row list and an
 * action that accepts the GroupId of a group.
 */
package ru.welreza.feature.tracked_statuses.ui

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.ti.GroupHistory

abstract class TrackingStatusesSectionPm :
    SugaredPresentationModel() {
    abstract val state: PresentationModel.State<UiData>

    abstract val action: PresentationModel.Action<GroupId>

    data class UiData(
        val items: List<Any?>,
    )

    /**
     * code is nullable but direction is not, so two groups with null codes are told apart only by
     * direction.
     */
    data class GroupId(val code: GroupHistory.GroupCode?, val direction: GroupHistory.Direction)

}
