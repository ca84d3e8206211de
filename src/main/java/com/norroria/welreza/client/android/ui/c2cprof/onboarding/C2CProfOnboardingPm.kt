/*
 * Drives an onboarding screen for a bonus programme by turning the cached user into membership and
 * tariff state, which is merged into the description and button text shown by the view. The main
 * button branches on user status: members navigate on, users who are not registered get an
 * activation command, and registered non-members start a settings request. A user update that
 * reports non-membership also starts that request. The request checks the network and an in-flight
 * flag first, and on failure shows a dialog and then navigates. Tap analytics are subscribed in
 * onCreate, after the request chain is built.
 */
package com.norroria.welreza.client.android.ui.c2cprof.onboarding

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.C2CProfTariffEntity

class C2CProfOnboardingPm(
    private val profileRepository: ProfileRepository,
    getCachedUser: GetCachedUser,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val c2CProfService: C2CProfService,
) : ScreenPresentationModel() {

    /**
     * Holds the latest cached user, and stays null until the first emission arrives.
     */
    private val userInfoState = State<UserInfo?>(null)
    private val isMemberState = State(false)
    /**
     * Has no initial value, so buildUiData can read null here until the profile stream delivers a
     * non-empty list.
     */
    private val tariffsState = State<List<C2CProfTariffEntity>>(null)
    private val uiDataState = State<C2CProfOnboardingUiData>(null)
    /**
     * True only while a settings request is subscribed; the request chain reads it to drop
     * overlapping triggers.
     */
    private val progressState = State(false)

    private val openBonusInfoCommand = Command<Unit>()
    private val navigateCommand = Command<Unit>()
    private val activateBonusCommand = Command<Unit>()

    private val dialogControl = dialogControl<AlertData, Unit>()

    val getOpenBonusInfoCommand: Command<Unit> get() = openBonusInfoCommand
    val getProgressState: State<Boolean> get() = progressState
    val getActivateBonusCommand: Command<Unit> get() = activateBonusCommand
    val getUiDataState: State<C2CProfOnboardingUiData> get() = uiDataState
    val getNavigateCommand: Command<Unit> get() = navigateCommand
    val getDialogControl: DialogControl<AlertData, Unit> get() = dialogControl

    val getLearnMoreAction = Action<Unit>()
    val getUserInfoUpdateAction = Action<UserInfo>()
    val getRetryAction = Action<Unit>()
    val getSelfTapAction = Action<Unit>()
    val getMainButtonAction = Action<Unit>()

    init {
        getCachedUser.observeCachedUser().map { it }
            .bindToState(userInfoState)

        // A null user or a null bonus program both count as not a member.
        userInfoState.observable.map { it?.isMember() ?: false }
            .bindToState(isMemberState)

        // Uses flatMap, not a switching operator, so the profile subscription from an earlier user
        // emission keeps running. Empty lists are dropped, so the state keeps the last non-empty
        // list, and equal repeats are suppressed.
        userInfoState.observable
                .flatMap { profileRepository.observeProfile() }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
            .bindToState(tariffsState)

        // Either source only signals a change; the data is rebuilt from the current values of both
        // states. Data-class equality lets distinctUntilChanged skip identical results.
        Observable.merge(
                isMemberState.observable,
                tariffsState.observable
            )
                .map { buildUiData() }
                .distinctUntilChanged()
            .bindToState(uiDataState)

        getLearnMoreAction.observable.throttleUi()
            .bindToCommand(openBonusInfoCommand)

        // Three routes lead to navigation: retry, a main-button tap while a member, and a user
        // update whose program state is a member.
        Observable.merge(
                getRetryAction.observable,
                getMainButtonAction.observable
                    .throttleUi()
                    .filter { isMemberState.value },
                getUserInfoUpdateAction.observable
                    .filter { it?.isMember() == true }
            )
                .map { Unit }
            .bindToCommand(navigateCommand)

        // Fires for a null user as well as for an unregistered one, because the check is against
        // true.
        getMainButtonAction.observable
                .throttleUi()
                .filter { userInfoState.valueOrNull?.isRegistered != true }
            .bindToCommand(activateBonusCommand)
    }

    override fun onCreate() {
        super.onCreate()
        // A null user in an update is excluded here, since the safe call yields null rather than
        // false.
        Observable.merge(
            getUserInfoUpdateAction.observable
                .filter { it?.isMember() == false },
            getMainButtonAction.observable
                .throttleUi()
                .filter {
                    // Reads snapshots of both states at tap time rather than values carried by the
                    // event.
                    val userInfo = userInfoState.valueOrNull
                    userInfo?.isRegistered == true && !isMemberState.value
                }
        )
            .doOnNext {
                // When offline, only the dialog is shown, and the filter below drops the event.
                if (!networkStateManager.isNetworkAvailable()) {
                    dialogControl.show(
                        AlertData(
                            title = stringProvider.getString(R.string.error_main_error_title),
                            message = stringProvider.getString(R.string.error_network),
                            positiveButtonText = stringProvider.getString(R.string.clear)
                        )
                    )
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            // Skip new requests while the previous one is still in progress
            .withLatestFrom(
                progressState.observable.startWith(false),
                BiFunction<Any?, Boolean, Pair<Any?, Boolean>> { value, flag -> Pair(value, flag) }
            )
            .filter { !it.second }
            .map { it.first }
            .flatMapSingle {
                // The progress flag is set on subscribe and cleared in doFinally, so success,
                // error and disposal all release the in-flight gate.
                profileRepository.getSettings()
                    .doOnSubscribe { progressState.consumer.accept(true) }
                    .doFinally { progressState.consumer.accept(false) }
            }
            .doOnError {
                // When the dialog returns a result, navigation follows. The retry below then
                // resubscribes the whole chain, so later taps and updates are still handled after
                // a failure.
                subscribeMaybe(
                    dialogControl.showForResult(
                        AlertData(
                            title = stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_title),
                            message = stringProvider.getString(R.string.c2c_prof_bonus_activation_error_dialog_message),
                            positiveButtonText = stringProvider.getString(R.string.clear)
                        )
                    )
                ) {
                    navigateCommand.accept()
                }
            }
            .retry()
            .subscribeUntilDestroy { navigateCommand.accept() }

        // Called after the request chain, so the analytics subscriptions are added in the same
        // onCreate call.
        setupActions()
    }

    /**
     * Takes both inputs from state snapshots, not from the merged emission, so it needs
     * isMemberState to already hold a value.
     */
    private fun buildUiData() =
        run {
            val tariffs = tariffsState.valueOrNull
            // maxDiscount is null when tariffs are null or empty. For example, tariffs with
            // discountPercent 5 and 10 give 10, which is formatted into the description.
            val discountType = c2CProfService.detectDiscountType(tariffs)
            val maxDiscount = tariffs?.maxOfOrNull { it.discountPercent }

            C2CProfOnboardingUiData(
                descriptionText = when (discountType) {
                    // The PROGRESSIVE and FIXED branches assert maxDiscount non-null, so they
                    // depend on a non-empty tariff list.
                    C2CProfService.DiscountType.PROGRESSIVE ->
                        stringProvider.getFormattedString(
                            R.string.c2c_prof_onboarding_description_1_with_progressive_discount,
                            maxDiscount!!
                        )

                    C2CProfService.DiscountType.FIXED ->
                        stringProvider.getFormattedString(
                            R.string.c2c_prof_onboarding_description_1_with_fixed_discount,
                            maxDiscount!!
                        )

                    C2CProfService.DiscountType.NONE ->
                        stringProvider.getString(
                            R.string.c2c_prof_onboarding_description_1_with_no_discount
                        )
                },

                mainButtonText = if (isMemberState.value) {
                    // Members see one label and non-members the other; this matches the navigate
                    // and request branches in onCreate.
                    stringProvider.getString(R.string.c2c_prof_onboarding_button)
                } else {
                    stringProvider.getString(R.string.c2c_prof_get_discount)
                }
            )
        }

    private fun setupActions() {
        // Unthrottled, so every self tap is reported.
        getSelfTapAction.observable.subscribeUntilDestroy {
            analyticsManager.reportTimedEvent("Онбординг C2C Prof", "self", "тап")
        }

        getLearnMoreAction.observable
            .throttleUi()
            .subscribeUntilDestroy {
                analyticsManager.reportTimedEvent("Онбординг C2C Prof", "кнопка \"Узнать больше о бонусах\"", "тап")
            }

        // These two subscriptions split main-button analytics by membership at tap time, so a tap
        // is reported under only one label.
        getMainButtonAction.observable
            .throttleUi()
            .filter { isMemberState.value }
            .subscribeUntilDestroy {
                analyticsManager.reportTimedEvent("Онбординг C2C Prof", "кнопка \"Отлично\"", "тап")
            }

        getMainButtonAction.observable
            .throttleUi()
            .filter { !isMemberState.value }
            .subscribeUntilDestroy {
                analyticsManager.reportTimedEvent("Онбординг C2C Prof", "кнопка \"Получить скидку\"", "тап")
            }
    }

    /**
     * Its equality decides whether uiDataState emits a new value.
     */
    data class C2CProfOnboardingUiData(
        val descriptionText: String,
        val mainButtonText: String,
    )

    companion object {
        /**
         * True only when the bonus program exists and its state is MEMBER.
         */
        private fun UserInfo.isMember(): Boolean =
            this.bonusProgram?.state == BonusProgramState.MEMBER
    }
}
