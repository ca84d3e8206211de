package ru.welreza.feature.tracked_statuses

import android.content.res.Resources
import io.reactivex.Observable
import javax.inject.Singleton
import me.soldavio.rxpm.PresentationModel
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
     * attachToParent ties the new section's lifecycle to the parent presentation model.
     */
    override fun createSectionPm(
        parent: PresentationModel,
        groupHistoryObservable: Observable<*>,
        settingsObservable: Observable<*>,
        resources: Resources,
    ): TrackingStatusesSectionPm =
        TrackingStatusesSectionPmImpl(groupHistoryObservable, settingsObservable, resources).apply {
            attachToParent(parent)
        }

    /**
     * Group rows report expand and collapse taps through onChangeExpandGroup, whose GroupId may be
     * null.
     */
    override fun createAdapter(
        onChangeExpandGroup: (TrackingStatusesSectionPm.GroupId?) -> Unit
    ): SectionAdapter<*> =
        SectionAdapter(
            GroupTrackingStatusDelegate(onChangeExpandGroup),
            TrackingStatusDelegate()
        ).apply {
            // The header and footer rows hold no data; Unit is set as their item once their
            // delegates are registered.
            setHeaderDelegate(HeaderTrackingStatusDelegate())
            setFooterDelegate(FooterTrackingStatusDelegate())
            setHeader(Unit)
            setFooter(Unit)
        }
}
