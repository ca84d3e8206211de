/*
 * Declares what the tracking statuses feature needs from the app.
 */
package ru.welreza.core.common.di

import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector

interface TrackingStatusesDependencies {

    val trackingStatusesFeatureInjector: TrackingStatusesFeatureInjector
}
