/*
 * Declares what the mobile ads feature needs from the app.
 */
package ru.welreza.core.common.di

import ru.welreza.feature.mobileads.MobileAdsFeatureInjector

interface MobileAdsDependencies {

    val mobileAdsFeatureInjector: MobileAdsFeatureInjector
}
