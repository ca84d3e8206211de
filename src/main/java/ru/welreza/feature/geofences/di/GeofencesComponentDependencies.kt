/*
 * Lists what the host application hands to the geofence component: two schedulers, notification
 * preferences, the geofence repository, a base notification and navigation. Dagger reads each
 * getter as a provision method.
 */
package ru.welreza.feature.geofences.di

import io.reactivex.Scheduler
import ru.welreza.android.domain.preferences.NotificationPreferences
import ru.welreza.feature.geofences.GeofencesNavigation
import ru.welreza.feature.geofences.repository.GeofenceRepository
import ru.welreza.feature.notification.BaseNotification

interface GeofencesComponentDependencies {

    fun getSubscribeScheduler(): Scheduler

    fun getNotificationPreferences(): NotificationPreferences

    fun getGeofenceRepository(): GeofenceRepository

    fun getBaseNotification(): BaseNotification

    fun getObserveScheduler(): Scheduler

    fun getGeofencesNavigation(): GeofencesNavigation
}
