/*
 * Declares an empty Dagger module interface for the mobile ads feature, contributing no bindings.
 */
package ru.welreza.feature.mobileads.di

import dagger.Module

@Module
interface MobileAdsModule
