/*
 * Converts the two repository story models into the presenter's StoryData and PageData, and builds
 * a StoriesSectionPm already attached to a parent presentation model. Each mapper copies the
 * shared fields directly. It fills only the id field of its own source and leaves the other id
 * null, which is how a consumer can tell the source.
 */
package com.norroria.welreza.client.android.ui.tracking

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.stories.SumkStoryWithLocal

/**
 * sumkStoryId stays null so that storyId alone identifies a story from this source.
 */
internal fun StoryWithLocal.toStoryData(): StoriesSectionPm.StoryData =
    StoriesSectionPm.StoryData(
        storyId = id,
        sumkStoryId = null,
        imageUrl = imageUrl,
        pages = pages.map { (it as Story.Page).toPageData() },
        viewed = viewed,
        liked = liked
    )

private fun Story.Page.toPageData(): StoriesSectionPm.PageData =
    StoriesSectionPm.PageData(
        pageId = id,
        sumkPageId = null,
        title = title,
        imageUrl = imageUrl,
        description = description,
        linkUrl = linkUrl,
        linkTitle = linkTitle,
        isDark = isDark
    )

/**
 * Mirror of toStoryData: storyId is null and the other id carries the value, with no cast needed
 * on pages.
 */
internal fun SumkStoryWithLocal.toSumkStoryData(): StoriesSectionPm.StoryData =
        StoriesSectionPm.StoryData(
            storyId = null,
            sumkStoryId = storyId,
            imageUrl = imageUrl,
            pages = pages.map { it.toSumkPageData() },
            viewed = viewed,
            liked = liked
        )

private fun SumkStory.Page.toSumkPageData(): StoriesSectionPm.PageData =
    StoriesSectionPm.PageData(
        pageId = null,
        sumkPageId = id,
        title = title,
        imageUrl = imageUrl,
        description = description,
        linkUrl = linkUrl,
        linkTitle = linkTitle,
        isDark = isDark
    )


/**
 * Calls attachToParent on the new instance before returning it, so the caller never receives an
 * unattached child.
 */
fun PresentationModel.attachStoriesSectionPm(
    location: String,
    analyticsManager: AnalyticsManager,
    storiesRepository: StoriesRepository,
    settingsRepository: SettingsRepository,
): StoriesSectionPm =
    StoriesSectionPm(
        location = location,
        analyticsManager = analyticsManager,
        storiesRepository = storiesRepository,
        settingsRepository = settingsRepository
    ).also { it.attachToParent(this) }
