/*
 * Filters and sorts tracked items and refreshes geofences and shortcuts from the resulting list.
 * It also bundles a list with user info and preference values into a TrackedItemsResult.
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils
import ru.welreza.android.domain.usecase.share.ShortcutMapper
import ru.welreza.android.domain.usecase.ti.TrackedItemComparator
import ru.welreza.android.domain.usecase.ti.TrackedItemsResult
import ru.welreza.entities.ti.TrackedItem
import java.util.Collections

class GetTrackedListObservable(
    private val comparator: TrackedItemComparator,
    private val geofencesUtils: GeofencesUtils,
    private val appPreferences: AppPreferences,
    private val userExperiencePreferences: UserExperiencePreferences,
    private val shortcutHelper: ShortcutHelper,
    private val shortcutMapper: ShortcutMapper
) {

    fun processTrackedItems(items:Observable<List<TrackedItem>>): Observable<List<TrackedItem>> {
        // Items from every list the source emits are merged into one list, so this emits once,
        // after the source completes; a source that never completes never emits.
        return items.flatMapIterable { it }
            .filter { !it.deleted }
            .toList()
            .map {
                Collections.sort(it, comparator)
                // After sorting, only the first archived item is marked. For example, sorted [A, B
                // archived, C archived] marks only B.
                it.firstOrNull { item -> item.isArchived }?.markHasHeader()
                it
            }
            .toObservable()
            .doOnNext { geofencesUtils.registerGeofences(it) }
            .doOnNext { shortcutHelper.updateShortcuts(shortcutMapper.toList(it)) }
    }

    fun buildResult(items: List<TrackedItem>, info: UserInfo): TrackedItemsResult {
        return TrackedItemsResult(
            trackedItems = items,
            userInfo = info,
            appPreferencesTutorialDone = appPreferences.isTutorialDone(),
            appPreferencesPageSize = appPreferences.launchCount,
            appPreferencesGlobalPageSize = AppPreferences.pageSize,
            userExperiencePreferencesRatingPromptShown = userExperiencePreferences.isRatingPromptShown()
        )
    }
}
