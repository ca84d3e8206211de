/*
 * Runs a search screen for codes: typed text is debounced and sent to the repository page by page,
 * and previously fetched codes are shown as history. One chain in performCreate feeds
 * searchResultsState, using pageCounterState to choose between replacing and appending, and
 * hasMorePagesState to stop paging. The history list is hidden while text is entered. Both chains
 * route failures to handleError and resubscribe through retry, so one error does not end the
 * screen's updates.
 */
package com.norroria.welreza.client.android.ui.sendforeign.tnvadcode

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate.TnVadCodeBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate.TnVadCodeSearchViewHolderDelegate

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl

import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TnVadCodeRepository
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.entities.tnvadcode.TnVadCodeHistory
import ru.welreza.entities.tnvadcode.TnVadCodeSearch
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * tnVadCodeType is passed into every repository call through tnVadCodeTypeState, and
 * selectedTnvadCode is pushed into the input on create so the first search runs at once.
 */
class TnVadCodeSearchPm(
    tnVadCodeType: Int,
    private val selectedTnvadCode: String,
    private val tnVadCodeRepository: TnVadCodeRepository,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val networkStateManager: NetworkStateManager,
    private val appSchedulers: AppSchedulers,
) : ScreenPresentationModel() {

    val searchInput = inputControl()
    val searchResultClickAction = Action<String>()
    val historyItemClickAction = Action<String>()
    override val defaultAction = Action<Unit>()

    companion object {
        // Serves as both the request size and the test for more data: a page with exactly this
        // many items means another page may follow.
        private const val SEARCH_RESULTS_PAGE_SIZE = 20
        // Queries shorter than this get an empty list locally, without a request, and never change
        // the paging state.
        private const val MIN_SEARCH_QUERY_LENGTH = 3
        private const val SEARCH_DEBOUNCE_MILLIS = 300L
        private const val ERROR_CODE_TN_VAD_SERVICE_UNAVAILABLE = 6200
    }

    /**
     * Repeats the search with the current text without resetting the page counter, so after a full
     * page it fetches and appends the next page.
     */
    val searchTextAction = Action<Unit>()
    private val loadHistoryAction = Action<Unit>()

    /**
     * Flag that keeps the screen-opening event to one report; it is set to false right after that
     * report.
     */
    private val isFirstScreenOpeningState by savedState(true)

    private val tnVadCodeTypeState = State(tnVadCodeType)

    /**
     * Zero-based page index sent to the repository; zero means the next result replaces the list
     * rather than extending it.
     */
    private val pageCounterState = State(0)
    private val hasMorePagesState = State(true)

    /**
     * The banner data is true only while the input is empty.
     */
    val bannerState =
        searchInput.text.observable.toState { searchText ->
            TnVadCodeBannerViewHolderDelegate.Data(searchText.isEmpty())
        }

    val searchResultsState: State<List<TnVadCodeSearchViewHolderDelegate.Data>?> = State()

    /**
     * Each history request first checks the network; when it is offline, a connection error is
     * reported and the event is dropped, so no request is made. retry resubscribes after a
     * failure, so a later loadHistoryAction still works.
     */
    private val historyState =
        loadHistoryAction.observable
            .doOnNext {
                if (!networkStateManager.isNetworkAvailable()) {
                    handleError(ConnectionException())
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .flatMapSingle { tnVadCodeRepository.fetchVadCode(tnVadCodeTypeState.value) }
            .map { it.filterNotNull() }
            .doOnError { error -> handleError(error) }
            .retry()
            .toState { it }

    data class TnVadCodeHistorySectionData(
        val headerText: String?,
        val tnVadCodeHistoryList: List<TnVadCodeHistory>
    )

    /**
     * The history is shown with a header only when it is non-empty and the input is empty; typing
     * any text yields an empty list, which hides the section.
     */
    val historySection =
        Observable.combineLatest<List<TnVadCodeHistory>, String, Pair<List<TnVadCodeHistory>, String>>(
            historyState.observable,
            searchInput.text.observable
        ) { historyList, searchText ->
            historyList to searchText
        }
            .toState { (history, searchText) ->
                val shouldShowHeader = history.isNotEmpty() && searchText.isEmpty()
                if (shouldShowHeader) {
                    TnVadCodeHistorySectionData(
                        headerText = stringProvider.getString(R.string.tn_vad_code_history_header),
                        tnVadCodeHistoryList = history
                    )
                } else {
                    TnVadCodeHistorySectionData(headerText = null, tnVadCodeHistoryList = emptyList())
                }
            }

    /**
     * The spinner shows only after at least one full page and while more pages are expected. With
     * page 1 and hasMore true it is visible; a short page sets hasMore to false and hides it.
     */
    val paginationProgressState =
        Observable.combineLatest<Int, Boolean, Pair<Int, Boolean>>(
            pageCounterState.observable,
            hasMorePagesState.observable
        ) { page, hasMorePages ->
            page to hasMorePages
        }
            .map { (page, hasMorePages) -> page > 0 && hasMorePages }
            .distinctUntilChanged()
            .toState { isVisible ->
                PaginationProgressBarViewHolderDelegate.ProgressBarData(isVisible)
            }

    /**
     * Throttled so that repeated taps produce a single clear command.
     */
    val clearCommand = defaultAction.observable.throttleFirstMillis().toCommand()

    /**
     * Both kinds of click give the same selection command carrying the tapped code.
     */
    val itemSelectedCommand =
        Observable.merge(
            searchResultClickAction.observable.throttleFirstMillis(),
            historyItemClickAction.observable.throttleFirstMillis()
        ).toCommand()

    val dialogControl = dialogControl<AlertData, Unit>()

    override fun performCreate() {
        super.performCreate()

        // Explicit search requests and debounced text changes share one chain. The
        // hasMorePagesState filter drops explicit requests once the last page has arrived, while
        // new text resets that flag first.
        val searchResultObservable = Observable.merge(
            searchTextAction.observable.map { searchInput.text.value },
            searchInput.textChanges
                .observable
                .debounce(
                    SEARCH_DEBOUNCE_MILLIS,
                    TimeUnit.MILLISECONDS,
                    appSchedulers.singleScheduler()
                )
                // A new query starts paging from the first page again
                .doOnNext {
                    // Resetting before the filter below lets a new query through even after an
                    // earlier query ran out of pages.
                    pageCounterState.acceptValue(0)
                    hasMorePagesState.acceptValue(true)
                }
        )
            .filter { hasMorePagesState.value }
            .doOnNext { searchText ->
                if (!networkStateManager.isNetworkAvailable()) {
                    handleError(ConnectionException())
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .switchMapSingle { searchText ->
                if (searchInput.text.value.length >= MIN_SEARCH_QUERY_LENGTH) {
                    // switchMapSingle drops the result of an older request when a newer query
                    // arrives, so stale pages never reach the list.
                    tnVadCodeRepository.fetchVadCodeByTn(
                        searchText,
                        tnVadCodeTypeState.value,
                        pageCounterState.value,
                        SEARCH_RESULTS_PAGE_SIZE
                    )
                } else {
                    // An empty list on page zero clears earlier results when the query gets too
                    // short.
                    Single.just(emptyList())
                }
            }
            .doOnNext { loadedPage ->
                if (loadedPage.isEmpty() &&
                    pageCounterState.value == 0 &&
                    searchInput.text.value.length >= MIN_SEARCH_QUERY_LENGTH
                ) {
                    // The not-found message appears only for a first page that is empty and a
                    // query long enough to have been sent.
                    searchInput.error.acceptValue(
                        stringProvider.getString(R.string.tn_vad_code_empty_search_result_error)
                    )
                } else {
                    // An empty string clears any earlier error on the input.
                    searchInput.error.acceptValue("")
                }
            }
            .map { loadedPage ->
                loadedPage.map { tnVadCodeSearch ->
                    TnVadCodeSearchViewHolderDelegate.Data(
                        tnVadCodeSearch.code,
                        tnVadCodeSearch.name,
                        searchInput.text.value
                    )
                }
            }
            .doOnError { error -> handleError(error) }
            .retry()

        // Example: with a query of four or more letters, page 0 returns 20 items, which replace
        // the list, and the counter moves to 1. The next searchTextAction returns 7 items, giving
        // 27 in total, and paging stops.
        untilDestroy(searchResultObservable) { loadedPage ->
            if (pageCounterState.value == 0) {
                searchResultsState.acceptValue(loadedPage)
            } else {
                // Copies the current list, or starts an empty one if none was set, so the appended
                // result is emitted as a new value.
                val results = searchResultsState.valueOrNull?.toMutableList()
                    ?: mutableListOf()
                results.addAll(loadedPage)
                searchResultsState.acceptValue(results)
            }

            // Short queries leave the paging state unchanged, since they never reached the
            // repository.
            if (searchInput.text.value.length >= MIN_SEARCH_QUERY_LENGTH) {
                if (loadedPage.size == SEARCH_RESULTS_PAGE_SIZE) {
                    pageCounterState.acceptValue(pageCounterState.value + 1)
                } else {
                    hasMorePagesState.acceptValue(false)
                }
            }
        }

        setupActionTracking()
        // Runs after the subscription above so this initial text passes through the search chain.
        acceptValue(searchInput.textChanges, selectedTnvadCode)
        // History is requested once on create, after the search is set up.
        acceptUnit(loadHistoryAction)
    }

    private fun setupActionTracking() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "Экран поиска кода ТН ВЭД",
                "self",
                "открытие_экрана"
            )
            isFirstScreenOpeningState.acceptValue(false)
        }

        // Uses the same throttling as the selection command, so each reported tap matches one
        // emitted selection.
        untilDestroy(searchResultClickAction.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(
                "Экран поиска кода ТН ВЭД",
                "элемент списка результатов поиска",
                "тап"
            )
        }
        untilDestroy(historyItemClickAction.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(
                "Экран поиска кода ТН ВЭД",
                "элемент списка истории кодов ТН ВЭД",
                "тап"
            )
        }
    }

    /**
     * Only the service-unavailable API code gets its own dialog; every other error, including
     * connection errors, goes to the common handler.
     */
    private fun handleError(e: Throwable) {
        if (e is MobileApiException) {
            if (e.code == ERROR_CODE_TN_VAD_SERVICE_UNAVAILABLE) {
                untilDestroy(
                    dialogControl.showForResult(
                        AlertData(
                            stringProvider.getString(R.string.tn_vad_code_service_unavailable_error_title),
                            stringProvider.getString(R.string.tn_vad_code_service_unavailable_error_message),
                            stringProvider.getString(R.string.clear)
                        )
                    )
                ) {
                    // Once the dialog returns a result, the clear command is sent, the same as a
                    // defaultAction tap would send.
                    acceptUnit(clearCommand)
                }
            } else {
                handleCommonErrorWithDefaults(e)
            }
        } else {
            handleCommonErrorWithDefaults(e)
        }
    }
}
