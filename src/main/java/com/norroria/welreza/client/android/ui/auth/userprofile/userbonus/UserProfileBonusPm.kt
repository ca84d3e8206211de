/*
 * Drives the bonus block of the user profile screen by turning a user info stream into layout
 * text, a membership switch, a banner flag and navigation commands. performCreate keeps
 * checkControl in step with membership, and routes user toggles to switchOnAction or
 * switchOffAction. Switching off opens a confirmation dialog. Confirming runs deactivation: phone
 * info is loaded, sent through updateUserInfo, and the result is emitted on userInfoAction. A
 * failure reports the error and turns the switch back on. observeDeactivationEvents sends
 * analytics for taps, the banner and the dialog.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.UserInfoEntity
import java.util.EnumSet

class UserProfileBonusPm(
    private val profileRepository: ProfileRepository,
    private val userDeviceApi: UserDeviceMobileApi,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    userInfoObservable: Observable<UserInfo>,
    requiredFieldsUnfilledBannerVisibilityStateObservable: Observable<Boolean>
) : ScreenPresentationModel() {
    val userInfoAction = Action<UserInfo>()
    val fillAddressAction = Action<Unit>()
    /**
     * Closing the banner only sets the switch to unchecked.
     */
    val closeBannerAction = Action<Unit>().handledBy { it.subscribe { checkControl.checked.acceptValue(false) } }
    val bonusClickAction = Action<Unit>()
    private val deactivateBonusProgramAction = Action<Unit>().handledBy {
        // skipWhileInProgress drops requests while deactivationInProgressState is true;
        // bindProgress holds it true while getPhoneInfo runs, so repeated confirmations start one
        // request at a time.
        it.throttleUi()
            .skipWhileInProgress(deactivationInProgressState.observable)
            .flatMapSingle {
                profileRepository.getPhoneInfo()
                    .bindProgress(deactivationInProgressState.consumer)
            }
            .flatMap { userDeviceApi.updateUserInfo(it as UserInfoEntity) }
            .doOnError {
                // The switch goes back on because deactivation did not finish. The retry below
                // resubscribes, so the chain keeps handling later requests instead of ending at
                // the first error.
                handleCommonErrorWithDefaults(it)
                checkControl.checked.acceptValue(true)
            }
            .retry()
            .subscribe { userInfoAction.acceptValue(it as UserInfo) }
    }

    // Asks for confirmation before deactivating; cancelling puts the switch back on.
    private val switchOffAction = Action<Unit>().handledBy {
        it.subscribe {
            // untilDestroy drops the dialog result if the model is destroyed before the user
            // answers.
            dialogControl.showForResult(Unit).untilDestroy { confirmed ->
                if (confirmed) {
                    deactivateBonusProgramAction.acceptUnit()
                } else {
                    checkControl.checked.acceptValue(true)
                }
                // Both answers are forwarded so observeDeactivationEvents can tell confirmation
                // from dismissal.
                deactivationAlertAction.acceptValue(confirmed)
            }
        }
    }
    /**
     * Exposed to the view only as switchOnCommand; nothing is done here when switching on.
     */
    private val switchOnAction = Action<Unit>()
    private val deactivationAlertAction = Action<Boolean>()

    private val userInfoState = userInfoObservable.toState { it }
    /**
     * Starts as false until the first user info arrives. Unlike hasBonusProgram, a DISABLED
     * program still counts as true.
     */
    val hasBonusProgramState = userInfoState.observable.toState(false) { it.bonusProgram != null }
    val layoutDataState = userInfoState.observable.toState { buildLayoutData(it) }

    // Shown to members whose address is still missing, unless the required fields banner is visible.
    val requiredFieldsBannerState =
        Observable.combineLatest(
            userInfoState.observable,
            requiredFieldsUnfilledBannerVisibilityStateObservable
        ) { userInfo: UserInfo, isRequiredFieldsUnfilledBannerVisible: Boolean ->
            val noMissingFields = UserInfo.findMissingFields(userInfo, EnumSet.of(UserInfo.RequiredFields.ADDRESS))
                .isEmpty()
            // For example, a MEMBER without an address gives true while the unfilled fields banner
            // is hidden, and false once it shows, so the two banners never appear together.
            userInfo.bonusProgram?.state == BonusProgramState.MEMBER
                    && !noMissingFields
                    && !isRequiredFieldsUnfilledBannerVisible
        }.toState { it }

    private val deactivationInProgressState = State<Boolean>()

    val switchOnCommand = switchOnAction.observable.toCommand()
    /**
     * Both taps open the same screen. Throttling merges rapid taps, and the filter drops them
     * until user info with a bonus program has arrived.
     */
    val bannerCommand = bonusClickAction.observable
        .mergeWith(fillAddressAction.observable)
        .throttleUi()
        .filter { userInfoState.valueOrNull?.bonusProgram != null }
        .toCommand()

    val checkControl: CheckControl = checkControl()
    val dialogControl: DialogControl<Unit, Boolean> = dialogControl()

    override fun performCreate() {
        super.performCreate()
        // Keeps the switch in line with the membership state.
        userInfoState.observable.map { it.bonusProgram?.state == BonusProgramState.MEMBER }
            .filter { it != checkControl.checked.value }
            .untilDestroy { checkControl.checked.acceptValue(it) }
        // Every switch change reaches exactly one of the two actions, chosen by the new checked
        // value.
        checkControl.checkedChanges.observable.untilDestroy { if (it) switchOnAction.acceptUnit() else switchOffAction.acceptUnit() }
        observeDeactivationEvents()
    }

    private fun observeDeactivationEvents() {
        bonusClickAction.observable
            .throttleUi()
            .untilDestroy { analyticsManager.reportTimedEvent(SCREEN, "кнопка \"Бонусы\"", "тап") }

        // firstElement reports the banner display once per model lifetime, however often it
        // toggles.
        requiredFieldsBannerState
            .observable
            .filter { it }
            .firstElement()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    SCREEN,
                    "информационный баннер о необходимости ввести адрес",
                    "показ"
                )
            }

        // Logged for every toggle, including switch-offs the user later cancels in the dialog.
        checkControl.checkedChanges.observable
            .map { if (it) "включение свитчера \"Бонусная программа\"" else "выключение свитчера \"Бонусная программа\"" }
            .untilDestroy { analyticsManager.reportTimedEvent(SCREEN, it, "тап") }

        // Each switch-off opens the dialog, so its emissions count as dialog displays.
        switchOffAction.observable
            .untilDestroy { analyticsManager.reportTimedEvent(SCREEN, "алерт об отключении бонусной программы", "показ") }

        deactivationAlertAction.observable
            .throttleUi()
            .untilDestroy {
                // true means the user confirmed deactivation, false that the dialog was dismissed.
                if (it) {
                    analyticsManager.reportTimedEvent(
                        SCREEN,
                        "кнопка \"Отключить\" на алерте об отключении бонусной программы",
                        "тап"
                    )
                } else {
                    analyticsManager.reportTimedEvent(
                        SCREEN,
                        "закрытие алерта об отключении бонусной программы",
                        "произошло"
                    )
                }
            }
    }

    /**
     * Balance 0.0 gives the "no bonuses" title; 150.0 gives the "you have" text with the formatted
     * amount. burnInfo is set only when a burn is present.
     */
    private fun buildLayoutData(userInfo: UserInfo) = if (hasBonusProgram(userInfo)) {
        UserProfileBonusLayoutData(
            title = if (userInfo.bonusProgram!!.bonusBalance == 0.0)
                stringProvider.getString(R.string.you_have_no_bonuses)
            else
                stringProvider.getFormattedString(
                    R.string.you_have,
                    formatBonuses(userInfo.bonusProgram!!.bonusBalance, stringProvider)
                ),
            burnInfo = userInfo.bonusProgram!!.burn
                ?.let { burn -> formatBurnText(burn.amount, stringProvider, burn.burnDate) }
        )
    } else {
        // Used when the program is missing or DISABLED, so no balance or burn text is shown.
        UserProfileBonusLayoutData(title = stringProvider.getString(R.string.my_bonuses), burnInfo = null)
    }

    private fun hasBonusProgram(userInfo: UserInfo) =
        userInfo.bonusProgram != null && userInfo.bonusProgram?.state != BonusProgramState.DISABLED

    data class UserProfileBonusLayoutData(
        val title: String,
        val burnInfo: String?
    )

    private companion object {
        /**
         * Screen name attached to every analytics event from this model.
         */
        const val SCREEN = "Экран профиля пользователя"
    }
}
