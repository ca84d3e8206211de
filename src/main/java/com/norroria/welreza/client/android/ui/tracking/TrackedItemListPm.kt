/*
 * Turns the view's actions into states and commands for the tracked items list. Loading starts in
 * onCreate and again on each load or reload action: loadItems may first drop the cache, then
 * streams the recent items, and onItemsLoaded maps them into rows kept in allItems. showItems
 * builds the shown list as a stories row, then the header notification row, then the items. Search
 * only replaces trackedItemsState and leaves allItems alone, so a reset can restore the full list.
 * Selection lives in the shown rows; the group mode bar is recomputed after each change, and
 * archive, restore and delete each end by sending loadAction.
 */
package com.norroria.welreza.client.android.ui.tracking

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.ui.qr.nestedpm.createTrackedItemListQrCodePm
import com.norroria.welreza.client.android.ui.ralveno.RalveNoPm
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortSearchTrackedItemViewModelMapper
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemOnTrackedList
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ItemViewType
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.SelectableItemOnTrackedList
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.StoriesItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.SuggestionItem
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ViewStateType
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.data.provider.api.PollsApiImpl
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.ud.PollEntry
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.domain.usecase.auth.GetAndClearUserChangedFlag
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache
import ru.welreza.android.domain.usecase.ti.DeleteTrackedItems
import ru.welreza.android.domain.usecase.ti.GetExtraSymbolPosition
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItems
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItemArgs
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters
import ru.welreza.android.domain.usecase.ti.ValidateBarcode
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.domain.usecase.ud.NotificationStateModel.HeaderNotificationState
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService

/**
 * The tracked items list: loading, search, selection with group actions (archive, share, delete),
 * filters, polls and the nested sections (header, registration, stories, QR, RalveNo widget).
 *
 * @see TrackedItemListFragment
 */
@Suppress("LongParameterList", "TooManyFunctions", "UNUSED_PARAMETER")
class TrackedItemListPm(
    val ralveNoPm: RalveNoPm,
    storiesRepository: StoriesRepository,
    private val getRecentTrackedItems: GetRecentTrackedItems,
    private val shortTrackedItemViewModelMapper: ShortTrackedItemViewModelMapper,
    private val shortSearchTrackedItemViewModelMapper: ShortSearchTrackedItemViewModelMapper,
    private val archiveRepository: ArchiveRepository,
    private val updateTrackedItem: UpdateTrackedItem,
    private val deleteTrackedItems: DeleteTrackedItems,
    private val searchCachedTrackedItems: SearchCachedTrackedItems,
    private val clearTrackedItemCache: ClearTrackedItemCache,
    private val userTrackedItemsFilters: UserTrackedItemsFilters,
    private val notificationStateModel: NotificationStateModel,
    private val getExtraSymbolPosition: GetExtraSymbolPosition,
    private val validateBarcode: ValidateBarcode,
    private val pollsApiImpl: PollsApiImpl,
    private val networkStateManager: NetworkStateManager,
    private val getAndClearUserChangedFlag: GetAndClearUserChangedFlag,
    mobileAccountManager: MobileAccountManager,
    notificationEventsSourceContainer: NotificationEventsSourceContainer,
    analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository,
    getUserInfo: GetUserInfo,
    getCachedUser: GetCachedUser,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    hideTrackingService: HideTrackingService,
    qrWithoutSmsAvailabilityService: QrWithoutSmsAvailabilityService,
    mobileAdsFeatureInjector: MobileAdsFeatureInjector,
) : ScreenPresentationModel() {

    /** What the adapter reports when a row's check mark changes. */
    data class ChangedSelection(
        val barcode: String,
        val consolidatedBarcodes: List<String>,
        val isSelected: Boolean
    )

    /** The group mode bar: how many rows are selected and which group actions fit all of them. */
    data class GroupModeParams(
        val count: Int,
        val selectOnly: Boolean,
        val unselectOnly: Boolean,
        val allSelectable: Boolean,
        val allCancelable: Boolean
    )

    /** The characters of the search text, from [from] up to [to], that can't be part of a barcode. */
    data class HighlightRange(val from: Int, val to: Int)

    // Property initializers run in order, so the registration section must exist before the header
    // section reads its visibility stream on the next line.
    val registrationSection = createRegistrationSectionPm(analyticsManager, hideTrackingService, getCachedUser)
    // The header section gets a Boolean stream that is true while the registration section is
    // visible.
    val headerSection = createHeaderSectionPm(registrationSection.uiState.observable.map { it.isVisible })
    // showItems puts this section's last stories data into the first row of every full list, and
    // its pages action redraws that list.
    val storiesSection = attachStoriesSectionPm(ANALYTICS_LOCATION, analyticsManager, storiesRepository, settingsRepository)
    val qrCodeSection = createTrackedItemListQrCodePm(
        qrFeatureActivator,
        qrCodeGenerationService,
        secureDataRepository,
        getUserInfo,
        getCachedUser,
        settingsRepository,
        analyticsManager,
        networkStateManager,
        ANALYTICS_LOCATION
    )

    // Both this and reloadAction are merged in onCreate, so either one restarts loading in the
    // same way.
    val loadAction = Action<Unit>()
    val reloadAction = Action<Unit>()
    // Shows allItems again, dropping any search result on screen.
    val resetAction = Action<Unit>()
    val searchTextAction = Action<String>()
    // Despite its name, this carries a barcode that is checked, and the result lands in
    // isBarcodeValid.
    val clearSearchAction = Action<String>()
    val selectionChangedAction = Action<ChangedSelection>()
    val clearSelectionAction = Action<Unit>()
    val archiveAction = Action<Unit>()
    val unarchiveAction = Action<Unit>()
    val shareAction = Action<Unit>()
    val deleteAction = Action<Unit>()
    // A single barcode goes through the same delete confirmation as the selected rows.
    val barcodeClickAction = Action<String>()
    val ownerBarcodeAction = Action<String>()
    // Positions are debounced by SCROLL_DEBOUNCE_MS before scrollCommand is sent, and negative
    // positions are dropped.
    val scrollDebounceAction = Action<Int>()
    // The position is kept in savedScrollPosition and sent back once, after the next load shows
    // data.
    val scrollPositionAction = Action<Int>()
    val pushViewStateAction = Action<ViewStateType>()
    val dismissNotificationAction = Action<HeaderNotificationState>()
    val dismissHeaderAction = Action<Unit>()
    val pollProgressAction = Action<Boolean>()
    val pollUpdateAction = Action<Boolean>()
    val confirmPollAction = Action<Boolean>()
    // The score and the comment of a rejected poll.
    val rejectPollAction = Action<Pair<Float, String>>()

    val loadingState = State(false)
    // Starts true because there are no rows until the first load.
    val emptyState = State(true)
    val trackedItemsState = State<List<ItemOnTrackedList>>(emptyList())
    val groupModeState = State(GroupModeParams(0, false, false, false, false))
    val loadedFilters = State<List<String>>(emptyList())
    val filterIconState = State(R.drawable.ic_24_filter_deprecated)
    // Seeded with the network's availability when the model is built, then updated from the
    // network state stream.
    val onlineState = State(networkStateManager.isNetworkAvailable())
    // Has no value until requestPoll gets a poll, and the poll bindings ignore votes until then.
    val pollEntryState = State<PollEntry>()
    val viewState = State<ViewStateType>()

    // Carries only each selected row's own barcode; consolidated barcodes are not included, unlike
    // selectedBarcodes.
    val copyBarcodesCommand = Command<Array<String>>()
    val highlightRangeCommand = Command<HighlightRange>()
    val refreshDoneCommand = Command<Unit>()
    val pollEntryCommand = Command<PollEntry>()
    val dataReadyCommand = Command<Unit>()
    val scrollCommand = Command<Int>()
    val ownerBarcodeCommand = Command<String>()
    val concatAdapterCommand = Command<Unit>()

    /** Asks whether the chosen barcodes are to be deleted; the view answers true or false. */
    val dialogControl = dialogControl<Unit, Boolean>()
    val rpoErrorDialogAction = dialogControl<Pair<String, String>, Unit>()

    /** The whole list as last loaded, before any search narrows it. */
    private var allItems: List<ItemOnTrackedList> = emptyList()
    // Becomes true with the first data shown, so dataReadyCommand and the poll request happen once
    // per model.
    private var dataShown = false
    // -1 means that no position is waiting to be restored.
    private var savedScrollPosition = -1

    /** The header notification's row above the items, empty when the model picks none. */
    private var headerItems: List<ItemOnTrackedList> = emptyList()

    /** True while the view shows a poll's dialog. */
    private var pollInProgress = false

    /** Set by [clearSearchAction] at once, so the view can read it right after sending the barcode. */
    var isBarcodeValid: Boolean = false
        private set

    // Read from the header section's state at the moment of the call.
    val isSearchMode: Boolean
        get() = headerSection.searchModeState.value

    // True once the given state has received any value.
    fun hasPollEntry(state: State<PollEntry>): Boolean = state.hasValue()

    /** The filter screen was left without a choice: the list goes back to the unsearched items. */
    fun onSearchAborted() {
        // Goes through resetAction, so the full list is shown by the same subscription that
        // handles resets.
        acceptUnit(resetAction)
    }

    /** A filter named in the screen's arguments has no title of its own; the filter screen names it. */
    fun resolveFilterTitle(filterName: String): Int? = null

    // Runs during construction, after every property above is set; showItems later reads this
    // model's defaultWidgetData for the first row.
    init {
        ralveNoPm.attachToParent(this)
    }

    override fun onCreate() {
        super.onCreate()

        // startWith triggers the first load without any action. switchMap drops the stream of an
        // earlier load when a new one starts, so late data from that load can't overwrite newer
        // rows.
        subscribe(Observable.merge(loadAction.observable, reloadAction.observable)
            .startWith(Unit)
            .switchMap { loadItems() }) { onItemsLoaded(it) }

        // The same text sent twice in a row is searched only once.
        subscribe(searchTextAction.observable.distinctUntilChanged()) { onSearchText(it) }
        // Both redraw the full list, which also rebuilds the stories row from the latest stories
        // data.
        subscribe(Observable.merge(resetAction.observable, storiesSection.pagesAction.observable)) { showItems(allItems) }
        // The check runs at once on the action's thread, so the view can read isBarcodeValid right
        // after sending.
        subscribe(clearSearchAction.observable) { barcode ->
            val result = validateBarcode.createUseCase(barcode).execute() as ValidateBarcode.Result
            // The barcode counts as valid only if both its format and its check digit pass.
            isBarcodeValid = result.isFormatValid && result.isCheckDigitValid
        }

        subscribe(selectionChangedAction.observable) { change -> select(change) }
        subscribe(clearSelectionAction.observable) { setSelected { false } }
        // For example, with rows A and B selected and A consolidating C, the view gets [A, B].
        subscribe(shareAction.observable) {
            copyBarcodesCommand.accept(selectedItems().map { it.barcode }.toTypedArray())
        }
        // Errors are reported and turned into completion, so a failed archive does not end this
        // subscription; each value the archive call emits is followed by a reload.
        subscribe(archiveAction.observable.flatMapMaybe {
            archiveRepository.archiveParcels(selectedBarcodes()).toMaybe()
                .doOnError { handleCommonError(it, false) }.onErrorComplete()
        }) {
            acceptUnit(loadAction)
        }
        subscribe(unarchiveAction.observable) { restoreSelected() }
        // The barcodes are read from the rows selected when the action arrives.
        subscribe(deleteAction.observable.map { selectedBarcodes() }) { confirmDelete(it) }
        subscribe(barcodeClickAction.observable.map { listOf(it) }) { confirmDelete(it) }
        subscribe(ownerBarcodeAction.observable) { ownerBarcodeCommand.accept(it) }

        // For example, positions 3, 7 and 12 sent within 100 ms produce a single scroll to 12,
        // about 300 ms after the last one.
        subscribe(scrollDebounceAction.observable.debounce(SCROLL_DEBOUNCE_MS, TimeUnit.MILLISECONDS).filter { it >= 0 }) {
            scrollCommand.accept(it)
        }
        subscribe(scrollPositionAction.observable) { savedScrollPosition = it }
        subscribe(pushViewStateAction.observable) { viewState.accept(it) }

        // The chosen filters are stored first, so the icon is updated before the reload starts.
        subscribe(headerSection.filtersSelectedAction.observable) { filters ->
            loadedFilters.accept(filters)
            acceptUnit(loadAction)
        }
        // An empty filter list shows the plain icon; any chosen filter shows the selected one.
        subscribe(loadedFilters.observable) { filters ->
            filterIconState.accept(
                if (filters.isEmpty()) R.drawable.ic_24_filter_deprecated else R.drawable.ic_24_filter_selected_deprecated
            )
        }

        subscribe(dismissNotificationAction.observable) { notificationStateModel.dismissHeaderState(it) }
        // A state missing from HEADER_ROWS gives no header row. The list is redrawn from allItems,
        // so a search result on screen is replaced by the full list.
        subscribe(notificationStateModel.observeHeaderState()) { state ->
            headerItems = HEADER_ROWS[state]?.let { listOf(SuggestionItem(it)) }.orEmpty()
            showItems(allItems)
        }
        // Each network event makes the code read availability again instead of using the event's
        // own value.
        subscribe(networkStateManager.observeNetworkState().map { networkStateManager.isNetworkAvailable() }) {
            onlineState.accept(it)
        }
        bindPolls()
    }

    /** Another user's items are dropped from the cache before the list loads. */
    private fun loadItems(): Observable<NetworkData<List<TrackedItem>>> {
        // Set as soon as a load is triggered, before the cache clear or the query starts.
        loadingState.accept(true)
        // The flag is read and cleared in one call, so the cache is dropped at most once per user
        // change; a null result counts as no change. Errors while clearing are swallowed so that
        // loading still goes on.
        val clearCache = if (getAndClearUserChangedFlag.execute() == true) {
            // the cache's items are read once (the storage's query goes on emitting and never completes)
            clearTrackedItemCache.createObservable().take(1).ignoreElements().onErrorComplete()
        } else {
            Completable.complete()
        }
        // andThen subscribes to the recent items only after the cache step has completed.
        @Suppress("UNCHECKED_CAST")
        return clearCache.andThen(
            (getRecentTrackedItems.setArgs(GetRecentTrackedItems.Args(null)) as GetRecentTrackedItems)
                .createObservable() as Observable<NetworkData<List<TrackedItem>>>
        )
    }

    private fun onItemsLoaded(data: NetworkData<List<TrackedItem>>) {
        // A loading emission without data changes nothing, so the current rows and the spinner
        // stay as they are.
        if (data.status == NetworkData.Status.LOADING && data.data == null) return
        // Cached data that arrives while still loading is shown with the spinner on.
        loadingState.accept(data.status == NetworkData.Status.LOADING)
        // An error without data is reported and the current list is kept; an error that carries
        // data falls through and shows that data.
        if (data.status == NetworkData.Status.ERROR && data.data == null) {
            handleCommonError(data.error ?: IllegalStateException("Tracked items failed to load"), false)
            return
        }
        // Read before dataShown is set, so only the first emission shown counts as first.
        val firstData = !dataShown
        dataShown = true
        // Null data becomes an empty list.
        allItems = shortTrackedItemViewModelMapper.map(data.data.orEmpty())
        showItems(allItems)
        refreshDoneCommand.accept()
        if (firstData) {
            dataReadyCommand.accept()
            requestPoll()
        }
        // The saved position is used once and then cleared.
        if (savedScrollPosition >= 0) {
            scrollCommand.accept(savedScrollPosition)
            savedScrollPosition = -1
        }
        headerSection.emptyState.accept(allItems.isEmpty())
    }

    private fun showItems(items: List<ItemOnTrackedList>) {
        // The rows are ordered as the stories row, then the header rows, then the items.
        trackedItemsState.accept(listOf(StoriesItem(storiesSection.storiesState.valueOrNull?.data, ralveNoPm.defaultWidgetData)) + headerItems + items)
        // Only the items count, so a list with just the stories and header rows is still empty.
        emptyState.accept(items.isEmpty())
        // Group mode follows the rows now shown, so a reload that lacks the selected rows makes
        // the count shrink.
        updateGroupMode()
    }

    /**
     * A blank text shows the whole list. Characters that can't be part of a barcode are sent back
     * to the view to be cut off; otherwise the cached items are searched.
     */
    private fun onSearchText(text: String) {
        // Whitespace-only text counts as blank.
        if (text.isBlank()) {
            showItems(allItems)
            return
        }
        val extra = getExtraSymbolPosition.findExtraSymbolPosition(text)
        // Only a position inside the text counts. For example, position 5 in a 9-character text
        // sends HighlightRange(5, 9) and no search runs; a negative position goes on to the
        // search.
        if (extra >= 0 && extra < text.length) {
            highlightRangeCommand.accept(HighlightRange(extra, text.length))
            return
        }
        // Args must be set before createObservable. The result replaces the shown rows without a
        // stories row, and allItems is left unchanged.
        searchCachedTrackedItems.setArgs(SearchCachedTrackedItems.Args(text, false))
        subscribe(searchCachedTrackedItems.createObservable()) { result ->
            trackedItemsState.accept(shortSearchTrackedItemViewModelMapper.buildHighlightedModels(result.items, result.query))
        }
    }

    // Selection is read from the shown rows, so during a search it only covers the rows found.
    private fun selectableItems(): List<SelectableItemOnTrackedList> =
        trackedItemsState.value.filterIsInstance<SelectableItemOnTrackedList>()

    private fun selectedItems(): List<SelectableItemOnTrackedList> = selectableItems().filter { it.isSelected }

    /** A consolidated row stands for all its barcodes. */
    private fun selectedBarcodes(): List<String> =
        selectedItems().flatMap { listOf(it.barcode) + it.consolidatedBarcodes }.distinct()

    private fun select(change: ChangedSelection) {
        // For example, a change for A with consolidated B and C sets the same mark on rows A, B
        // and C and leaves every other row unchanged.
        val barcodes = setOf(change.barcode) + change.consolidatedBarcodes
        setSelected { item -> if (item.barcode in barcodes) change.isSelected else item.isSelected }
    }

    // Every selectable row is rebuilt with withSelected; other rows pass through as they are.
    private fun setSelected(selected: (SelectableItemOnTrackedList) -> Boolean) {
        trackedItemsState.accept(trackedItemsState.value.map { item ->
            if (item is SelectableItemOnTrackedList) item.withSelected(selected(item)) else item
        })
        updateGroupMode()
    }

    private fun updateGroupMode() {
        // all is true for an empty selection. With nothing selected the count is 0, selectOnly and
        // unselectOnly are false, and allSelectable and allCancelable are true.
        val selected = selectedItems()
        groupModeState.accept(
            GroupModeParams(
                count = selected.size,
                selectOnly = selected.isNotEmpty() && selected.none { it.isArchived },
                unselectOnly = selected.isNotEmpty() && selected.all { it.isRestorable() },
                allSelectable = selected.all { it.isSelectable },
                allCancelable = selected.all { it.isRemovable() }
            )
        )
    }

    /** The chosen items that the user archived are taken out of the archive, one update each. */
    private fun restoreSelected() {
        // The updates run one at a time in order. The first failure stops the rest and is
        // reported, and the reload comes only after all of them succeed; with no restorable rows,
        // it reloads at once.
        Observable.fromIterable(selectedItems().filter { it.isRestorable() }.map { it.barcode })
            .concatMapCompletable { barcode ->
                updateTrackedItem.setArgs(UpdateTrackedItemArgs(barcode, null, null, null, false, null))
                    .createObservable().ignoreElements()
            }
            .subscribe({ acceptUnit(loadAction) }, { handleCommonError(it, false) })
            .untilDestroy()
    }

    // An empty list opens no dialog.
    private fun confirmDelete(barcodes: List<String>) {
        if (barcodes.isEmpty()) return
        // Deletion runs only when the view answers true.
        dialogControl.showForResult(Unit)
            .subscribe { confirmed -> if (confirmed) delete(barcodes) }
            .untilDestroy()
    }

    private fun delete(barcodes: List<String>) {
        // On success the selection is cleared before the reload; on failure the error is reported
        // and the selection stays.
        deleteTrackedItems.setItems(barcodes).createObservable().ignoreElements()
            .subscribe({
                clearSelectionAction.accept(Unit)
                acceptUnit(loadAction)
            }, { handleCommonError(it, false) })
            .untilDestroy()
    }

    /**
     * A poll is asked for once, when the list is first shown online. The view shows its dialog; a top score
     * (or a confirmed mail poll) is sent as a vote, and every rating is sent with its comment.
     */
    private fun bindPolls() {
        // The view reports while a poll's dialog is open, and requestPoll skips while this is set.
        subscribe(pollProgressAction.observable) { pollInProgress = it }
        subscribe(dismissHeaderAction.observable) { pollInProgress = false }
        // Both actions send the vote only when their value is true and a poll has been received;
        // the result and any error of the call are ignored.
        subscribe(Observable.merge(pollUpdateAction.observable, confirmPollAction.observable).filter { it && pollEntryState.hasValue() }) {
            val poll = pollEntryState.value
            pollsApiImpl.submitPoll(poll.id.orEmpty(), poll.type?.name.orEmpty(), poll.subType.orEmpty())
                .subscribe({}, {})
                .untilDestroy()
        }
        // The rating goes with its score and comment only after a poll has been received, and its
        // outcome is ignored.
        subscribe(rejectPollAction.observable.filter { pollEntryState.hasValue() }) { (score, comment) ->
            val poll = pollEntryState.value
            pollsApiImpl.submitPollRating(poll.id.orEmpty(), poll.type?.name.orEmpty(), poll.subType.orEmpty(), score, comment, null, null)
                .subscribe({}, {})
                .untilDestroy()
        }
    }

    private fun requestPoll() {
        // Nothing is asked for while offline or while a poll's dialog is open.
        if (!onlineState.value || pollInProgress) return
        // Only the first poll emitted is taken.
        subscribe(pollsApiImpl.getPolls(true).take(1)) {
            pollEntryState.accept(it)
            pollEntryCommand.accept(it)
        }
    }

    companion object {
        /**
         * The location name given to the stories and QR sections.
         */
        private const val ANALYTICS_LOCATION = "Экран списка отправлений"
        private const val SCROLL_DEBOUNCE_MS = 300L

        /** The row that the adapter shows for each header notification (the poll asks for the app's rating). */
        private val HEADER_ROWS = mapOf(
            HeaderNotificationState.NEED_REGISTRATION to ItemViewType.NEED_REGISTER_SUGGESTION,
            HeaderNotificationState.REGISTRATION_1 to ItemViewType.REGISTER_SUGGESTION_1,
            HeaderNotificationState.REGISTRATION_2 to ItemViewType.REGISTER_SUGGESTION_2,
            HeaderNotificationState.REGISTRATION_3 to ItemViewType.REGISTER_SUGGESTION_3,
            HeaderNotificationState.ADD_EMAIL to ItemViewType.ADD_EMAIL_SUGGESTION,
            HeaderNotificationState.GOSPOCHTA_TO_ENABLE to ItemViewType.REGISTERED_MAIL_SUGGESTION,
            HeaderNotificationState.GOSPOCHTA_CONFIRMED to ItemViewType.REGISTERED_MAIL_CONFIRMED,
            HeaderNotificationState.TRACK_LIST_SUGGESTION to ItemViewType.TRACK_LIST_ACTIONS_SUGGESTION,
        )
    }
}
