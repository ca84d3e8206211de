/*
 * Builds the Dagger component that injects the geofence update services, the transition job
 * service and the notification receiver. It declares no bindings of its own beyond an empty
 * module, so everything it injects must come from the two dependency interfaces, which create
 * reads from the application object. The application must implement both provider interfaces, or
 * the casts in create throw ClassCastException.
 */
package ru.welreza.feature.geofences.di

import android.app.Application
import android.content.Context
import dagger.Component
import javax.inject.Singleton
import ru.welreza.core.common.di.AppComponentDependencies
import ru.welreza.core.common.di.provider.AppComponentDependenciesProvider
import ru.welreza.feature.geofences.GeofenceNotificationReceiver
import ru.welreza.feature.geofences.GeofenceTransitionsJobIntentService
import ru.welreza.feature.geofences.GoogleGeofencesUpdateService
import ru.welreza.feature.geofences.StorageGeofencesUpdateService
import ru.welreza.feature.geofences.di.provider.GeofencesComponentDependenciesProvider

@Singleton
@Component(
    modules = [
        GeofencesModule::class
    ],
    dependencies = [
        AppComponentDependencies::class,
        GeofencesComponentDependencies::class
    ]
)
interface GeofencesComponent {

    fun injectGoogleGeofencesUpdateService(target: GoogleGeofencesUpdateService)

    fun injectGeofenceNotificationReceiver(target: GeofenceNotificationReceiver)

    fun injectGeofenceTransitionsJobIntentService(target: GeofenceTransitionsJobIntentService)

    fun injectStorageGeofencesUpdateService(target: StorageGeofencesUpdateService)

    companion object {
        @JvmStatic
        fun create(context: Context): GeofencesComponent {
            // The application object provides both dependency sets
            val applicationContext = context as? Application ?: context.applicationContext
            // Dagger's generated builder throws if either dependency is left unset when build is
            // called.
            return DaggerGeofencesComponent
                .builder()
                .setAppComponentDependencies(
                    (applicationContext as AppComponentDependenciesProvider)
                        .appComponentDependencies
                )
                .setGeofencesComponentDependencies(
                    (applicationContext as GeofencesComponentDependenciesProvider)
                        .getGeofencesComponentDependencies()
                )
                .build()
        }
    }
}
