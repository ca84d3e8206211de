/*
 * Builds a DeadlineDeliverySectionPm from the given stream and services and attaches it to the
 * receiving presentation model as a child section.
 */
package com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery

import io.reactivex.Observable

import java.util.Optional

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.ti.DeadlineDelivery

fun PresentationModel.createDeadlineDeliverySectionPm(
    deadlineDeliveryObservable: Observable<Optional<DeadlineDelivery>>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    remoteConfigPreferences: RemoteConfigPreferences
): DeadlineDeliverySectionPm {
    return DeadlineDeliverySectionPm(
        deadlineDeliveryObservable,
        analyticsManager,
        stringProvider,
        remoteConfigPreferences
    ).apply {
        // The labelled this refers to the receiver, the parent model, not to the new section that
        // apply's own this refers to.
        attachToParent(this@createDeadlineDeliverySectionPm)
    }
}
