/*
 * Creates a lottery-section presentation model from the sections stream, analytics and strings,
 * and attaches it to the calling presentation model before returning it.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.home.StaticSections

fun PresentationModel.createLotterySectionPm(
    staticSectionsObservable: Observable<StaticSections>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
): LotterySectionPm {
    return LotterySectionPm(
        staticSectionsObservable,
        analyticsManager,
        stringProvider
    ).also { it.attachToParent(this) }
}
