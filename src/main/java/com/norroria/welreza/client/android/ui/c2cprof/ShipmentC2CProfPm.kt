/*
 * Backs a shipment screen section that shows a discount banner, an error banner with a refresh
 * button, a loading overlay and a parcel discount line. The incoming user info and the fetched
 * settings feed reactive states. A registered user whose bonus program is not disabled triggers a
 * notification-settings load into the bonus profile state. All states are merged and re-read into
 * one C2CProfUiData snapshot on every change. Discount clicks either run the activation pipeline
 * or emit the join command. The shared progressState makes a refresh and an activation block each
 * other while either is in flight.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleClicks
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ud.BonusProgramState

class ShipmentC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    /**
     * One snapshot of the whole section; button texts become empty strings while progressState is
     * true, so the view shows only the overlay.
     */
    data class C2CProfUiData(
        val isDiscountBannerVisible: Boolean,
        val discountBannerTitle: String?,
        val discountButtonText: String,
        val isErrorBannerVisible: Boolean,
        val refreshButtonText: String,
        val isShowProgressLoading: Boolean,
        val parcelDiscountText: String?
    )

    private val refreshBonusProfileAction = Action<Unit>()
    private val bonusProfileProgressAction = Action<Boolean>()
    /**
     * Throttled clicks pass a network check, are dropped while progressState is true, then call
     * getSettings with progress bound. A failure shows the activation error dialog and retry
     * resubscribes, so later clicks still reach this chain; a success fires
     * activationSuccessAction.
     */
    private val activateBonusProgramAction = Action<Unit>().handledBy { clicks ->
        clicks.throttleClicks()
            .doOnNext {
                // When offline, the dialog is shown here and the filter below drops the click, so
                // no request starts; each step queries the network state on its own.
                if (!networkStateManager.isNetworkAvailable()) {
                    dialogControl.show(
                        AlertData(
                            stringProvider.getString(R.string.error_main_error_title),
                            stringProvider.getString(R.string.error_network),
                            stringProvider.getString(R.string.clear)
                        )
                    )
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .skipWhileInProgress(progressState)
            .flatMapSingle {
                profileRepository.getSettings()
                    .bindProgress(progressState.consumer)
            }
            .doOnError {
                dialogControl.show(
                    AlertData(
                        stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_title),
                        stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_message),
                        stringProvider.getString(R.string.clear)
                    )
                )
            }
            .retry()
            .subscribe {
                activationSuccessAction.acceptUnit()
            }
    }
    /**
     * Only its throttled clicks are used, for discountBannerClickCommand and for analytics.
     */
    val discountBannerAction = Action<Unit>()
    val discountButtonAction = Action<Unit>().handledBy { b ->
        b.throttleClicks().subscribe {
            routeDiscountClick()
        }
    }

    /**
     * Feeds the same refresh trigger that performCreate uses, so a manual refresh also skips while
     * progress is active.
     */
    val refreshButtonAction = Action<Unit>().handledBy { b ->
        b.throttleClicks().subscribe {
            refreshBonusProfileAction.acceptUnit()
        }
    }
    val activationSuccessAction = Action<Unit>()
    /**
     * Any user info whose bonus state is not MEMBER starts activation, including one with no bonus
     * program at all; throttling and the network check still apply.
     */
    val nonMemberInfoAction = Action<UserInfo>().handledBy { b ->
        b.filter { it.bonusProgram?.state != BonusProgramState.MEMBER }
            .subscribe {
                activateBonusProgramAction.acceptUnit()
            }
    }
    private val joinBonusAction = Action<Unit>()

    /**
     * Holds only the isC2CProfEnabled flag; false here keeps the UI state from emitting at all.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable()
        .toState { isBonusEnabled(it) }

    /**
     * Subscribes to the profile only after settings report true, and drops empty lists, so the
     * state keeps its last non-empty list.
     */
    private val tariffsState = settingsState.observable
        .filter { it }
        .flatMap {
            profileRepository.observeProfile()
        }.filter {
            it.isNotEmpty()
        }
        .toState { it }

    /**
     * A getter, so it reads the state at call time; it is only read from routeDiscountClick, after
     * a click.
     */
    private val initialUserInfo: UserInfo
        get() = userInfoState.value
    private val isUserRegistered: Boolean
        get() = initialUserInfo.isRegistered

    private val userInfoState = userInfoObservable.toState { it }
    private val bonusProfileLoadingState = bonusProfileProgressAction.observable.toState { it }
    private val progressState = State(false)
    /**
     * Each refresh loads notification settings; on error true is pushed into
     * bonusProfileLoadingState, which shows the error banner, and retry keeps the trigger alive;
     * each success pushes false.
     */
    private val bonusProfileState = refreshBonusProfileAction.observable
        .skipWhileInProgress(progressState)
        .flatMapSingle {
            profileRepository.getNotificationSettings()
                .bindProgress(progressState.consumer)
        }
        .doOnError {
            bonusProfileProgressAction.acceptValue(true)
        }
        .retry()
        .doOnNext {
            bonusProfileProgressAction.acceptValue(false)
        }
        .toState { it }

    /**
     * The merged streams are used only as a change signal; the map below re-reads every state's
     * current value, and distinctUntilChanged drops identical snapshots.
     */
    private val uiDataState = Observable.mergeArray<Any>(
        userInfoState.observable,
        bonusProfileState.optionalObservable(),
        bonusProfileLoadingState.observable,
        progressState.observable,
        settingsState.observable,
        tariffsState.observable
    )
        .filter {
            // Emits nothing until settings say enabled and user info has arrived.
            settingsState.valueOrNull == true && userInfoState.hasValue()
        }
        .map { _ ->
            val userInfo = userInfoState.value
            val isRegistered = userInfo.isRegistered
            val state = userInfo.bonusProgram?.state
            val loyaltyLevel = userInfo.bonusProgram?.loyalty?.levelId
            val bonusProfile = bonusProfileState.valueOrNull
            val parcelsAmount = bonusProfile?.promotion?.currentParcelsAmount
            val discountPercent =
                tariffsState.valueOrNull?.firstOrNull { it.loyaltyLevel == loyaltyLevel }?.discountPercent
            val isLoading = bonusProfileLoadingState.valueOrNull == true
            // Example: a registered ZOMBIE user with 0 parcels and no error shows the banner, one
            // with 3 parcels does not, and an unregistered user sees it unless the error banner is
            // up.
            val showDiscount = !isLoading && (!isRegistered ||
                    state == BonusProgramState.DISABLED ||
                    (state == BonusProgramState.ZOMBIE &&
                            parcelsAmount == 0))

            // parcelDiscountText is set only for a non-null, non-DISABLED state with a non-zero
            // percent, e.g. a MEMBER with 10 gets the formatted string and a DISABLED user gets
            // null.
            C2CProfUiData(
                // discount banner
                isDiscountBannerVisible = showDiscount,
                discountBannerTitle = c2CProfService.formatDiscountTitle(
                    tariffsState.valueOrNull
                ),
                discountButtonText =
                if (progressState.value) "" else
                    stringProvider.getString(R.string.c2c_prof_get_discount),
                // error banner
                isErrorBannerVisible = isLoading,
                refreshButtonText =
                if (!progressState.value) stringProvider.getString(R.string.c2c_prof_refresh) else "",

                // loading overlay
                isShowProgressLoading = progressState.value,

                // bonus row
                parcelDiscountText = if (state != null && state != BonusProgramState.DISABLED
                    && discountPercent != null && discountPercent != 0
                )
                    stringProvider.getFormattedString(
                        R.string.c2c_prof_parcel_discount,
                        discountPercent
                    )
                else
                    null
            )
        }
        .distinctUntilChanged()
        .toState { it }

    /**
     * Clicks are throttled before becoming a command, separately from the analytics subscription.
     */
    val discountBannerClickCommand = discountBannerAction.observable.throttleClicks().toCommand()
    val joinBonusCommand = joinBonusAction.observable.toCommand()
    private val dialogControl: DialogControl<AlertData, Unit> = dialogControl()

    val uiState get() = uiDataState
    val dialogControlAction get() = dialogControl

    override fun performCreate() {
        super.performCreate()

        // On each distinct user info, an unregistered user clears the cached bonus profile; a
        // registered, non-disabled user triggers a refresh only if settings already read true, so
        // user info arriving before settings triggers no refresh.
        userInfoState.observable.distinctUntilChanged()
            .untilDestroy { ui ->
                if (!ui.isRegistered) {
                    bonusProfileState.reset()
                }

                if (ui.isRegistered
                    && ui.bonusProgram?.state != BonusProgramState.DISABLED
                    && settingsState.valueOrNull == true) {

                    refreshBonusProfileAction.acceptUnit()
                }
            }

        bindAnalytics()
    }

    /**
     * These subscriptions throttle independently of the action handlers, so analytics fire on the
     * same taps without touching routing.
     */
    private fun bindAnalytics() {
        discountBannerAction.observable.throttleClicks()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    "Таб \"Отправка\"",
                    "баннер \"Получить скидку\"",
                    "тап"
                )
            }

        discountButtonAction.observable.throttleClicks()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    "Таб \"Отправка\"",
                    "кнопка \"Получить скидку\"",
                    "тап"
                )
            }
    }

    /**
     * Registered users go straight to activation; others get the join command.
     */
    private fun routeDiscountClick() {
        if (isUserRegistered) {
            activateBonusProgramAction.acceptUnit()
        } else {
            joinBonusAction.acceptUnit()
        }
    }

    companion object {
        /**
         * Turns Settings into the single flag stored in settingsState.
         */
        private val isBonusEnabled: (Settings) -> Boolean =
            { it.isC2CProfEnabled }
    }
}
