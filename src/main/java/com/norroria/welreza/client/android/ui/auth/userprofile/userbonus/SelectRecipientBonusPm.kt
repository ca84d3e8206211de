/*
 * Presentation model for a bonus section. It turns user info, parcel info and delivery estimation
 * streams into visibility flags and texts, and it holds a checkbox for spending bonuses. Most
 * states are built with combineLatest over the user's non-null bonus program and whether the
 * estimation carries a bonus, so a state emits only after each of its sources has emitted. The
 * checkbox starts from sendParcelRepository.isInsured and writes changes back to it. performCreate
 * pushes the checked value into useBonusesAction, and the zombie and hint flags depend on that.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.utils.extensions.isGreaterThan
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusProgramEntity
import ru.welreza.entities.ud.BonusProgramState

class SelectRecipientBonusPm(
    private val sendParcelRepository: SendParcelRepository,
    private val stringProvider: StringProvider,
    private val deliveryEstimationObservable: Observable<DeliveryEstimation>,
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>,
) : ScreenPresentationModel() {

    // region actions
    val rulesClickAction = Action<Unit>()
    /**
     * Only performCreate feeds this action, so isZombieBonusVisible and isBonusHintVisible keep
     * their initial false until its first value arrives.
     */
    val useBonusesAction = Action<Boolean>()
    // endregion

    // region commands
    val bonusRulesCommand = rulesClickAction.observable.throttleClicks().toCommand {
        stringProvider.getString(R.string.bonus_program_rules_url)
    }
    // endregion

    // region states
    private val userBonusProgram = userInfoObservable.filter { it.bonusProgram != null }.toState { it.bonusProgram!! }
    /**
     * The program value only gates emission: if the user has no bonus program, this stays false
     * even when the estimation has a bonus.
     */
    private val isBonusContainerVisible = Observable.combineLatest(
        userBonusProgram.observable,
        deliveryEstimationObservable
    ) { userBonusProgram: BonusProgramEntity, deliveryEstimation: DeliveryEstimation ->
        userBonusProgram to deliveryEstimation
    }.toState(false) { (_, deliveryEstimation) -> deliveryEstimation.bonus != null }
    val isUseBonusesVisible = Observable.combineLatest(
        userBonusProgram.observable,
        sendParcelInfoObservable
    ) { userBonusProgram: BonusProgramEntity, sendParcelInfo: SendParcelInfo ->
        userBonusProgram to sendParcelInfo
    }.toState(false) { (entity, info) ->
        val onlineMethods = listOf(PaymentMethod.PAYONLINE, PaymentMethod.SBP_SUBSCRIPTION)
        // Example: a positive balance, PAYONLINE and a state other than DISABLED give true; the
        // same balance with any method outside the two online ones gives false.
        entity.bonusBalance.isGreaterThan(0.0) && info.selectedPaymentMethod in onlineMethods && entity.state != BonusProgramState.DISABLED
    }


    /**
     * The filter drops emissions while the container is hidden or the bonus is missing, so the
     * text keeps its last value rather than clearing. It has no initial value.
     */
    val bonusUseText = Observable.combineLatest(
        deliveryEstimationObservable,
        isBonusContainerVisible.observable
    ) { deliveryEstimation: DeliveryEstimation, isBonusContainerVisible: Boolean ->
        deliveryEstimation to isBonusContainerVisible
    }.filter { it.first.bonus != null && it.second }.map { it.first.bonus!! }
        .toState { stringProvider.getFormattedString(R.string.delivery_use_bonus, formatBonuses(it.bonusToSpent, stringProvider)) }

    /**
     * True only for ZOMBIE programs while the last checkbox value is true and the container is
     * visible.
     */
    val isZombieBonusVisible = Observable.combineLatest(
        userBonusProgram.observable,
        useBonusesAction.observable,
        isBonusContainerVisible.observable
    ) { userBonusProgram: BonusProgramEntity, isUseBonusChecked: Boolean, isBonusContainerVisible: Boolean ->
        userBonusProgram.state == BonusProgramState.ZOMBIE && isUseBonusChecked && isBonusContainerVisible
    }.toState(false) { it }

    val isBurnVisible = Observable.combineLatest(
        userBonusProgram.observable,
        isBonusContainerVisible.observable
    ) { userBonusProgram: BonusProgramEntity, isBonusContainerVisible: Boolean ->
        userBonusProgram to isBonusContainerVisible
    }.toState(false) { (entity, isVisible) -> entity.burn != null && isVisible }

    /**
     * Like bonusUseText, this keeps its last text when the burn disappears; isBurnVisible is what
     * hides it.
     */
    val burnText = Observable.combineLatest(
        userBonusProgram.observable,
        isBonusContainerVisible.observable
    ) { burnBonusesText: BonusProgramEntity, isBonusContainerVisibility: Boolean ->
        burnBonusesText to isBonusContainerVisibility
    }.filter { it.first.burn != null && it.second }.map { it.first.burn!! }
        .toState { formatBurnText(it.amount, stringProvider, it.burnDate) }
    /**
     * Example: container visible and use-bonus row hidden shows the hint whatever the checkbox
     * holds. Row visible and checked hides it.
     */
    val isBonusHintVisible = Observable.combineLatest(
        isUseBonusesVisible.observable,
        useBonusesAction.observable,
        isBonusContainerVisible.observable
    ) { isUseBonusesVisible: Boolean, isUseBonusChecked: Boolean, isBonusContainerVisibility: Boolean ->
        isBonusContainerVisibility && (!isUseBonusesVisible || !isUseBonusChecked)
    }.toState(false) { it }
    val bonusGiftText = Observable.combineLatest(
        deliveryEstimationObservable,
        isBonusContainerVisible.observable
    ) { deliveryEstimation: DeliveryEstimation, isBonusContainerVisibility: Boolean ->
        deliveryEstimation to isBonusContainerVisibility
    }.filter { it.first.bonus != null && it.second }.map { it.first.bonus!! }
        .toState { it.gift.formatNumber(1) }
    /**
     * This reads bonusProgram straight from userInfo instead of userBonusProgram, so a null
     * program emits false instead of blocking emission. It is true for non-DISABLED programs paid
     * by a non-online method, the opposite method test from isUseBonusesVisible.
     */
    val bonusInfoPayOnlyOnlineVisibility = Observable.combineLatest(
        sendParcelInfoObservable,
        userInfoObservable
    ) { sendParcelInfo: SendParcelInfo, userInfo: UserInfo ->
        sendParcelInfo.selectedPaymentMethod to userInfo.bonusProgram
    }.toState(false) { (method, entity) ->
        entity != null && entity.state != BonusProgramState.DISABLED && (method !in setOf(PaymentMethod.PAYONLINE, PaymentMethod.SBP_SUBSCRIPTION))
    }
    /**
     * Unlike the other flags, this has no initial value; it is true while either the bonus
     * container or the online-only notice is shown.
     */
    val isBonusInfoVisible = Observable.combineLatest(
        isBonusContainerVisible.observable,
        bonusInfoPayOnlyOnlineVisibility.observable
    ) { bonusContainerVisibility: Boolean, bonusInfoPayOnlyOnlineVisibility: Boolean ->
        bonusContainerVisibility || bonusInfoPayOnlyOnlineVisibility
    }.toState { it }
    // endregion

    // region controls
    val useBonusCheckControl = checkControl(sendParcelRepository.isInsured)
    // endregion

    override fun performCreate() {
        super.performCreate()
        // Each new estimation re-sends the current checked value, so dependent flags get a value
        // before the user touches the checkbox.
        untilDestroy(deliveryEstimationObservable) {
            acceptValue(useBonusesAction, useBonusCheckControl.checked.value)
        }
        untilDestroy(useBonusCheckControl.checkedChanges.observable) {
            // User toggles are stored in the same repository field the control was initialized
            // from at construction.
            sendParcelRepository.isInsured = it
            acceptValue(useBonusesAction, it)
        }
    }
}
