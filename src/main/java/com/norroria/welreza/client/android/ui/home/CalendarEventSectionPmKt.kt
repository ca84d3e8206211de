/*
 * Builds the calendar event section presentation model, which is fed by an outside refresh
 * observable and an analytics location string, then attaches it to the receiver presentation model
 * before returning it.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.repository.SettingsRepository

@Suppress("NOTHING_TO_INLINE")
internal inline fun PresentationModel.createCalendarEventSectionPm(
    analyticsManager: AnalyticsManager,
    calendarEventRepository: CalendarEventRepository,
    stringProvider: StringProvider,
    analyticLocation: String,
    settingsRepository: SettingsRepository,
    onRefreshObservable: Observable<Unit>
): CalendarEventSectionPm {
    // The constructor takes stringProvider and analyticLocation before calendarEventRepository, so
    // the arguments go in a different order from the one this function declares.
    val pm = CalendarEventSectionPm(
        analyticsManager,
        stringProvider,
        analyticLocation,
        calendarEventRepository,
        settingsRepository,
        onRefreshObservable
    )
    pm.attachToParent(this)
    return pm
}
