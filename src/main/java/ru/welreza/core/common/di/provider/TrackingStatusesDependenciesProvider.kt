/*
 * Implemented by whatever can hand out the tracking statuses dependencies.
 */
package ru.welreza.core.common.di.provider

import ru.welreza.core.common.di.TrackingStatusesDependencies

interface TrackingStatusesDependenciesProvider {

    val trackingStatusesDependencies: TrackingStatusesDependencies
}
