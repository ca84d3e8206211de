/*
 * Empty Dagger module; it contributes no bindings to the geofence component.
 */
package ru.welreza.feature.geofences.di

import dagger.Module

@Module
interface GeofencesModule
