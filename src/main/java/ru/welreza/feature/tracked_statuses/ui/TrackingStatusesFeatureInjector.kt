/*
 * Contract for building the tracking-statuses section: a presentation model attached under a
 * parent, and an adapter whose group rows report expand toggles through a callback. Streams are
 * typed Observable<*>, so each implementation decides their element types.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.content.res.Resources
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter

interface TrackingStatusesFeatureInjector {
    fun createSectionPm(
        parent: PresentationModel,
        groupHistoryObservable: Observable<*>,
        settingsObservable: Observable<*>,
        resources: Resources,
    ): TrackingStatusesSectionPm

    fun createAdapter(
        onChangeExpandGroup: (TrackingStatusesSectionPm.GroupId?) -> Unit
    ): SectionAdapter<*, *, *>
}
