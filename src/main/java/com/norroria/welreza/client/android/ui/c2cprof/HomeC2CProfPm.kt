/*
 * Drives the home-screen discount block of a bonus program by merging the user info stream, a
 * feature flag from settings, the profile's tariff levels and a separately loaded bonus profile
 * into one C2CProfUiData state. User taps arrive as Actions. Several are wired through handledBy
 * to private binders that throttle them and raise further actions, so a discount-button tap leads
 * either to activation or to the join command. A shared isLoading State gates both the profile
 * load and the activation request through skipWhileInProgress. Loading starts in performCreate
 * whenever the user info changes, and failures turn into an error banner or a dialog while retry()
 * keeps the streams alive.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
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
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.ui.ProgressBarC2CView
import ru.welreza.entities.ud.BonusProgramState

class HomeC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    /**
     * Snapshot rendered by the view. As a data class it compares by value, which lets
     * distinctUntilChanged in uiDataState drop identical snapshots.
     */
    data class C2CProfUiData(
        val isDiscountBannerVisible: Boolean,
        val discountBannerTitle: String?,
        val discountButtonText: String,
        val isWidgetVisible: Boolean,
        val widgetMonth: Int?,
        val widgetCurrentParcel: Int?,
        val widgetStages: List<ProgressBarC2CView.Stage>?,
        val isErrorBannerVisible: Boolean,
        val refreshButtonText: String,
        val isShowProgressLoading: Boolean,
        val parcelDiscountText: String?
    )

    private val loadBonusProfileAction = Action<Unit>()
    /**
     * Carries the error flag for the bonus profile load: true after a failed load, false after a
     * successful one.
     */
    private val bonusProfileAction = Action<Boolean>()
    private val activateBonusProgramAction = handledBy(Action<Unit>()) { profileRepository.bindActivateBonusProgram(it) }
    val discountBannerAction = Action<Unit>()
    val discountButtonAction = handledBy(Action<Unit>()) { it.bindBonusProgramTap() }
    val refreshAction = Action<Unit>()
    val retryBonusProfileAction = handledBy(Action<Unit>()) { it.bindRetry() }
    val bonusActivatedSuccessAction = Action<Unit>()
    val checkBonusMembershipAction = handledBy(Action<UserInfo>()) { it.bindBonusProgramInactive() }
    private val joinBonusAction = Action<Unit>()

    /**
     * uiDataState renders nothing until this flag is true.
     */
    private val isBonusPrograms = settingsRepository.fetchSettings().toObservable().toState { it.isC2CProfEnabled }
    /**
     * Tariff levels are requested only once the flag is true. Empty lists are dropped, so the
     * state keeps the last non-empty list.
     */
    private val bonusSourceState = isBonusPrograms.observable
        .filter { it }
        .flatMap { profileRepository.observeProfile() }
        .filter { it.isNotEmpty() }
        .toState { it }

    private val userInfoState = userInfoObservable.toState { it }
    private val isOpenBonusProfileState = bonusProfileAction.observable.toState { it }

    private val isLoading = State(false)

    /**
     * While isLoading is true, new load requests are skipped. On failure the error flag is raised
     * and retry() resubscribes to the action, so the retry button keeps working. A success clears
     * the flag.
     */
    private val bonusProfileState = loadBonusProfileAction.observable
        .skipWhileInProgress(isLoading.observable)
        .flatMapSingle {
            profileRepository.getNotificationSettings()
                .bindProgress(isLoading.consumer)
        }
        .doOnError {
            acceptValue(bonusProfileAction, true)
        }
        .retry()
        .doOnNext {
            acceptValue(bonusProfileAction, false)
        }
        .toState { it }

    /**
     * An item from any of the six sources triggers a rebuild. The map reads every value from the
     * states, not from the merged item, so the item's type is never used.
     */
    val uiDataState = Observable
        .mergeArray(
            userInfoState.observable,
            bonusProfileState.optionalObservable(),
            isOpenBonusProfileState.observable,
            isLoading.observable,
            isBonusPrograms.observable,
            bonusSourceState.observable
        )
        .filter {
            // The map reads userInfoState.value directly, so it needs user info to be present.
            isBonusPrograms.valueOrNull == true &&
                userInfoState.hasValue()
        }
        .map {
            val isBonusActivated = userInfoState.value.isRegistered
            val bonusProgramState = userInfoState.value.bonusProgram?.state
            val bonusProgramLoyalty = userInfoState.value.bonusProgram?.loyalty?.levelId
            val rest = bonusProfileState.valueOrNull?.promotion?.currentParcelsAmount
            // Picks the discount of the tariff whose loyaltyLevel matches the user's levelId. It
            // is null when there are no tariffs or none of them match.
            val percent = bonusSourceState.valueOrNull?.firstOrNull {
                it.loyaltyLevel == bonusProgramLoyalty
            }?.discountPercent

            // Tariffs (0, 5), (10, 5) and (20, 10), given as bottomRange and discount, yield
            // stages (0, 5) and (20, 10), because distinctBy keeps the first tariff for each
            // discount.
            val widgetStages = bonusSourceState.valueOrNull?.let { bonusLevel ->
                bonusLevel.map { tariff ->
                    ProgressBarC2CView.Stage(
                        tariff.bottomRange,
                        tariff.discountPercent
                    )
                }.distinctBy { it.discount }
            }

            val isError = isOpenBonusProfileState.valueOrNull == true
            // && binds tighter than ||, so the parcel check applies only to ZOMBIE. For example,
            // ZOMBIE with rest 0 shows the banner, while ZOMBIE with rest 3 falls through to the
            // widget.
            val profFlag = !isError && (!isBonusActivated ||
                bonusProgramState == BonusProgramState.DISABLED ||
                    bonusProgramState == BonusProgramState.ZOMBIE &&
                    (rest != null && rest == 0))

            // The widget never shows together with the banner or the error. A ZOMBIE state with
            // rest null shows neither the banner nor the widget.
            val isWidget = !isError && !profFlag && (bonusProgramState == BonusProgramState.MEMBER ||
                    bonusProgramState == BonusProgramState.ZOMBIE &&
                    (rest != null && rest > 0))

            val bannerDiscountText = c2CProfService.formatDiscountTitle(bonusSourceState.valueOrNull)

            // The parcel discount line is hidden when the program state is unknown or DISABLED, or
            // when the matched percent is missing or 0.
            val discountText = if (bonusProgramState == null ||
                bonusProgramState == BonusProgramState.DISABLED ||
                percent == null ||
                percent == 0
            ) {
                null
            } else {
                stringProvider.getFormattedString(R.string.c2c_prof_parcel_discount, percent)
            }

            C2CProfUiData(
                isDiscountBannerVisible = profFlag,
                discountBannerTitle = bannerDiscountText,
                discountButtonText = if (isLoading.value) {
                    ""
                } else {
                    stringProvider.getString(R.string.c2c_prof_get_discount)
                },
                isWidgetVisible = isWidget,
                widgetMonth = DateTimeUtils.getHourOf12(),
                widgetCurrentParcel = rest,
                widgetStages = widgetStages,
                isErrorBannerVisible = isError,
                refreshButtonText = if (isLoading.value) {
                    ""
                } else {
                    stringProvider.getString(R.string.c2c_prof_refresh)
                },
                isShowProgressLoading = isLoading.value,
                parcelDiscountText = discountText
            )
        }
        .distinctUntilChanged()
        .toState { it }

    /**
     * Emits each throttled banner tap to the view. The same action also feeds the analytics
     * subscription in bindCommands.
     */
    val discountBannerCommand = discountBannerAction
        .observable
        .throttleUi()
        .toCommand()

    // Opens the discount details only once the bonus profile has been loaded
    val refreshCommand = refreshAction
        .observable
        .filter {
            bonusProfileState.hasValue()
        }
        .throttleUi()
        .toCommand {
            // Reads the tariff list and the loaded bonus profile straight from their states.
            c2CProfService.buildDetailsUiData(
                bonusSourceState.value,
                bonusProfileState.value
            )
        }

    /**
     * Fired by bindBonusProgramTap when the user is not registered.
     */
    val joinBonusCommand = joinBonusAction
        .observable
        .toCommand()

    val dialogControl: DialogControl<AlertData, Unit> = dialogControl()

    override fun performCreate() {
        super.performCreate()
        // distinctUntilChanged stops equal user info from restarting the load. A user who is not
        // registered has any loaded profile cleared.
        untilDestroy(userInfoState.observable.distinctUntilChanged()) {
            if (!it.isRegistered) {
                bonusProfileState.reset()
            }

            // The load starts only if the flag has already arrived as true when the user info
            // changes. A flag that turns true later does not trigger a load here.
            if (it.isRegistered && it.bonusProgram?.state != BonusProgramState.DISABLED && isBonusPrograms.valueOrNull == true) {
                acceptUnit(loadBonusProfileAction)
            }
        }

        // These subscriptions only report analytics. The commands subscribe to the same actions on
        // their own.
        bindCommands()
    }

    private fun bindCommands() {
        untilDestroy(discountBannerAction.observable.throttleUi()) { discountBannerClick() }
        untilDestroy(discountButtonAction.observable.throttleUi()) { discountButtonClick() }
        untilDestroy(refreshAction.observable.throttleUi()) { refreshClick() }
    }

    /**
     * Each throttled tap first checks the network. Offline, it shows a network error dialog and
     * drops the tap. Online, it runs the request unless a load is already in progress. A failure
     * shows the activation error dialog and retry() resubscribes, and a success emits
     * bonusActivatedSuccessAction.
     */
    private fun ProfileRepository.bindActivateBonusProgram(
        actionObservable: Observable<Unit>
    ): Disposable =
        actionObservable
            .throttleUi()
            .doOnNext {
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
            .filter {
                networkStateManager.isNetworkAvailable()
            }
            .skipWhileInProgress(isLoading.observable)
            .flatMapSingle {
                activateBonusProgramRequest(this)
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
                acceptUnit(bonusActivatedSuccessAction)
            }

    /**
     * The request is bound to isLoading, so the UI shows progress during activation and concurrent
     * profile loads are skipped.
     */
    private fun activateBonusProgramRequest(profileRepository: ProfileRepository) =
        profileRepository
            .getSettings()
            .bindProgress(isLoading.consumer)

    private fun discountBannerClick() {
        // Reported once for each throttled banner tap. The Russian strings are passed as they
        // stand.
        analyticsManager.reportTimedEvent("Вкладка \"Главная\"", "баннер \"Получить скидку\"", "тап")
    }

    private fun discountButtonClick() {
        analyticsManager.reportTimedEvent("Вкладка \"Главная\"", "кнопка \"Получить скидку\"", "тап")
    }

    private fun refreshClick() {
        analyticsManager.reportTimedEvent(
            "Вкладка \"Главная\"",
            "баннер \"Прогресс накопления скидки на следующий месяц\"",
            "тап"
        )
    }

    /**
     * Registered users go to activation, and everyone else goes to joinBonusCommand. This relies
     * on userInfoState already holding a value when the tap arrives.
     */
    private fun Observable<Unit>.bindBonusProgramTap(): Disposable =
        throttleUi()
            .subscribe {
                if (userInfoState.value.isRegistered) {
                    acceptUnit(activateBonusProgramAction)
                } else {
                    acceptUnit(joinBonusAction)
                }
            }

    private fun Observable<Unit>.bindRetry(): Disposable =
        throttleUi()
            .subscribe {
                acceptUnit(loadBonusProfileAction)
            }

    /**
     * Every incoming UserInfo whose program state is not MEMBER triggers activation, including one
     * with no bonusProgram at all. This path applies no throttling.
     */
    private fun Observable<UserInfo>.bindBonusProgramInactive(): Disposable =
        filter {
            it.bonusProgram?.state != BonusProgramState.MEMBER
        }
        .subscribe {
            acceptUnit(activateBonusProgramAction)
        }
}
