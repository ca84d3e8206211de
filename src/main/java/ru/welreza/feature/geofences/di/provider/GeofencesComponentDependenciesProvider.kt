/*
 * Implemented by the application; GeofencesComponent.create casts to it to get the dependencies.
 */
package ru.welreza.feature.geofences.di.provider

import ru.welreza.feature.geofences.di.GeofencesComponentDependencies

interface GeofencesComponentDependenciesProvider {
    fun getGeofencesComponentDependencies(): GeofencesComponentDependencies
}
