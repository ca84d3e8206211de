/*
 * Drives a bonus-program screen: it loads the user's bonus profile, then pages through the bonus
 * history, and folds both into a single BonusScreenData state for the view. View inputs (screen
 * created, reload, load more history, activate, link and help clicks, back) are Actions, and
 * onCreate wires each one into an Rx chain. Results land in State fields that the builder methods
 * read. The order is screen created, then reload, then a profile load, then the first history
 * page, and each later page continues from the stored offset. Dialogs and navigation leave through
 * Commands, and analytics events are tracked alongside the clicks.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel.BonusLevelScreen.Companion.BonusLevelScreenData
import com.norroria.welreza.client.android.ui.sendpackage.base.ScreenPresentationModel
import com.norroria.welreza.client.android.ui.sendpackage.base.throttleClicks
import bonusadapter.BonusAdapterItems
import bonusadapter.LevelConditionsData
import bonusadapter.ActivationData
import bonusadapter.SummaryData
import api.UserDeviceApi
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.widget.dialogControl
import repository.ProfileRepository
import network.NetworkStateManager
import resources.StringProvider
import ru.welreza.android.domain.exception.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.HistoryItem

class BonusPm(
    private val profileRepository: ProfileRepository,
    private val networkStateManager: NetworkStateManager,
    private val userDeviceApi: UserDeviceApi,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    private val backAction = Action<Unit>()
    private val bonusProfile = State<BonusProfileEntity>()
    /**
     * Gates the screen-opened analytics event, which is sent only while this reads true and flips
     * it to false.
     */
    private val isFirstScreenOpeningState by stateProperty(true)
    private val bonusHistory = State<List<HistoryItem>>()
    private val bonusScreenData = State<BonusScreenData>()
    /**
     * Offset and limit for the next history page; it starts at 0 with the default limit of 20 and
     * moves forward after each page loads.
     */
    private val pagingRequest = State(PagingRequestData(offset = 0))
    /**
     * In-progress flags: the reload and activation chains read these to drop taps that arrive
     * while a request is still running.
     */
    private val activationInProgress = State<Boolean>()
    private val profileInProgress = State<Boolean>()
    /**
     * True while more history remains according to totalCount; the history loader also filters on
     * it, so once it turns false no further page is requested.
     */
    private val historyFooterVisible = State(true)

    private val reloadAction = Action<Unit>()
    private val loadBonusHistoryAction = Action<Unit>()
    private val screenCreatedAction = Action<Unit>()
    private val onBonusRulesLinkClickAction = Action<Unit>()
    private val activateBonusProgramAction = Action<Unit>()
    private val onBonusHelpClickAction = Action<Unit>()
    private val onAboutBonusLevelsClickAction = Action<Unit>()
    private val onPdfLinkClickAction = Action<String>()

    val helpDialogEvents = Command<Unit>()
    val aboutBonusLevelsScreenData =
        Command<BonusLevelScreenData>()
    val rulesLinkUrl = Command<String>()
    val pdfUrl = Command<String>()
    val backNavigation = Command<Unit>()
    val historyReset = Command<Unit>()
    val messageDialog = dialogControl<AlertData, Unit>()

    override fun onCreate() {
        super.onCreate()

        // resetPagingState runs before reloadAction is emitted, so it has finished before the
        // profile load that later starts history paging.
        subscribeTo(screenCreatedAction.observable) {
            resetPagingState()
            emitAction(reloadAction)
        }

        // startWith(false) lets the very first reload pass before profileInProgress has any value;
        // after that, reloads that arrive during a profile load are dropped. retry() resubscribes
        // after an error, which handleError has already shown, so later reloads still work.
        subscribeTo(
            reloadAction.observable
                // skip reload requests while the profile is still loading
                .withLatestFrom(
                    profileInProgress.observable.startWith(false),
                    BiFunction<Unit, Boolean, Pair<Unit, Boolean>> { item, inProgress -> Pair(item, inProgress) }
                )
                .filter { (_, profileLoading) -> !profileLoading }
                .map { (reloadRequest, _) -> reloadRequest }
                .doOnNext {
                    // Offline requests show the error state here and are then dropped by the next
                    // filter.
                    if (!networkStateManager.isOnline) {
                        showErrorState()
                    }
                }
                .filter { networkStateManager.isOnline }
                .flatMapSingle {
                    // The flag goes true on subscribe and false in doFinally, so it clears on both
                    // success and error; the true value also triggers the FIRST_LOADING rebuild
                    // further down.
                    profileRepository.getBonusProfile()
                        .doOnSubscribe { profileInProgress.consumer.accept(true) }
                        .doFinally { profileInProgress.consumer.accept(false) }
                }
                .doOnError { handleError(it) }
                .retry()
        ) { profileData ->
            bonusProfile.emitValue(profileData)
            // History loading is triggered only by a successful profile load, so every reload also
            // fetches a history page.
            emitAction(loadBonusHistoryAction)
        }

        // Each request reads pagingRequest at that moment and is skipped when offline or when
        // historyFooterVisible is false; retry() keeps the chain alive after an error.
        subscribeTo(
            loadBonusHistoryAction.observable
                .doOnNext {
                    if (!networkStateManager.isOnline) {
                        showErrorState()
                    }
                }
                .filter { networkStateManager.isOnline }
                .filter { historyFooterVisible.value }
                .map { pagingRequest.value }
                .flatMapSingle {
                    profileRepository.getBonusHistory(it.offset, it.limit)
                }
                .doOnError { handleError(it) }
                .retry()
        ) { history ->
            historyReset.emit()
            // The next offset is the page offset plus its item count; for example offset 20 with
            // 15 items gives 35, and with a totalCount of 40 the footer stays visible because 35 <
            // 40.
            pagingRequest.emitValue(PagingRequestData(offset = history.offset + history.items.size))
            historyFooterVisible.emitValue(pagingRequest.value.offset < history.totalCount)
            // A page at offset 0 replaces the list. Later pages are appended to a copy of the
            // current list, and valueOrNull starts an empty list when nothing is held yet.
            if (history.offset == 0) {
                bonusHistory.emitValue(history.items)
            } else {
                val bonusHistoryList: MutableList<HistoryItem> = bonusHistory.valueOrNull?.toMutableList()
                    ?: mutableListOf()
                bonusHistoryList.addAll(history.items)
                bonusHistory.emitValue(bonusHistoryList)
            }
        }

        // The rules link resolves to a URL from a string resource and is not throttled, unlike the
        // help, levels and PDF clicks.
        onBonusRulesLinkClickAction.observable
            .map { stringProvider.getString(R.string.bonus_agreement_pdf_url) }
            .bindTo(rulesLinkUrl)

        // When offline, activation reports a ConnectionException through handleError instead of
        // the error state. Otherwise it drops taps while an activation is running and passes each
        // result to saveActivationResult.
        subscribeTo(
            activateBonusProgramAction.observable
                .doOnNext {
                    if (!networkStateManager.isOnline) {
                        handleError(ConnectionException())
                    }
                }
                .filter { networkStateManager.isOnline }
                // skip activation requests while an activation is in progress
                .withLatestFrom(
                    activationInProgress.observable.startWith(false),
                    BiFunction<Unit, Boolean, Pair<Unit, Boolean>> { item, inProgress -> Pair(item, inProgress) }
                )
                .filter { (_, activating) -> !activating }
                .map { (activationRequest, _) -> activationRequest }
                .flatMapSingle {
                    // Same flag handling as the profile load: true on subscribe and cleared in
                    // doFinally on success or error.
                    profileRepository.activateBonusProgram()
                        .doOnSubscribe { activationInProgress.consumer.accept(true) }
                        .doFinally { activationInProgress.consumer.accept(false) }
                }
                .doOnError { handleError(it) }
                .retry()
        ) {
            userDeviceApi.saveActivationResult(it)
        }

        onBonusHelpClickAction.observable.throttleClicks().bindTo(helpDialogEvents)
        // The level screen data is built from the profile held in state at click time.
        onAboutBonusLevelsClickAction.observable.throttleClicks()
            .map {
                BonusLevelScreenData(
                    bonusProfile.value.program,
                    bonusProfile.value.promotion
                )
            }
            .bindTo(aboutBonusLevelsScreenData)
        onPdfLinkClickAction.observable.throttleClicks().bindTo(pdfUrl)

        backAction.observable.bindTo(backNavigation)

        // combineLatest emits only once both profile and history have a value, then again on each
        // change to either, and each time rebuilds the screen in PAGINATION mode.
        subscribeTo(
            Observable.combineLatest(
                bonusProfile.observable,
                bonusHistory.observable,
                BiFunction { profile: BonusProfileEntity, historyList: List<HistoryItem> -> profile to historyList }
            )
        ) {
            bonusScreenData.emitValue(buildScreenData(LoadingState.PAGINATION))
        }

        // Each start of a profile load rebuilds the screen in FIRST_LOADING mode, so the history
        // section shows only the loading item.
        subscribeTo(profileInProgress.observable.filter { it }) {
            bonusScreenData.emitValue(buildScreenData(LoadingState.FIRST_LOADING))
        }

        // Emitted after every subscription above exists, so the screen-created chain receives it.
        emitAction(screenCreatedAction)

        subscribeForAnalytics()
    }

    private fun resetPagingState() {
        pagingRequest.m()
        historyFooterVisible.m()
    }

    /**
     * Clears the history list through historyReset, switches the history section to the ERROR
     * item, and shows the error dialog.
     */
    private fun showErrorState() {
        historyReset.emit()
        bonusScreenData.emitValue(buildScreenData(LoadingState.ERROR))
        messageDialog.show(
            AlertData(
                title = stringProvider.getString(R.string.bonus_error_dialog_title),
                message = stringProvider.getString(R.string.bonus_error_dialog_message),
                positiveButtonTitle = stringProvider.getString(R.string.clear)
            )
        )
    }

    /**
     * The click subscriptions here are separate from the work chains, so a tap is tracked even
     * when a filter later drops it; an activation tap while offline is still tracked, for example.
     */
    private fun subscribeForAnalytics() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.trackEvent(
                screenName = SCREEN_LABEL,
                elementName = ELEMENT_LABEL_AUTO,
                meaningParameter = SCREEN_OPENED_MEANING_PARAMETER
            )
            isFirstScreenOpeningState.emitValue(false)
        }

        subscribeTo(onBonusRulesLinkClickAction.observable) {
            analyticsManager.trackEvent(
                screenName = SCREEN_LABEL,
                elementName = BONUS_RULES_LINK,
                meaningParameter = GENERAL_MEANING_PARAMETER
            )
        }

        subscribeTo(activateBonusProgramAction.observable) {
           analyticsManager.trackEvent(
                screenName = SCREEN_LABEL,
                elementName = AGREE_BUTTON_IN_PROMO,
                meaningParameter = GENERAL_MEANING_PARAMETER
            )
        }
    }

    /**
     * Always true outside PAGINATION. In PAGINATION it is true only while the next offset is below
     * BONUS_HISTORY_FOR_LOAD_COUNT, so offset 15 gives true and offset 20 gives false.
     */
    private fun hasMorePages(loadingState: LoadingState) =
        loadingState != LoadingState.PAGINATION ||
            pagingRequest.value.offset < BONUS_HISTORY_FOR_LOAD_COUNT

    /**
     * Builds the mixed item list for the history adapter. PAGINATION gives the empty-history
     * string when the list is empty, otherwise the header, the items and a loading footer carrying
     * historyFooterVisible. FIRST_LOADING gives only the footer item, and ERROR gives only the
     * error string.
     */
    private fun buildAdapterData(loadingState: LoadingState): List<Any> {
        val data = mutableListOf<Any>()
        when (loadingState) {
            LoadingState.PAGINATION -> {
                if (bonusHistory.value.isEmpty()) {
                    data.add(stringProvider.getString(R.string.empty_bonus_history))
                } else {
                    data.add(bonusProfile.value.historyHeader)
                    data.addAll(bonusHistory.value)
                    data.add(BonusAdapterItems.HistoryLoadingItem(historyFooterVisible.value))
                }
            }
            LoadingState.FIRST_LOADING -> {
                data.add(BonusAdapterItems.HistoryLoadingItem(historyFooterVisible.value))
            }
            LoadingState.ERROR -> {
                data.add(stringProvider.getString(R.string.bonus_error_item_for_adapter))
            }
        }
        return data
    }

    /**
     * Null until a profile has been loaded; otherwise it copies state, points and level id from
     * the program, plus the promotion.
     */
    private fun buildLevelConditionsData(): LevelConditionsData? {
        return bonusProfile.valueOrNull?.let { bonusProgramData->
            LevelConditionsData(
                bonusState = bonusProgramData.program.state,
                currentLoyaltyPoints = bonusProgramData.program.points,
                currentLoyaltyLevelId = bonusProgramData.program.loyalty!!.levelId,
                promotionInfo = bonusProgramData.promotion
            )
        }
    }

    /**
     * The activation block is built only when the program state is ZOMBIE, with agreeWithAgreement
     * set to false; in every other state, and before a profile is loaded, it is null.
     */
    private fun buildActivationData(): ActivationData? =
        if (bonusProfile.valueOrNull?.program?.state === BonusProgramState.ZOMBIE) {
            ActivationData(agreeWithAgreement = false)
        } else {
            null
        }

    /**
     * Always built; each field stays null until the profile and the nested value it reads are
     * present.
     */
    private fun buildSummaryData(): SummaryData =
        SummaryData(
            userName = bonusProfile.valueOrNull?.program?.loyalty?.levelName,
            totalLoyaltyPoints = bonusProfile.valueOrNull?.program?.points,
            totalPromotionPoints = bonusProfile.valueOrNull?.summary?.points,
            predictedBonusBurn = bonusProfile.valueOrNull?.program?.burn
        )

    /**
     * The footer flag here comes from hasMorePages, not from historyFooterVisible, which only
     * feeds the loading item inside the history list.
     */
    private fun buildScreenData(loadingState: LoadingState): BonusScreenData =
        BonusScreenData(
            bonusSummaryAdapterData = buildSummaryData(),
            bonusProgramActivationAdapterData = buildActivationData(),
            bonusLevelConditionsAdapterData = buildLevelConditionsData(),
            bonusHistoryAdapterData = buildAdapterData(loadingState),
            isBonusHistoryFooterVisible = hasMorePages(loadingState)
        )

    /**
     * A MobileApiException with code 3200 gets its own unavailable/try-again dialog; every other
     * error goes to showError.
     */
    private fun handleError(error: Throwable) {
        if (error is MobileApiException && error.code == 3200) {
            errorDialog().show(
                Pair(
                    stringProvider.getString(R.string.user_profile_bonus_service_unavailable_error),
                    stringProvider.getString(R.string.user_profile_bonus_try_again)
                )
            )
        } else {
            showError(error)
        }
    }

    /**
     * Accessors that hand the view the Actions it emits into and the States it observes.
     */
    fun aboutBonusLevelsClickAction() = onAboutBonusLevelsClickAction

    fun bonusRulesLinkClickAction() = onBonusRulesLinkClickAction

    fun loadHistoryAction() = loadBonusHistoryAction

    fun onPdfLinkClickAction() = onPdfLinkClickAction

    fun onHelpClickAction() = onBonusHelpClickAction

    fun activateBonusProgramAction() = activateBonusProgramAction

    override fun backAction() = backAction

    fun screenCreatedAction() = screenCreatedAction

    fun activationInProgress() = activationInProgress

    fun bonusScreenData(): State<BonusScreenData> = bonusScreenData

    /**
     * The default limit of 20 is declared separately from BONUS_HISTORY_FOR_LOAD_COUNT, even
     * though the two values are equal.
     */
    data class PagingRequestData(
        val offset: Int,
        val limit: Int = 20
    )

    data class BonusScreenData(
        val bonusSummaryAdapterData: SummaryData?,
        val bonusProgramActivationAdapterData: ActivationData?,
        val bonusLevelConditionsAdapterData: LevelConditionsData?,
        val bonusHistoryAdapterData: List<Any>,
        val isBonusHistoryFooterVisible: Boolean
    )

    /**
     * Selects which history section buildAdapterData produces and whether hasMorePages checks the
     * offset.
     */
    enum class LoadingState {
        ERROR,
        FIRST_LOADING,
        PAGINATION
    }

    /**
     * BONUS_HISTORY_FOR_LOAD_COUNT is the offset bound used in hasMorePages; the other constants
     * are the screen, element and meaning labels passed to trackEvent.
     */
    companion object {
        private const val BONUS_HISTORY_FOR_LOAD_COUNT = 20
        private const val ELEMENT_LABEL_AUTO = "self"
        private const val SCREEN_OPENED_MEANING_PARAMETER = "открытие_экрана"
        private const val GENERAL_MEANING_PARAMETER = "тап"
        private const val BONUS_RULES_LINK = "ссылка в приветственном тексте c условиями бонусной программы"
        private const val AGREE_BUTTON_IN_PROMO = "кнопка \"Соглашаюсь\" в приветственном тексте"
        private const val SCREEN_LABEL = "Экран с информацией и историей по бонусной программе"
    }
}
