/*
 * Creates a DynamicSectionsPm and attaches it as a child of the calling presentation model; the
 * JvmName sets the class name Java callers see.
 */
@file:JvmName("DynamicSectionsPmKt")

package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.home.DynamicSection

fun PresentationModel.createDynamicSectionsPm(
    dynamicSectionsObservable: Observable<List<DynamicSection>>,
    analyticsManager: AnalyticsManager
): DynamicSectionsPm {
    return DynamicSectionsPm(dynamicSectionsObservable, analyticsManager).also { it.attachToParent(this) }
}
