/*
 * Presentation model for a story details screen: it loads regular or sumk stories depending on
 * settings, keeps them in a fixed order, jumps to the story it was opened for, and reports views,
 * page link taps and ratings to the repository. Input arrives through Actions that are wired into
 * reactive chains in onCreate, and results leave through States and Commands. Every scroll request
 * goes through one debounced action before it reaches scrollPositionState. initAction fires only
 * after all subscriptions exist, so the first load is observed.
 */
package com.norroria.welreza.client.android.ui.stories.details

import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm.PageData
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm.StoryData
import com.norroria.welreza.client.android.ui.tracking.toSumkStoryData
import com.norroria.welreza.client.android.ui.tracking.toStoryData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.mapListItems
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.stories.SumkStory.SumkId
import ru.welreza.entities.stories.SumkStoryWithLocal
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
class StoryDetailsPm(
    private val storyId: Int?,
    private val sumkStoryId: SumkStory.SumkId?,
    private val storiesRepository: StoriesRepository,
    private val settingsRepository: SettingsRepository,
    private val appSchedulers: AppSchedulers
) : ScreenPresentationModel() {

    /**
     * Starts true and turns false once the opening story is found, so later list updates no longer
     * jump back to it.
     */
    private val scrollPendingState = State(true)
    /**
     * Holds the id order of the first load that is not LOADING. Later lists are sorted by it, and
     * nothing is published to storiesState until it is set.
     */
    private val storyIdsState = State<List<Pair<Int?, SumkId?>>>()
    val storiesState = State<List<StoryData>>()
    val scrollPositionState = State<ScrollPosition>()
    /**
     * Starts as null and is written only by selectStoryAt.
     */
    val currentStoryState by savedState<StoryData>(null)
    val pageDataState = State<PageData>()

    private val storyActionTrigger = Action<StoryData>()
    private val scrollToPositionAction = Action<ScrollPosition>()

    private val initAction = Action<Unit>()
    val pageLinkAction = Action<PageLinkData>()
    val ratingAction = Action<StoryRatingData>()
    val previousStoryAction = Action<Int>()
    val nextStoryAction = Action<Int>()
    val dismissAction = Action<Unit>()
    val currentIndexAction = Action<Int>()
    val pageChangeAction = Action<Int>()
    val pageDataAction = Action<PageData>()
    /**
     * The first value sent here is dropped by skip(1) in onCreate.
     */
    var selectedStoryAction = Action<Int>()
        private set

    val closeCommand = Command<Unit>()
    val scrollCommand = Command<Int>()
    val showPageCommand = Command<Int>()
    val openLinkCommand = Command<String>()

    private fun handleRatingError(
        e: Throwable
    ) = handleCommonErrorWithDefaults(e)

    override fun onCreate() {
        super.onCreate()

        // switchMap drops an unfinished load if settings are fetched again. After an error, retry
        // keeps the stream subscribed without loading again, and results with null data are
        // skipped, so the screen keeps the last list it had.
        val storiesStream = initAction
            .observable
            .flatMapSingle { settingsRepository.fetchSettings() }
            .switchMap(::loadStoriesForSettings)
            .doOnError(::handleLoadError)
            .filter { it.data != null }
            .retry()

        storiesStream.subscribeUntilDestroy(::handleStoriesUpdate)

        // List updates try to position on the opening story only while that scroll is still
        // pending.
        storiesState.observable
            .filter { scrollPendingState.value }
            .subscribeUntilDestroy(::scrollToStory)

        // The opening jump and the previous, next and select requests all arrive here. With a 100
        // ms debounce on the single scheduler, only the last request of a quick burst is stored.
        // For example, requests for 4 and then 5 within 100 ms leave only 5 in
        // scrollPositionState.
        scrollToPositionAction.observable
            .debounce(100L, TimeUnit.MILLISECONDS, appSchedulers.singleScheduler())
            .subscribeUntilDestroy(::updateScrollPosition)

        // Pairs the newest list with the newest index and drops indexes outside the list.
        // distinctUntilChanged stops a repeated equal StoryData, such as one from a list refresh,
        // from triggering the view action again.
        Observable
            .combineLatest(
                storiesState.observable,
                currentIndexAction.observable,
                BiFunction { list: List<StoryData>, pos: Int -> list to pos }
            )
            .filter { (list, pos) -> pos in list.indices }
            .map { (list, pos) -> getStoryAt(list, pos) }
            .distinctUntilChanged()
            .subscribeUntilDestroy(::selectStory)

        // Errors are reported without the default UI flag, and retry resubscribes so later stories
        // are still marked after a failure.
        storyActionTrigger
            .observable
            .flatMapCompletable(::performStoryAction)
            .doOnError(::handleStoryActionError)
            .retry()
            .subscribeUntilDestroy(::onStoryActionDone)

        previousStoryAction
            .observable
            .subscribeUntilDestroy(::showPreviousStory)

        nextStoryAction
            .observable
            .subscribeUntilDestroy(::showNextStory)

        // Index changes turn into scroll commands only after a scroll position has been recorded.
        currentIndexAction
            .observable
            .filter { scrollPositionState.hasValue() }
            .subscribeUntilDestroy(::emitScrollCommand)

        pageDataAction
            .observable
            .subscribeUntilDestroy(::updatePageData)

        selectedStoryAction
            .observable
            .skip(1)
            .subscribeUntilDestroy(::selectStoryAt)

        pageChangeAction
            .observable
            .filter { scrollPositionState.hasValue() }
            .subscribeUntilDestroy(::emitPageCommand)

        dismissAction
            .observable
            .subscribeUntilDestroy(::emitCloseCommand)

        // pageLinkAction has two subscribers: this one opens the link at once, and the next one
        // reports the page view. A failed report does not stop the link from opening.
        pageLinkAction
            .observable
            .subscribeUntilDestroy(::emitOpenLink)

        pageLinkAction
            .observable
            .flatMapCompletable(::openPageLink)
            .doOnError(::handlePageLinkError)
            .retry()
            .subscribeUntilDestroy(::onPageLinkDone)

        // As with the other repository chains, retry keeps later ratings working after one request
        // fails.
        ratingAction
            .observable
            .flatMapCompletable(::rateStoryRequest)
            .doOnError(::handleRatingError)
            .retry()
            .subscribeUntilDestroy(::onRatingDone)

        // Sent last so that every chain above is already subscribed when settings are fetched.
        initAction.accept(Unit)
    }

    override fun onUnbind() {
        super.onUnbind()

        // Sends the last stored position as a scroll command, but only if a position was ever
        // recorded.
        if (scrollPositionState.hasValue()) {
            scrollCommand.accept(scrollPositionState.value.position)
        }
    }

    /**
     * getSumkAll and getAll are mapped to the same StoryData shape, so the rest of the model
     * ignores which kind is in use.
     */
    private fun loadStoriesForSettings(setting: Settings): Observable<NetworkData<List<StoriesSectionPm.StoryData>>> {
        return if (setting.isSumkStoriesEnabled) {
            storiesRepository
                .getSumkAll(false)
                .toObservable()
                .map(::mapSumkData)
        } else {
            storiesRepository
                .getAll(false)
                .toObservable()
                .map(::mapStoryData)
        }
    }

    private fun mapSumkData(networkData: NetworkData<List<SumkStoryWithLocal>>): NetworkData<List<StoriesSectionPm.StoryData>> {
        return networkData.mapListItems { it.toSumkStoryData() }
    }

    private fun mapStoryData(networkData: NetworkData<List<StoryWithLocal>>): NetworkData<List<StoriesSectionPm.StoryData>> {
        return networkData.mapListItems { it.toStoryData() }
    }

    private fun handleLoadError(
        e: Throwable
    ) = handleCommonErrorWithDefaults(e)

    private fun handleStoriesUpdate(
        storiesData: NetworkData<List<StoryData>>
    ) {
        val storiesList = storiesData.data ?: emptyList()
        // The order is taken once, skipping LOADING results. For example, if the order is taken
        // from [7, 3, 9] and a later list is [3, 9, 7, 5], it is sorted to [5, 7, 3, 9], because
        // an unknown id gets index -1 and sorts first.
        if (!storyIdsState.hasValue() && storiesData.status != NetworkData.Status.LOADING) {
            storyIdsState.accept(storiesList.map { it.storyId to it.sumkStoryId })
        }

        val storyIds = storyIdsState.valueOrNull

        // A LOADING result that arrives before any order is taken publishes nothing.
        if (storyIds != null) {
            storiesState.accept(
                storiesList.sortedWith { s1: StoriesSectionPm.StoryData, s2: StoriesSectionPm.StoryData ->
                    compareValues(
                        storyIds.indexOfFirst { (it.first != null && it.first == s1.storyId) || (it.second != null && it.second == s1.sumkStoryId) },
                        storyIds.indexOfFirst { (it.first != null && it.first == s2.storyId) || (it.second != null && it.second == s2.sumkStoryId) }
                    )
                }
            )
        }
    }

    private fun scrollToStory(
        storiesList: List<StoriesSectionPm.StoryData>
    ) {
        // A story matches on either id. The null checks keep two null ids from counting as a
        // match.
        val storyPosition = storiesList.indexOfFirst {
            (it.storyId != null && it.storyId == storyId) || (it.sumkStoryId != null && it.sumkStoryId == sumkStoryId)
        }

        // If the story is not in this list, the scroll stays pending and the next list emission
        // tries again.
        if (storyPosition >= 0) {
            scrollPendingState.accept(false)
            scrollToPositionAction.accept(ScrollPosition(storyPosition, smooth = false))
            currentIndexAction.accept(storyPosition)
        }
    }

    private fun updateScrollPosition(
        scrollPosition: ScrollPosition
    ) {
        scrollPositionState.accept(scrollPosition)
    }

    private fun getStoryAt(
        updateData: List<StoriesSectionPm.StoryData>,
        storyPos: Int
    ) = updateData[storyPos]

    private fun selectStory(
        data: StoriesSectionPm.StoryData
    ) {
        storyActionTrigger.accept(data)
    }

    private fun performStoryAction(
        data: StoriesSectionPm.StoryData
    ): Completable = when {
        // A regular storyId takes precedence over sumkStoryId. Data with neither id fails the
        // Completable, which goes to handleStoryActionError.
        data.storyId != null -> storiesRepository.markStoryViewed(data.storyId)
        data.sumkStoryId != null -> storiesRepository.updateStory(
            viewGroupId = data.sumkStoryId.campaignId,
            viewBannerId = data.sumkStoryId.bannerId,
            viewBannerLaunchId = data.sumkStoryId.launchId,
        )
        else -> Completable.error(IllegalStateException("Story id not found"))
    }

    private fun handleStoryActionError(
        e: Throwable
    ) = handleCommonErrorWithDefaults(e, false)

    private fun onStoryActionDone() {
        // do nothing
    }

    private fun showPreviousStory(
        storyPos: Int
    ) {
        // At position 0 there is no previous story, so the request is ignored.
        if (storyPos > 0) {
            scrollToPositionAction.accept(ScrollPosition(storyPos - 1, smooth = true))
        }
    }

    private fun showNextStory(
        storyPos: Int
    ) {
        val nextPosition = storyPos + 1
        // Moving past the last story closes the screen instead of scrolling. This reads
        // storiesState.value, so it expects a list to have been published.
        if (nextPosition < storiesState.value.size) {
            scrollToPositionAction.accept(ScrollPosition(nextPosition, smooth = true))
        } else {
            closeCommand.accept(Unit)
        }
    }

    private fun emitScrollCommand(
        position: Int
    ) {
        scrollCommand.accept(position)
    }

    private fun updatePageData(
        pageData: PageData
    ) {
        pageDataState.accept(pageData)
    }

    private fun selectStoryAt(
        position: Int
    ) {
        scrollToPositionAction.accept(ScrollPosition(position, smooth = true))
        // position is used as an index into the current list without a bounds check, so it must
        // lie within storiesState.value.
        currentStoryState.accept(storiesState.value[position])
    }

    private fun emitPageCommand(
        pagePosition: Int
    ) {
        showPageCommand.accept(pagePosition)
    }

    private fun emitCloseCommand(
        unit: Unit
    ) {
        closeCommand.accept(Unit)
    }

    private fun emitOpenLink(
        pageLink: PageLinkData
    ) {
        openLinkCommand.accept(pageLink.link)
    }

    private fun openPageLink(
        pageLink: PageLinkData
    ): Completable = when {
        // The regular path needs both storyId and pageId. Otherwise the sumk path needs both the
        // sumk id and sunkPageId. Any other combination fails and is handled by
        // handlePageLinkError.
        pageLink.storyId != null && pageLink.pageId != null -> {
            storiesRepository.markStoryPartViewed(pageLink.storyId, pageLink.pageId)
        }
        pageLink.sumkStoryId != null && pageLink.sunkPageId != null -> {
            storiesRepository.sendStoryAction(
                viewGroupId = pageLink.sumkStoryId.campaignId,
                viewBannerId = pageLink.sumkStoryId.bannerId,
                viewBannerLaunchId = pageLink.sumkStoryId.launchId,
                pageId = pageLink.sunkPageId
            )
        }
        else -> Completable.error(IllegalStateException("Story Id or Page Id not found"))
    }

    private fun handlePageLinkError(
        e: Throwable
    ) = handleCommonErrorWithDefaults(e)

    private fun onPageLinkDone() {
        // do nothing
    }

    private fun rateStoryRequest(
        storyRatingData: StoryRatingData
    ): Completable {
        return when {
            // like is nullable and is passed to the repository unchanged on both paths.
            storyRatingData.storyId != null -> storiesRepository.setStoryLiked(storyRatingData.storyId, like = storyRatingData.like)
            storyRatingData.sumkStoryId != null -> storiesRepository
                .saveStory(
                    viewGroupId = storyRatingData.sumkStoryId.campaignId,
                    viewBannerId = storyRatingData.sumkStoryId.bannerId,
                    viewBannerLaunchId = storyRatingData.sumkStoryId.launchId,
                    storyRatingData.like
                )
            else -> Completable.error(IllegalStateException("Story id not found"))
        }
    }

    private fun onRatingDone() {
        // do nothing
    }

    /**
     * smooth is false only for the first jump to the opening story. Previous, next and select
     * requests use true.
     */
    data class ScrollPosition(val position: Int, val smooth: Boolean)
    data class StoryRatingData(val storyId: Int?, val sumkStoryId: SumkId?, val like: Boolean?)
    data class PageLinkData(
        val storyId: Int?,
        val pageId: Int?,
        val sumkStoryId: SumkId?,
        val sunkPageId: String?,
        val link: String
    )
}
