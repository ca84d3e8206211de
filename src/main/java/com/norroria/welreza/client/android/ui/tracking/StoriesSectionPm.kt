/*
 * Presentation model for a stories section: each load request fetches settings, and a settings
 * flag chooses which repository stream of stories to read. Both stories and the other story type
 * are mapped into one shared StoryData shape, exposed as a state. A pages action fires once that
 * state carries data. Story clicks feed two throttled paths: a command for the view and an
 * analytics event. The first load runs in performCreate, after click tracking is bound.
 */
package com.norroria.welreza.client.android.ui.tracking

import io.reactivex.Observable
import java.io.Serializable
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.mapListItems
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.stories.SumkStoryWithLocal

class StoriesSectionPm(
    private val location: String,
    private val analyticsManager: AnalyticsManager,
    private val storiesRepository: StoriesRepository,
    private val settingsRepository: SettingsRepository,
) : ScreenPresentationModel() {

    val loadAction = Action<Unit>()
    val storyClickAction = Action<StoryData>()

    /**
     * switchMapSingle and switchMap drop an unfinished fetch when loadAction fires again.
     * doOnError pushes each failure to errorCommand, then retry() resubscribes, so the state
     * survives errors and later loads still work.
     */
    val storiesState = loadAction
        .observable
        .switchMapSingle { settingsRepository.fetchSettings() }
        .switchMap { selectStories(it) }
        .doOnError { onLoadError(it) }
        .retry()
        .toState { passThroughData(it) }

    /**
     * Fires only for emissions whose data is non-null. Each one becomes Unit, so listeners learn
     * that pages exist but not which.
     */
    val pagesAction = storiesState
        .observable
        .filter { hasData(it) }
        .map { toUnit(it) }
        .toAction()

    /**
     * storyClickAction is subscribed here and again in bindStoryClicks, each with its own
     * throttleUi.
     */
    val storyCommand = storyClickAction.observable
        .throttleUi()
        .toCommand { passThroughStory(it) }
    val errorCommand = Command<Throwable>()

    private fun passThroughStory(data: StoryData): StoryData = data

    private fun passThroughData(data: NetworkData<List<StoryData>>): NetworkData<List<StoryData>> = data

    /**
     * The casts only narrow the generic type for mapListItems and are unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selectStories(settings: Settings): Observable<NetworkData<List<StoryData>>> =
        if (settings.isSumkStoriesEnabled) {
            storiesRepository
                .getSumkAll()
                .toObservable()
                .map { (it as NetworkData<List<SumkStoryWithLocal>>).mapSumkNetworkData() }
        } else {
            storiesRepository
                .getAll()
                .toObservable()
                .map { (it as NetworkData<List<StoryWithLocal>>).mapStoriesNetworkData() }
        }

    private fun NetworkData<List<SumkStoryWithLocal>>.mapSumkNetworkData(): NetworkData<List<StoryData>> =
        mapListItems { it.mapSumkStory() }

    private fun SumkStoryWithLocal.mapSumkStory(): StoryData =
        toSumkStoryData()

    private fun NetworkData<List<StoryWithLocal>>.mapStoriesNetworkData(): NetworkData<List<StoryData>> =
        mapListItems { it.mapStory() }

    private fun StoryWithLocal.mapStory(): StoryData =
        toStoryData()

    override fun performCreate() {
        super.performCreate()

        // Bound before the first load so click tracking is active from creation; untilDestroy ends
        // it on destroy.
        bindStoryClicks()
        acceptUnit(loadAction)
    }

    private fun bindStoryClicks() {
        storyClickAction.observable
            .throttleUi()
            .untilDestroy { trackStoryTap(it) }
    }

    private fun trackStoryTap(storyData: StoryData) {
        // The story itself is not sent; only the location and fixed labels are reported.
        analyticsManager.reportTimedEvent(location, "Story", "тап")
    }

    private fun hasData(networkData: NetworkData<*>): Boolean =
        networkData.data != null

    private fun toUnit(networkData: NetworkData<*>) {
        // Nothing to do...
    }

    private fun onLoadError(e: Throwable) {
        acceptValue(errorCommand, e)
    }

    /**
     * From the mappers in this package, exactly one of storyId and sumkStoryId is set and the
     * other is null. Serializable allows the object to be passed in a Bundle.
     */
    data class StoryData(
        val storyId: Int?,
        val sumkStoryId: SumkStory.SumkId?,
        val imageUrl: String,
        val pages: List<PageData>,
        val viewed: Boolean?,
        val liked: Boolean?,
    ) : Serializable

    data class PageData(
        val pageId: Int?,
        val sumkPageId: String?,
        val title: String,
        val imageUrl: String,
        val description: String,
        val linkUrl: String?,
        val linkTitle: String?,
        val isDark: Boolean,
    ) : Serializable
}
