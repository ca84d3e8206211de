/*
 * Holds the screen state for the C2C prof bonus widget and handles its get-discount button. User
 * info, bonus profile, tariffs, a settings flag and a loading flag are each held as a State.
 * uiData rebuilds one C2CProfUiData from all of their current values whenever any of them emits,
 * but only after the settings flag has arrived. A button tap runs a network-checked
 * profileRepository.getSettings request that switches progressState, and that change feeds back
 * into uiData to show loading. Analytics for screen shows and taps are bound in performCreate and
 * last until destroy.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate.C2CProfViewHolderDelegate.C2CProfUiData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.ui.ProgressBarC2CBoxesView
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.C2CProfTariffEntity

/**
 * The constructor observables are read only through the States below. settingsRepository is used
 * once, at field initialisation, and profileRepository only by the discount-button chain.
 */
class MyBonusC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    bonusProfileObservable: Observable<BonusProfileEntity>,
    bonusLevelsInfoObservable: Observable<List<C2CProfTariffEntity>>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    val screenShownAction = Action<Unit>()

    /**
     * The same tap stream also feeds analytics in bindActions, so a tap is tracked even when it is
     * dropped here for lack of network or because a request is already running.
     */
    val discountClickAction = handledBy(Action<Unit>()) { observable ->
        bindDiscountButton(observable, profileRepository)
    }

    val discountLoadedAction = Action<Unit>()

    val errorDialogAction = Action<AlertData>()

    /**
     * fetchSettings is reduced to the isC2CProfEnabled flag. Until it emits, the filter in uiData
     * blocks every emission.
     */
    private val settingsState = toState(settingsRepository.fetchSettings().toObservable()) { it.isC2CProfEnabled }

    private val tariffsState = toState(bonusLevelsInfoObservable) { it }

    private val userInfoState = toState(userInfoObservable) { it }

    private val bonusProfileState = toState(bonusProfileObservable) { it }

    /**
     * Starts false. The button chain sets it true on subscribe and false on finish.
     */
    val progressState = State<Boolean>(false)

    /**
     * mergeArray uses each emission only as a trigger. The map re-reads every State's latest
     * value, so the order in which inputs arrive does not matter.
     */
    val uiData = toState(
        Observable
            .mergeArray<Any>(
                userInfoState.observable,
                bonusProfileState.observable,
                progressState.observable,
                settingsState.observable,
                tariffsState.observable
            )
            .filter { settingsState.hasValue() }
            .map {
                val programState = userInfoState.valueOrNull?.bonusProgram?.state
                val loyaltyLevel = bonusProfileState.valueOrNull?.bonusProgram?.loyalty?.levelId
                val currentParcelsAmount = bonusProfileState.valueOrNull?.promotion?.currentParcelsAmount

                // A missing value counts as disabled, the same as false.
                val enabled = settingsState.valueOrNull == true

                val isLoading = progressState.valueOrNull == true
                // Picks the first tariff whose level matches the profile's loyalty level. The
                // result is null when there are no tariffs, no match or no profile.
                val discount = tariffsState.valueOrNull
                    ?.firstOrNull { it.loyaltyLevel == loyaltyLevel }
                    ?.discountPercent
                // Used only when showProgress is true.
                val now = DateTimeUtils.instance.getHourOf12()
                // distinctBy keeps the first stage for each discount percent. For example, tariffs
                // (0, 5%), (10, 5%), (20, 10%) give two stages, and the 5% stage keeps bottomRange
                // 0.
                val tarifs = tariffsState.valueOrNull
                    ?.map { ProgressBarC2CBoxesView.Stage(it.bottomRange, it.discountPercent) }
                    ?.distinctBy { it.discount }

                // isCalculated needs !bonusProfileState.hasValue() and isEligibleForDiscount needs
                // bonusProfileState.hasValue(), so the two are never both true. That makes
                // showGetDiscountSection equal to isEligibleForDiscount.
                val isCalculated = enabled && programState != null && programState != BonusProgramState.DISABLED && !bonusProfileState.hasValue()
                // Example: programState ZOMBIE with currentParcelsAmount 0 and a loaded profile
                // makes both this flag and isEligibleForDiscount true. The banner and footnote
                // then show, but progress does not. A null parcel count never matches 0.
                val isNotEligibleForDiscount = !isCalculated && enabled &&
                    (programState == BonusProgramState.DISABLED ||
                        programState == BonusProgramState.ZOMBIE && currentParcelsAmount == 0)
                val isEligibleForDiscount = enabled && programState != null && programState != BonusProgramState.DISABLED && bonusProfileState.hasValue()
                val showGetDiscountSection = !isCalculated && isEligibleForDiscount
                // A matched tariff with 0% counts as no discount, so widgetCurrentDiscount stays
                // null.
                val hasDiscount = showGetDiscountSection && discount != null && discount > 0
                // Progress stages are shown only when the user is eligible and not blocked by the program state
                val showProgress = !isNotEligibleForDiscount && isEligibleForDiscount

                val widgetTitle =
                    c2CProfService.formatDiscountTitle(tariffsState.valueOrNull)
                // While activation is running, the button text is blanked.
                val buttonTitle = if (isLoading) "" else stringProvider.getString(R.string.c2c_prof_get_discount)

                // distinctUntilChanged after this map drops emissions that give an equal data
                // object, for example a progress change that alters no field.
                C2CProfUiData(
                    isAnyC2CProfUiVisible = isCalculated || isNotEligibleForDiscount || showProgress,
                    isDiscountBannerVisible = showGetDiscountSection,
                    discountBannerTitle = widgetTitle,
                    discountBannerButtonText = buttonTitle,
                    isBonusProgramActivating = isLoading,
                    isWidgetLayoutVisible = isCalculated || showProgress,
                    widgetMonth = if (showProgress) now else null,
                    widgetCurrentParcel = if (showProgress) currentParcelsAmount else null,
                    widgetStages = if (showProgress) tarifs else null,
                    widgetCurrentDiscount = if (discount != null && hasDiscount) discount else null,
                    isFootnoteVisible = isNotEligibleForDiscount
                )
            }
            .distinctUntilChanged()
    ) { data -> data }

    /**
     * The view receives screen-shown events through this command, throttled the same way as the
     * analytics subscription.
     */
    val screenShownCommand = screenShownAction.observable.throttleUi().toCommand()

    override fun performCreate() {
        super.performCreate()
        // Subscriptions are bound after super.performCreate.
        bindActions()
    }

    private fun bindActions() {
        // Each throttled screen-shown event reports one analytics event.
        untilDestroy(screenShownAction.observable.throttleUi()) { trackScreenView() }

        untilDestroy(discountClickAction.observable.throttleUi()) { trackDiscountTap() }
    }

    /**
     * withLatestFrom emits nothing until its other source has a value. startWith(false) ensures
     * the first tap is not dropped. The !it filter ignores taps while a request is in flight.
     */
    private fun bindDiscountButton(observable: Observable<Unit>, profileRepository: ProfileRepository): Disposable {
        return observable.throttleUi()
            .doOnNext {
                // When offline, an error dialog is shown and the following filter drops the tap.
                if (!networkStateManager.isNetworkAvailable()) {
                    acceptValue(
                        errorDialogAction,
                        AlertData(
                            title = stringProvider.getString(R.string.error_main_error_title),
                            message = stringProvider.getString(R.string.error_network)
                        )
                    )
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .withLatestFrom(
                progressState.observable.startWith(
                    false
                )
            ) { _, isLoading ->
                isLoading
            }
            .filter { !it }
            .map {
                // The loading flag is replaced by Unit, because only the tap matters from here on.
                Unit
            }
            .flatMapSingle {
                // The returned settings are ignored. doFinally resets the loading flag on success,
                // error or disposal, so the button does not stay in the loading state.
                profileRepository.getSettings()
                    .doOnSubscribe { progressState.consumer.accept(true) }
                    .doFinally { progressState.consumer.accept(false) }
            }
            .doOnError {
                // After the error dialog, retry() resubscribes to the whole chain. Later taps
                // still work. Without it, one failure would end the stream and the button would
                // stop responding.
                acceptValue(
                    errorDialogAction,
                    AlertData(
                        title = stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_title),
                        message = stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_message)
                    )
                )
            }
            .retry()
            .subscribe {
                // Tells the view that the request finished successfully.
                acceptUnit(discountLoadedAction)
            }
    }


    /**
     * Uses the shared event name with the screen label.
     */
    private fun trackScreenView() {
        analyticsManager.reportTimedEvent(EVENT, SCREEN, TAG)
    }

    /**
     * Uses the same event name with the button label.
     */
    private fun trackDiscountTap() {
        analyticsManager.reportTimedEvent(EVENT, DISCOUNT_CLICK, TAG)
    }

    companion object {
        /**
         * Russian labels passed to reportTimedEvent: the event name, the screen section and the
         * button label, with TAG as the action.
         */
        private const val EVENT = "Экран с информацией и историей по бонусной программе"
        private const val SCREEN = "раздел \"Персональная скидка\""
        private const val DISCOUNT_CLICK = "кнопка \"Получить скидку\""
        private const val TAG = "тап"
    }

}
