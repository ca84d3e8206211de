/*
 * Builds the two parts of the tracking-statuses section. One is a presentation model that reads
 * group-history and settings streams and is attached to a parent model. The other is a section
 * adapter that shows group and status rows between a fixed header and footer. The interface
 * accepts untyped observables, so the element types are set here by casting.
 */
package ru.welreza.feature.tracked_statuses

import android.content.res.Resources
import io.reactivex.Observable
import javax.inject.Singleton
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.GroupHistory
import ru.welreza.feature.tracked_statuses.ui.FooterTrackingStatusDelegate
import ru.welreza.feature.tracked_statuses.ui.GroupTrackingStatusDelegate
import ru.welreza.feature.tracked_statuses.ui.HeaderTrackingStatusDelegate
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusDelegate
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPmImpl
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter

@Singleton
internal class TrackingStatusesFeatureInjectorImpl : TrackingStatusesFeatureInjector {

    /**
     * Generic types are erased, so these casts always succeed at runtime. A stream with the wrong
     * element type is not caught here; it fails only when the section model uses its items.
     */
    override fun createSectionPm(
        parent: PresentationModel,
        groupHistoryObservable: Observable<*>,
        settingsObservable: Observable<*>,
        resources: Resources,
    ): TrackingStatusesSectionPm =
        @Suppress("UNCHECKED_CAST")
        TrackingStatusesSectionPmImpl(groupHistoryObservable as Observable<List<GroupHistory>>, settingsObservable as Observable<Settings>, resources).apply {
            // The model is attached before it is returned, so callers get a model already bound to
            // parent.
            attachToParent(parent)
        }

    override fun createAdapter(
        onChangeExpandGroup: (TrackingStatusesSectionPm.GroupId?) -> Unit
    ): SectionAdapter<*, *, *> =
        SectionAdapter<Unit, Any, Unit>(
            GroupTrackingStatusDelegate(onChangeExpandGroup),
            TrackingStatusDelegate()
        ).apply {
            // The header and footer delegates bind no data, so Unit is passed as their item.
            headerDelegate = HeaderTrackingStatusDelegate()
            footerDelegate = FooterTrackingStatusDelegate()
            setHeader(Unit)
            setFooter(Unit)
        }
}
