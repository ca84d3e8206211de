/*
 * Presentation model for a bonus-program screen that merges the cached user, the bonus profile,
 * paged bonus history and the C2C professional sub-model into one `BonusScreenData` stream for the
 * view. `performCreate` subscribes its listeners first and only then fires `refreshUserAction` and
 * `loadTariffsAction`; `performBind` fires `userInfoAction` each time the view binds. Loading a
 * user either emits a fixed placeholder screen (program `DISABLED`) or resets paging and requests
 * the bonus profile. Each loaded profile triggers a history page request. A `combineLatest` over
 * profile, history, user and C2C data rebuilds the screen on every change. Activation, address
 * updates and analytics taps run as separate throttled action streams.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel.BonusLevelScreen
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusLevelConditionsData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusProgramActivationData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.BonusSummaryData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.C2CProfViewHolderDelegate
import com.norroria.welreza.client.android.ui.c2cprof.MyBonusC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createMyBonusPm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.EnumSet

import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress

import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.ud.BonusHistory
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.C2CProfTariffEntity
import ru.welreza.entities.ud.UserInfoEntity
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Holds the screen state in rxpm `State`s written through `acceptValue`. Every network stream is
 * paired with `doOnError` plus `retry()`, so a failed request shows its dialog and the action
 * keeps accepting new events instead of terminating.
 */
class MyBonusPm(
    private val profileRepository: ProfileRepository,
    private val cachedUser: GetCachedUser,
    private val updateUserInfo: UpdateUserInfo,
    private val networkStateManager: NetworkStateManager,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository,
    c2CProfService: C2CProfService,
) : ScreenPresentationModel() {

    /**
     * Private trigger fired from `onUserInfoLoaded` after paging has been reset, and handled by
     * `bindGetUserBonusProfileAction`.
     */
    private val getUserBonusProfileAction = handledBy(Action<Unit>()) { bindGetUserBonusProfileAction(it) }
    /**
     * Sole input of `screenDataState`. `onCombinedState`, `onLoadingFirstPage`, `showLoadError`
     * and the disabled branch of `onUserInfoLoaded` all push complete screens here, so the most
     * recent push wins.
     */
    private val screenDataAction = Action<BonusScreenData>()
    private val refreshUserAction = Action<Unit>()
    /**
     * Requests the page at `pagingRequestState`; fired after each bonus profile load and
     * presumably by the view when scrolling to the footer.
     */
    val bonusHistoryAction = handledBy(Action<Unit>()) { bindBonusHistoryAction(it) }
    val userInfoAction = handledBy(Action<Unit>()) { bindUserInfoAction(it) }
    val bonusLevelAction = Action<Unit>()
    val bonusLevelScreenAction = Action<Unit>()
    val bonusLevelTariffAction = Action<Unit>()
    val addAddressAction = Action<Unit>()
    val addressSuggestionAction = Action<String>()
    /**
     * Throttled and forwarded to the private activation action so the network check and progress
     * gating live in one place.
     */
    val agreeAction = handledBy(Action<Unit>()) { bindAgreeAction(it) }
    private val activateBonusProgramAction = handledBy(Action<Unit>()) { bindActivateBonusProgramAction(it) }
    val openRulesAction = Action<Unit>()
    override val defaultAction = Action<Unit>()
    private val loadTariffsAction = Action<Unit>()
    private val bonusProfileState = State<BonusProfileEntity>()
    /**
     * Saved state, so the screen-open analytics event in `bindScreenEvents` is reported only once
     * even if the model is recreated.
     */
    private val isFirstScreenOpeningState by savedState(true)
    private val bonusHistoryState = State<List<Any>>()
    /**
     * Passes each emitted `BonusScreenData` through unchanged; the state exists so the view can
     * observe the latest full screen.
     */
    val screenDataState = screenDataAction
        .observable
        .toState { identityScreenData(it) }
    val bonusProgramActivationState = State<Boolean>()

    /**
     * Starts at offset 0 and moves forward by the size of each received page; reset by
     * `clearPagination`.
     */
    private val pagingRequestState = State(PagingRequestData(0))
    /**
     * Driven by `bindProgress` in `fetchBonusProfile`, so it is true only while a bonus profile
     * request runs; this also gates duplicate profile requests.
     */
    private val progressState = State<Boolean>()
    private val hasMoreHistoryState = State(true)
    /**
     * Each refresh reads the cached user again. Errors show a dialog and `retry()` resubscribes,
     * so later refreshes still work.
     */
    private val userInfoState = refreshUserAction
        .observable
        .flatMap { fetchCachedUser() }
        .doOnError { handleError(it) }
        .retry()
        .toState { it }
    private val tariffsState = loadTariffsAction
        .observable
        .flatMap { fetchTariffs() }
        .toState { it }
    /**
     * Recomputed whenever tariffs arrive; read by `createLevelConditions`, which falls back to 10
     * until a value exists.
     */
    private val bonusLevelLimitState = tariffsState
        .observable
        .toState { findPlatinumTariffLimit(it) }
    val bonusLevelTariffCommand = bonusLevelTariffAction
        .observable
        .throttleClicks()
        .toCommand()
    val showBonusLevelCommand = bonusLevelAction
        .observable
        .throttleClicks()
        .toCommand()
    /**
     * Reads `bonusProfileState.value` at click time, so it relies on a profile having been loaded
     * before the level screen can be opened.
     */
    val bonusLevelScreenCommand = bonusLevelScreenAction
        .observable
        .throttleClicks()
        .toCommand { createBonusLevelScreenData() }
    val rulesUrlCommand = openRulesAction
        .observable
        .throttleClicks()
        .toCommand { getBonusRulesUrl() }
    val screenErrorCommand = Command<Unit>()
    /**
     * Emits a request to pick a `FROM`, `REGULAR` address with empty text; the chosen suggestion
     * comes back through `addressSuggestionAction`.
     */
    val addressCommand = addAddressAction
        .observable
        .throttleClicks()
        .toCommand { createAddressData() }
    /**
     * Saves the chosen address suggestion through `UpdateUserInfo` and writes the returned user
     * into `userInfoState`. The command itself only signals completion with `Unit`.
     */
    val updateAddressCommand = addressSuggestionAction
        .observable
        .flatMap { updateAddress(it) }
        .doOnNext { onUserInfoUpdated(it) }
        .doOnError { handleError(it) }
        .retry()
        .toCommand { }
    /**
     * Turns the default action into a throttled retry signal for the history list.
     */
    val bonusHistoryRetryCommand = defaultAction
        .observable
        .throttleClicks()
        .toCommand()

    /**
     * The C2C sub-model receives live streams of user, bonus profile and tariffs from this model,
     * and its `uiData` feeds back into every built screen.
     */
    val c2cProfPm: MyBonusC2CProfPm = createMyBonusPm(
        userInfoState.observable,
        bonusProfileState.observable,
        tariffsState.observable,
        profileRepository,
        settingsRepository,
        stringProvider,
        analyticsManager,
        networkStateManager,
        c2CProfService,
    )

    private fun updateAddress(it: String): Observable<UserInfo> {
        // Only the last argument is filled; the other `UpdateUserInfo` fields are passed as null.
        updateUserInfo.setArgs(UpdateUserInfo.Args.of(null, null, null, null, null, it))
        return updateUserInfo.createObservable()
    }

    private fun fetchTariffs(): Observable<List<C2CProfTariffEntity>> {
        return profileRepository.observeProfile()
    }

    override fun performBind() {
        super.performBind()
        // Runs on every bind, so returning to the screen reloads the cached user and, through
        // `onUserInfoLoaded`, the profile and first history page.
        acceptUnit(userInfoAction)
    }

    private fun fetchCachedUser(): Observable<UserInfo> = cachedUser.createObservable()

    private fun reloadUserInfo() {
        acceptUnit(userInfoAction)
    }

    override fun performCreate() {
        super.performCreate()
        // `combineLatest` stays silent until all four sources have emitted once. After that, a
        // change in any of them rebuilds the screen in `PAGINATION` mode using the current values
        // of every state.
        untilDestroy(
            Observable.combineLatest(
                bonusProfileState.observable,
                bonusHistoryState.observable,
                userInfoState.observable,
                c2cProfPm.uiData.observable
            ) { _, _, _, _ -> }
        ) {
            onCombinedState()
        }

        // Only the start of a profile request (`true`) is handled, replacing the screen with the
        // first-page spinner until the combined stream emits again.
        untilDestroy(
            progressState
                .observable
                .filter { it }
        ) {
            onLoadingFirstPage()
        }

        // Connection lost while the bonus program is not disabled: show the error state
        untilDestroy(
            networkStateManager
                .observeNetworkState()
                .distinctUntilChanged()
                .filter { !it && isBonusProgramEnabled() }
        ) {
            showLoadError()
        }

        // Activation progress goes false when the request ends, whether it succeeds or fails, so
        // the user is reloaded either way.
        untilDestroy(
            bonusProgramActivationState
                .observable
                .filter { !it }
        ) {
            reloadUserInfo()
        }

        bindScreenEvents()

        bindC2CProfEvents()

        // Both triggers are fired only after all subscriptions above exist, so their first results
        // are not missed.
        acceptUnit(refreshUserAction)

        acceptUnit(loadTariffsAction)
    }

    /**
     * Reads the current user, so it assumes `userInfoState` already holds a value when the network
     * drops.
     */
    private fun isBonusProgramEnabled(): Boolean {
        return userInfoState.value.bonusProgram?.state != BonusProgramState.DISABLED
    }

    private fun isNetworkConnected(): Boolean = networkStateManager.isNetworkAvailable()

    private fun onUserInfoUpdated(uiData: UserInfo) {
        acceptValue(userInfoState, uiData)
    }

    /**
     * `bindProgress` sets `progressState` to true on subscribe and back to false when the request
     * finishes.
     */
    private fun fetchBonusProfile(): Single<BonusProfileEntity> {
        return profileRepository.getNotificationSettings()
            .bindProgress(progressState.consumer)
    }

    private fun showAlert(alertData: AlertData) =
        showAlert(
            alertData.title,
            alertData.message
        )

    private fun showAlert(title: String, message: String) {
        secondDialog.show(Pair(title, message))
    }

    /**
     * Runs the combined rebuild; `buildScreenData` can rely on history being non-null here because
     * `combineLatest` waited for it.
     */
    private fun onCombinedState() {
        acceptValue(
            screenDataAction,
            buildScreenData(
                bonusProfileState.valueOrNull,
                userInfoState.valueOrNull,
                bonusHistoryState.valueOrNull,
                LoadingState.PAGINATION,
                hasMoreHistoryState.value,
                pagingRequestState.value,
                c2cProfPm.uiData.valueOrNull,
            )
        )
    }

    private fun onLoadingFirstPage() {
        acceptValue(
            screenDataAction,
            buildScreenData(
                bonusProfileState.valueOrNull,
                userInfoState.valueOrNull,
                bonusHistoryState.valueOrNull,
                LoadingState.FIRST_LOADING,
                hasMoreHistoryState.value,
                pagingRequestState.value,
                c2cProfPm.uiData.valueOrNull,
            )
        )
    }

    private fun createAddressData(): SendPackagePm.AddressData {
        return SendPackagePm.AddressData(
            AddressSuggestionResult.FromToAddressType.FROM,
            AddressType.REGULAR,
            ""
        )
    }

    /**
     * Resets paging to offset 0 and re-enables loading more, so the next history response counts
     * as a first page and replaces the list.
     */
    private fun clearPagination() {
        acceptValue(pagingRequestState, PagingRequestData(0))
        acceptValue(hasMoreHistoryState, true)
    }

    private fun createBonusLevelScreenData(): BonusLevelScreen.Companion.BonusLevelScreenData {
        return bonusProfileState.value.run {
            BonusLevelScreen.Companion.BonusLevelScreenData(
                bonusProgram,
                promotion
            )
        }
    }

    /**
     * A `DISABLED` program skips the network. It emits a fixed screen with the bronze level name,
     * zero balances, inactive activation data, no address banner and the empty-history message,
     * then signals `screenErrorCommand`. Any other state resets paging and requests the bonus
     * profile.
     */
    private fun onUserInfoLoaded(uiData: UserInfo) {
        acceptValue(userInfoState, uiData)

        if (uiData.bonusProgram?.state == BonusProgramState.DISABLED) {
            acceptValue(
                screenDataAction,
                BonusScreenData(
                    BonusSummaryData(
                        c2cProfPm.uiData
                            .valueOrNull?.isAnyC2CProfUiVisible ?: false,
                        stringProvider.getString(R.string.bonus_bronze_level),
                        0.0,
                        0.0,
                        null,
                    ),
                    BonusProgramActivationData(false),
                    false,
                    null,
                    listOf(stringProvider.getString(R.string.empty_bonus_history)),
                    true,
                    c2cProfPm.uiData.valueOrNull
                )
            )

            acceptUnit(screenErrorCommand)
        } else {
            clearPagination()
            acceptUnit(getUserBonusProfileAction)
        }
    }

    /**
     * Only shows the network alert; the caller still has to filter out the offline event itself.
     */
    private fun checkNetworkForActivation() {
        if (!networkStateManager.isNetworkAvailable()) {
            showAlert(
                stringProvider.getString(R.string.error_main_error_title),
                stringProvider.getString(R.string.error_network)
            )
        }
    }

    /**
     * Read at request time, so a page request always uses the offset left by the last appended
     * page.
     */
    private fun currentPagingRequest() = pagingRequestState.value

    private fun onActivationError() {
        showAlert(
            stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_title),
            stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_message)
        )
    }

    private fun hasMoreHistory() = hasMoreHistoryState.value

    private fun logRulesLinkTap() {
        analyticsManager.reportTimedEvent(
            "Экран с информацией и историей по бонусной программе",
            "ссылка в приветственном тексте c условиями бонусной программы",
            "тап"
        )
    }

    private fun logAddressBannerShown() {
        analyticsManager.reportTimedEvent(
            "Экран с информацией и историей по бонусной программе",
            "информационный баннер о необходимости указать адрес",
            "показ"
        )
    }

    private fun logAgreeTap() {
        analyticsManager.reportTimedEvent(
            "Экран с информацией и историей по бонусной программе",
            "кнопка \"Соглашаюсь\" в приветственном тексте",
            "тап"
        )
    }

    private fun logAddressButtonTap() {
        analyticsManager.reportTimedEvent(
            "Экран с информацией и историей по бонусной программе",
            "кнопка \"Указать адрес\" в информационном баннере о необходимости указать адрес",
            "тап"
        )
    }

    /**
     * Signals the error command, rebuilds the screen with the `ERROR` item in place of history,
     * and shows the bonus error dialog.
     */
    private fun showLoadError() {
        acceptUnit(screenErrorCommand)
        acceptValue(
            screenDataAction,
            buildScreenData(
                bonusProfileState.valueOrNull,
                userInfoState.valueOrNull,
                bonusHistoryState.valueOrNull,
                LoadingState.ERROR,
                hasMoreHistoryState.value,
                pagingRequestState.value,
                c2cProfPm.uiData.valueOrNull,
            )
        )
        showAlert(
            stringProvider.getString(R.string.bonus_error_dialog_title),
            stringProvider.getString(R.string.bonus_error_dialog_message)
        )
    }

    /**
     * Uses the `cashbackPercent` of the first `PLATINUM` tariff, or 10 if there is none; for
     * example, tariffs without a `PLATINUM` entry yield 10.
     */
    private fun findPlatinumTariffLimit(tariffs: List<C2CProfTariffEntity>): Int {
        return tariffs.firstOrNull { it.loyaltyLevel == BonusLevelId.PLATINUM }?.cashbackPercent ?: 10
    }

    private fun getBonusRulesUrl() = stringProvider.getString(R.string.bonus_program_rules_url)

    /**
     * Each loaded C2C discount reloads the user, which rebuilds the profile and history. C2C error
     * dialogs reuse this model's alert.
     */
    private fun bindC2CProfEvents() {
        untilDestroy(
            c2cProfPm
                .discountLoadedAction
                .observable
        ) {
            reloadUserInfo()
        }
        untilDestroy(
            c2cProfPm
                .errorDialogAction
                .observable
        ) {
            showAlert(it)
        }
    }

    /**
     * Analytics only: each subscription logs a fixed event label and does not change screen state.
     */
    private fun bindScreenEvents() {
        // аналитика
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "Экран с информацией и историей по бонусной программе",
                "self",
                "открытие_экрана"
            )
            acceptValue(isFirstScreenOpeningState, false)
        }

        untilDestroy(
            openRulesAction
                .observable
                .throttleClicks()
        ) {
            logRulesLinkTap()
        }

        untilDestroy(
            agreeAction
                .observable
                .throttleClicks()
        ) {
            logAgreeTap()
        }

        // `firstElement` logs the banner impression once per creation, on the first screen where
        // the banner is visible.
        untilDestroy(
            screenDataAction
                .observable
                .filter { it.isBonusProgramAddressBannerVisible }
                .firstElement()
        ) {
            logAddressBannerShown()
        }

        untilDestroy(
            addAddressAction
                .observable
                .throttleClicks()
        ) {
            logAddressButtonTap()
        }
    }

    /**
     * A `MobileApiException` with code 3200 gets a dedicated service-unavailable alert. Every
     * other error goes to `handleCommonErrorWithDefaults`.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is MobileApiException -> {
                when (error.code) {
                    3200 -> {
                        showAlert(
                            stringProvider.getString(R.string.user_profile_bonus_service_unavailable_error),
                            stringProvider.getString(R.string.user_profile_bonus_try_again)
                        )
                    }

                    else -> handleCommonErrorWithDefaults(error)
                }
            }

            else -> handleCommonErrorWithDefaults(error)
        }
    }

    /**
     * Assembles one complete screen from the current states. History items depend on the loading
     * mode, and the footer flag on mode and offset.
     */
    private fun buildScreenData(
        bonusProfileData: BonusProfileEntity?,
        userInfo: UserInfo?,
        bonusHistory: List<Any>?,
        bonusHistoryLoadingState: LoadingState,
        hasMoreHistory: Boolean,
        pagingRequestData: PagingRequestData,
        c2cProfUiData: C2CProfViewHolderDelegate.C2CProfUiData?,
    ): BonusScreenData {
        return BonusScreenData(
            createSummaryData(bonusProfileData),
            createActivationData(bonusProfileData),
            hasAddressAndMember(bonusProfileData, userInfo),
            createLevelConditions(bonusProfileData),
            buildAdapterItems(
                bonusProfileData,
                bonusHistory,
                bonusHistoryLoadingState,
                hasMoreHistory
            ),
            shouldLoadMore(bonusHistoryLoadingState, pagingRequestData),
            c2cProfUiData,
        )
    }

    private fun createSummaryData(bonusProfileData: BonusProfileEntity?) =
        BonusSummaryData(
            c2cProfPm.uiData
                .valueOrNull?.isAnyC2CProfUiVisible ?: false,
            bonusProfileData?.bonusProgram?.loyalty?.levelName,
            bonusProfileData?.bonusProgram?.bonusBalance,
            bonusProfileData?.currentMonthSummary?.bonusesReceived,
            bonusProfileData?.bonusProgram?.burn,
        )

    private fun identityScreenData(it: BonusScreenData) = it

    /**
     * Yields activation data (inactive) only for the `ZOMBIE` state; every other state, or a
     * missing profile, gives null, which hides activation.
     */
    private fun createActivationData(bonusProfileData: BonusProfileEntity?): BonusProgramActivationData? {
        return bonusProfileData
            ?.bonusProgram
            ?.state
            ?.takeIf { it == BonusProgramState.ZOMBIE }
            ?.let { BonusProgramActivationData(false) }
    }

    /**
     * Despite the name, returns true only when the user exists, the `ADDRESS` field is reported
     * missing and the program state is `MEMBER`. This value drives the address banner.
     */
    private fun hasAddressAndMember(bonusProfileData: BonusProfileEntity?, userInfo: UserInfo?): Boolean {
        return if (userInfo != null) {
            val hasAddress = UserInfo.findMissingFields(
                userInfo,
                EnumSet.of(UserInfo.RequiredFields.ADDRESS)
            ).isEmpty()
            val isMember = bonusProfileData?.bonusProgram?.state == BonusProgramState.MEMBER

            !hasAddress && isMember
        } else {
            false
        }
    }

    /**
     * Null without a profile. The limit falls back to 10 while tariffs have not produced a value.
     */
    private fun createLevelConditions(bonusProfileData: BonusProfileEntity?): BonusLevelConditionsData? {
        return if (bonusProfileData != null) {
            BonusLevelConditionsData(
                bonusProfileData.bonusProgram.state,
                bonusProfileData.bonusProgram.bonusBalance,
                bonusProfileData.bonusProgram.loyalty!!.levelId,
                bonusProfileData.promotion,
                bonusLevelLimitState.valueOrNull ?: 10
            )
        } else {
            null
        }
    }

    /**
     * Builds the history list in a fresh mutable list for each call, so previously emitted screens
     * are not modified.
     */
    private fun buildAdapterItems(
        bonusProfileData: BonusProfileEntity?,
        bonusHistory: List<Any>?,
        bonusHistoryLoadingState: LoadingState,
        hasMoreHistory: Boolean
    ): MutableList<Any> = mutableListOf<Any>()
        .apply {
            when (bonusHistoryLoadingState) {
                // First load shows only the pagination spinner item.
                LoadingState.FIRST_LOADING -> {
                    add(PaginationProgressBarViewHolderDelegate.ProgressBarData(hasMoreHistory))
                }

                LoadingState.PAGINATION -> {
                    // The non-null assertions hold when called from the combined stream, where
                    // history and profile have both emitted.
                    if (bonusHistory!!.isEmpty()) {
                        add(stringProvider.getString(R.string.empty_bonus_history))
                    } else {
                        // A non-empty list starts with the total summary, then the history rows,
                        // then a footer carrying `hasMoreHistory`.
                        add(bonusProfileData!!.totalSummary)
                        addAll(bonusHistory)
                        add(PaginationProgressBarViewHolderDelegate.ProgressBarData(hasMoreHistory))
                    }
                }

                LoadingState.ERROR -> {
                    add(stringProvider.getString(R.string.bonus_error_item_for_adapter))
                }
            }
        }

    /**
     * True in any mode other than `PAGINATION`. In `PAGINATION` it is true only while the offset
     * is below 20, so offset 0 gives true and offset 20 gives false.
     */
    private fun shouldLoadMore(
        bonusHistoryLoadingState: LoadingState,
        pagingRequestData: PagingRequestData
    ) = bonusHistoryLoadingState != LoadingState.PAGINATION ||
            pagingRequestData.offset < 20

    private fun bindAgreeAction(observable: Observable<Unit>): Disposable {
        return observable
            .throttleClicks()
            .subscribe {
                acceptUnit(activateBonusProgramAction)
            }
    }

    /**
     * Each bind event reloads the cached user. Errors show a dialog and resubscribe, so the next
     * bind still loads.
     */
    private fun bindUserInfoAction(observable: Observable<Unit>): Disposable {
        return observable
            .flatMap { fetchCachedUser() }
            .doOnError { handleError(it) }
            .retry()
            .subscribe {
                onUserInfoLoaded(it)
            }
    }

    /**
     * Drops requests while a profile load is in progress or the device is offline. A loaded
     * profile is stored and immediately triggers a history page request.
     */
    private fun bindGetUserBonusProfileAction(observable: Observable<Unit>): Disposable {
        return observable
            .skipWhileInProgress(progressState.observable)
            .filter { isNetworkConnected() }
            .flatMapSingle { fetchBonusProfile() }
            .doOnError { handleError(it) }
            .retry()
            .subscribe {
                acceptValue(bonusProfileState, it)
                acceptUnit(bonusHistoryAction)
            }
    }

    /**
     * Order matters: offline taps show the network alert and are then dropped, and taps during a
     * running activation are skipped. A failure shows the activation dialog and keeps the stream
     * alive; a success refreshes the cached user.
     */
    private fun bindActivateBonusProgramAction(observable: Observable<Unit>): Disposable {
        return observable
            .doOnNext { checkNetworkForActivation() }
            .filter { isNetworkConnected() }
            .skipWhileInProgress(bonusProgramActivationState.observable)
            .flatMapSingle {
                fetchActivationSingle()
            }
            .doOnError { onActivationError() }
            .retry()
            .subscribe {
                onActivationSuccess()
            }
    }

    private fun onActivationSuccess() = acceptUnit(refreshUserAction)

    /**
     * `bindProgress` drives `bonusProgramActivationState`, which both gates repeated taps and
     * triggers the user reload when it turns false.
     */
    private fun fetchActivationSingle(): Single<UserInfoEntity> {
        return profileRepository.getSettings()
            .bindProgress(bonusProgramActivationState.consumer)
    }

    /**
     * Requests nothing when offline or when the last page reported no more items, so extra
     * triggers after the end are ignored.
     */
    private fun bindBonusHistoryAction(observable: Observable<Unit>): Disposable {
        return observable
            .filter { isNetworkConnected() }
            .filter { hasMoreHistory() }
            .map { currentPagingRequest() }
            .flatMapSingle { fetchHistoryPage(it) }
            .doOnError { handleError(it) }
            .retry()
            .subscribe {
                appendBonusHistory(it)
            }
    }

    /**
     * Advances the offset by the number of received rows and stops paging once it reaches `total`.
     * Example with `total` 45: page at 0 with 20 rows gives offset 20 (more), then 40 (more), then
     * 5 rows give 45 (no more).
     */
    private fun appendBonusHistory(history: BonusHistory) {
        acceptUnit(screenErrorCommand)
        acceptValue(pagingRequestState, PagingRequestData(history.offset + history.history.size))
        acceptValue(hasMoreHistoryState, pagingRequestState.value.offset < history.total)

        // Offset 0 replaces the list, so a reload after `clearPagination` does not keep stale
        // rows.
        if (history.offset == 0) {
            acceptValue(bonusHistoryState, history.history)
        } else {
            // Next page: append to the already loaded items
            val newHistory = bonusHistoryState.valueOrNull?.toMutableList() ?: ArrayList()
            newHistory.addAll(history.history)
            acceptValue(bonusHistoryState, newHistory)
        }
    }

    /**
     * The page result is cast to `BonusHistory`; a different type would fail the single and go to
     * `handleError`.
     */
    private fun fetchHistoryPage(pagingRequestData: PagingRequestData): Single<BonusHistory> =
        profileRepository.getPage(pagingRequestData.offset, pagingRequestData.limit).map { it as BonusHistory }

    /**
     * Page request: start offset and page size, 20 by default.
     */
    data class PagingRequestData(
        val offset: Int,
        val limit: Int = 20
    )

    /**
     * Everything the view needs for one render: header parts, address banner flag, history items,
     * footer flag and the C2C data.
     */
    data class BonusScreenData(
        val bonusSummaryAdapterData: BonusSummaryData?,
        val bonusProgramActivationAdapterData: BonusProgramActivationData?,
        val isBonusProgramAddressBannerVisible: Boolean,
        val bonusLevelConditionsAdapterData: BonusLevelConditionsData?,
        val bonusHistoryAdapterData: List<Any>,
        val isBonusHistoryFooterVisible: Boolean,
        val c2cProfUiData: C2CProfViewHolderDelegate.C2CProfUiData?,
    )

    /**
     * Selects which history items `buildAdapterItems` produces: an error row, a spinner, or the
     * loaded page list.
     */
    enum class LoadingState {
        ERROR, FIRST_LOADING, PAGINATION
    }

    companion object
}
