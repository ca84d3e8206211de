/*
 * An empty Dagger module that declares no bindings for this feature.
 */
package ru.welreza.feature.tracked_statuses.di

import dagger.Module

@Module
interface TrackingStatusesModule
