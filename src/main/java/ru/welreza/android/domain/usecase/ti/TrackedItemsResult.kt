package ru.welreza.android.domain.usecase.ti

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.ti.TrackedItem

/**
 * The tracked list with the user and the list settings read when it was built.
 */
data class TrackedItemsResult(
    val trackedItems: List<TrackedItem>,
    val userInfo: UserInfo,
    val appPreferencesTutorialDone: Boolean,
    val appPreferencesPageSize: Int,
    val appPreferencesGlobalPageSize: Int,
    val userExperiencePreferencesRatingPromptShown: Boolean
)
