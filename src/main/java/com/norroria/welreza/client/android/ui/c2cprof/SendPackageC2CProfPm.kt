/*
 * Builds the display model for the discount module on the package-sending screen and turns its
 * taps into commands, dialogs and analytics events. User info, payment method, the foreign-package
 * flag, app settings, tariffs and a bonus profile feed one C2CProfUiData, which is recomputed
 * whenever any of them changes. The bonus profile loads through activateBonusAction, fired by
 * performCreate when a registered user's info arrives or by closeAction. Refresh taps go to the
 * activation stream for registered users or to refreshCommand otherwise. Both network requests
 * share loadingState, so button texts blank while either runs.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.bindProgress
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
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.C2CProfTariffEntity
import ru.welreza.entities.ud.UserInfoEntity

class SendPackageC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    paymentMethodObservable: Observable<FullPaymentMethod>,
    isForeignPackageObservable: Observable<Boolean>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val c2CProfService: C2CProfService,
) : SugaredPresentationModel() {

    /**
     * Fed by refreshAction and nonMemberAction; the stream built in bindActivateBonusStream
     * throttles taps, warns when offline, drops offline taps and runs the request.
     */
    private val activateBonusProgramAction = handledBy(Action<Unit>()) { observable ->
        bindActivateBonusStream(profileRepository, observable)
    }

    val bannerTapAction = Action<Unit>()
    private val updateAction = Action<Unit>()
    val discountTapAction = Action<Unit>()
    /**
     * Each throttled close emits into activateBonusAction, so closing starts a new bonus profile
     * load.
     */
    val closeAction = handledBy(Action<Unit>()) { observable ->
        observable.throttleUi().subscribe {
            acceptUnit(activateBonusAction)
        }
    }
    val successAction = Action<Unit>()
    /**
     * Users whose bonus state is anything but MEMBER reach activation, including users with a null
     * bonusProgram; MEMBER events are dropped.
     */
    val nonMemberAction = handledBy(Action<UserInfo>()) { observable ->
        observable
            .filter { it.bonusProgram?.state != BonusProgramState.MEMBER }
            .subscribe { acceptUnit(activateBonusProgramAction) }
    }

    /**
     * Reads userInfoState.value, so user info must have arrived before a tap. A registered user
     * goes to activation; a guest goes to refreshCommand.
     */
    val refreshAction = handledBy(Action<Unit>()) { observable ->
        observable.throttleUi().subscribe {
            // если пользователь авторизован
            if (userInfoState.value.isRegistered) acceptUnit(activateBonusProgramAction)
            else acceptUnit(updateAction)
        }
    }

    private val activateBonusAction = Action<Unit>()
    /**
     * Receives true after a failed bonus profile load and false after a successful one;
     * discountFlagState keeps the latest value.
     */
    private val bonusProfileErrorAction = Action<Boolean>()
    /**
     * Keeps the isC2CProfEnabled flag from the settings fetch; tariffs, uiState and the bonus
     * profile load all wait on it being true.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState {
        it.isC2CProfEnabled
    }
    /**
     * Profile data is requested only once the flag is true, and empty lists are skipped, so an
     * empty result never replaces the tariffs already held.
     */
    private val tariffsState = settingsState.observable
        .filter { it }
        .flatMap { profileRepository.observeProfile() }
        .filter { it.isNotEmpty() }
        .toState { passList(it) }

    private val userInfoState = userInfoObservable.toState { passUserInfo(it) }
    private val paymentMethodState = paymentMethodObservable.toState { it.method }
    private val isForeignState = isForeignPackageObservable.toState { passForeignFlag(it) }
    private val discountFlagState = bonusProfileErrorAction.observable.toState { passDiscountFlag(it) }

    /**
     * Toggled through bindProgress by both the bonus profile request and the activation request.
     */
    private val loadingState = State(false)

    /**
     * Each activateBonusAction event starts a getNotificationSettings request. On failure the
     * error flag is set and retry resubscribes, so later events can still load; on success the
     * flag is cleared before the profile is stored.
     */
    private val bonusProfileState = activateBonusAction.observable
        .flatMapSingle { profileRepository.getNotificationSettings().bindProgress(loadingState.consumer) }
        .doOnError {
            onBonusProfileError(it)
        }
        .retry()
        .doOnNext {
            onBonusProfileLoaded(it)
        }
        .toState {
            passBonusProfile(it)
        }

    /**
     * The merged values themselves are ignored; any emission only triggers a rebuild from the
     * current state values.
     */
    val uiState = Observable.mergeArray(
        userInfoState.observable,
        bonusProfileState.optionalObservable(),
        discountFlagState.observable,
        loadingState.observable,
        settingsState.observable,
        paymentMethodState.observable,
        isForeignState.observable,
        tariffsState.observable,
    ).filter {
        // Holds everything back until the feature flag is true and user info exists, so the map
        // below reads userInfoState.value only after it has a value.
        settingsState.valueOrNull == true && userInfoState.hasValue()
    }.map {
        val isMember = userInfoState.value.isRegistered
        val state = userInfoState.value.bonusProgram?.state
        val loyaltyLevel = userInfoState.value.bonusProgram?.loyalty?.levelId
        val orderDiscount = bonusProfileState.valueOrNull?.promotion?.currentParcelsAmount
        // Percent of the tariff whose loyaltyLevel equals the user's level; null when tariffs,
        // level or a match are missing.
        val parcelDiscount = tariffsState.valueOrNull?.firstOrNull { it.loyaltyLevel == loyaltyLevel }?.discountPercent
        // A discount applies only to a supported payment method on a domestic package; with no
        // payment method yet it is false.
        val discountIsAvailable = paymentMethodState.valueOrNull?.let { paymentMethod ->
            c2CProfService.isPaymentMethodSupported(paymentMethod) && !isForeignState.value
        } ?: false
        // One stage per tariff, keyed by bottomRange; when tariffs share a bottomRange, only the
        // first is kept (ranges 0, 5, 5 give two stages).
        val stages = tariffsState.valueOrNull
            ?.map { ProgressBarC2CView.Stage(progress = it.bottomRange, discount = it.discountPercent) }
            ?.distinctBy { it.progress }
        val isLoadingState = loadingState.value

        // The error banner appears only where the discount would otherwise apply and the last
        // bonus profile load failed.
        val isErrorState = discountIsAvailable && discountFlagState.valueOrNull == true

        // Example: a guest paying with a supported method on a domestic package, with no load
        // error, sees the banner. A ZOMBIE with an unknown parcel count does not.
        val isDiscountVisibleState = when {
            // При ошибке загрузки бонусного профиля показываем баннер ошибки вместо баннера скидки
            isErrorState -> false

            // Не отображаем скидочный модуль, если скидка недоступна
            !discountIsAvailable -> false

            // Показываем баннер скидки, если:
            // 1. Пользователь не авторизован
            // 2. Состояние участника бонусной программы == Отключено
            // 3. Состояние участника "Зомби" и количество посылок равно 0
            (!isMember
                    || state == BonusProgramState.DISABLED
                    || (state == BonusProgramState.ZOMBIE
                    && orderDiscount != null
                    && orderDiscount == 0)) -> true

            else -> false
        }

        // The banner wins over progress, so the two are never visible together. Example: a MEMBER
        // or a ZOMBIE with 3 parcels sees progress; a ZOMBIE with 0 parcels sees the banner
        // instead.
        val isProgrssVisibleState = when {

            // Не отображаем прогресс скидки, если состояние ошибки
            isErrorState -> false

            // Не отображаем прогресс скидки вместе с баннером скидки
            isDiscountVisibleState -> false

            // Не отображаем скидочный модуль, если скидка недоступна
            !discountIsAvailable -> false

            // Показываем прогресс скидки участнику или "Зомби" с накопленными посылками
            (state == BonusProgramState.MEMBER
                    || (state == BonusProgramState.ZOMBIE
                    && orderDiscount != null
                    && orderDiscount > 0)) -> true

            else -> false
        }

        val showProgress = (isLoadingState)

        C2CProfUiData(
            isDiscountBannerVisible = isDiscountVisibleState,
            discountBannerTitle = c2CProfService.formatDiscountTitle(tariffsState.valueOrNull),
            discountButtonText = if (isLoadingState) "" else stringProvider.getString(R.string.c2c_prof_get_discount),
            isWidgetVisible = isProgrssVisibleState,
            widgetMonth = DateTimeUtils.getHourOf12(),
            widgetCurrentParcel = orderDiscount,
            widgetStages = stages,
            isErrorBannerVisible = isErrorState,
            refreshButtonText = if (isLoadingState) "" else stringProvider.getString(R.string.c2c_prof_refresh),
            isShowProgressLoading = showProgress,
            parcelDiscount = parcelDiscount?.takeIf { state != null && state != BonusProgramState.DISABLED && it != 0 && isForeignState.valueOrNull == false },

            )
    }.distinctUntilChanged()
        .toState { passUiData(it) }

    val activateBonusCommand = bannerTapAction.observable
        .throttleUi()
        .toCommand()

    /**
     * Taps are ignored until a bonus profile has loaded, so bonusProfileState.value is never read
     * before it has a value.
     */
    val detailsCommand = discountTapAction.observable
        .filter { bonusProfileState.hasValue() }
        .throttleUi()
        .toCommand {
            c2CProfService.buildDetailsUiData(
                tariffsState.value,
                bonusProfileState.value,
            )
        }

    /**
     * Receives refreshAction taps from unregistered users.
     */
    val refreshCommand = updateAction.observable.toCommand()

    val dialogControl = dialogControl<AlertData, Unit>()

    override fun performCreate() {
        super.performCreate()
        // distinctUntilChanged keeps repeated identical user info from reloading the profile
        // again.
        untilDestroy(userInfoState.observable.distinctUntilChanged()) { onUserInfoChanged(it) }
        bindAnalytics()
    }

    /**
     * These are separate subscriptions to the same actions, so logging runs alongside the handling
     * streams; a refresh tap is logged as the discount button tap.
     */
    private fun bindAnalytics() {
        untilDestroy(bannerTapAction.observable.throttleUi()) { logDiscountBannerTap(it) }
        untilDestroy(refreshAction.observable.throttleUi()) { logDiscountButtonTap(it) }
        untilDestroy(discountTapAction.observable.throttleUi()) { logDiscountProgressView(it) }
    }

    private fun logDiscountBannerTap(unit: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран \"Отправка\"",
            "баннер \"Получить скидку\"",
            "тап"
        )
    }

    private fun logDiscountButtonTap(unit: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран \"Отправка\"",
            "кнопка \"Получить скидку\"",
            "тап"
        )
    }

    private fun logDiscountProgressView(unit: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран \"Отправка\"",
            "баннер \"Прогресс накопления скидки на следующий месяц\"",
            "тап"
        )
    }

    /**
     * The error is not inspected; it only sets the flag that shows the error banner.
     */
    private fun onBonusProfileError(throwable: Throwable) {
        acceptValue(bonusProfileErrorAction, true)
    }

    /**
     * Clears the error flag so the error banner hides after a later successful load.
     */
    private fun onBonusProfileLoaded(bonusProfileEntity: BonusProfileEntity) {
        acceptValue(bonusProfileErrorAction, false)
    }

    /**
     * Shows the same fixed dialog for every activation failure; the throwable is not used.
     */
    private fun showActivationError(throwable: Throwable) {
        dialogControl.show(
            AlertData(
                stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_title),
                stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_message),
                stringProvider.getString(R.string.clear),
            )
        )
    }

    /**
     * One snapshot of everything the discount module shows; a null field means that piece of data
     * is not available yet.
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
        val parcelDiscount: Int?
    )

    /**
     * Clears the profile for guests. A load starts only for a registered user whose bonus program
     * is not DISABLED, and only if the settings flag has already arrived as true; otherwise this
     * call loads nothing.
     */
    private fun onUserInfoChanged(userInfo: UserInfo) {
        /**
         * Если пользователь не авторизован, то в этом случае обнуляем данные бонусного профиля.
         */
        if (!userInfo.isRegistered) {
            bonusProfileState.reset()
        }
        /**
         * Бонусный профиль загружаем, если пользователь авторизован, бонусная программа не отключена
         * и настройка C2C-профиля включена.
         */
        if (userInfo.isRegistered) {
            if (userInfo.bonusProgram?.state != BonusProgramState.DISABLED) {
                if (isSettingsBonusEnabled()) {
                    acceptUnit(activateBonusAction)
                }
            }
        }
    }

    private fun bindActivateBonusStream(
        profileRepository: ProfileRepository,
        clickObservable: Observable<Unit>
    ): Disposable {
        // The network dialog runs before the filter, so an offline tap shows the dialog and is
        // then dropped. retry after doOnError keeps later taps working after a failed request.
        return clickObservable
            .throttleUi()
            .doOnNext {
                showNetworkError()
            }
            .filter {
                networkStateManager.isNetworkAvailable()
            }
            .flatMapSingle {
                activateBonusProgram(profileRepository)
            }
            .doOnError {
                showActivationError(it)
            }
            .retry()
            .subscribe {
                onActivationSuccess(it)
            }
    }

    /**
     * Runs profileRepository.getSettings with loadingState showing progress while it is in flight.
     */
    private fun activateBonusProgram(profileRepository: ProfileRepository): Single<UserInfoEntity> {
        return profileRepository.getSettings().bindProgress(loadingState.consumer)
    }

    /**
     * Only signals success through successAction; the returned entity is not used.
     */
    private fun onActivationSuccess(userInfoEntity: UserInfoEntity) {
        acceptUnit(successAction)
    }

    /**
     * Checks connectivity again and shows the dialog only when it is unavailable.
     */
    private fun showNetworkError() {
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

    private fun isSettingsBonusEnabled(): Boolean {
        return settingsState.valueOrNull == true
    }

    /**
     * Identity mappers passed to toState, so each state holds its source values unchanged.
     */
    private companion object {

        private fun passUiData(it: C2CProfUiData) = it
        private fun passUserInfo(it: UserInfo) = it
        private fun passBonusProfile(it: BonusProfileEntity) = it
        private fun passDiscountFlag(it: Boolean): Boolean = it
        private fun passList(list: List<C2CProfTariffEntity>) = list

        private fun passForeignFlag(it: Boolean) = it

    }
}
