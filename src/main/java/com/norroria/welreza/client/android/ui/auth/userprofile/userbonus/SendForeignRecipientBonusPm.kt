/*
 * Builds the bonus section state for sending a parcel abroad by combining user info, delivery
 * estimation and parcel info streams into visibility, availability, text and warning states. Only
 * users whose bonusProgram is present feed userBonusProgramState, and most combined states start
 * false until every source has emitted. The checkbox control is seeded from
 * SendForeignPreferences, and after performCreate each checkbox change is saved back and pushed
 * into useBonusToggleAction. That action is the shared input for zombieWarningState and
 * checkboxHintState, so those two states stay at their false default until it first fires.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.isGreaterThan
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.DeliveryEstimationEntity
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusProgramEntity
import ru.welreza.entities.ud.BonusProgramState

class SendForeignRecipientBonusPm(
    private val sendForeignPreferences: SendForeignPreferences,
    private val stringProvider: StringProvider,
    private val deliveryEstimationObservable: Observable<DeliveryEstimationEntity>,
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>
) : ScreenPresentationModel() {

    val rulesClickAction = Action<Unit>()

    val useBonusToggleAction = Action<Boolean>()

    /**
     * throttleUi drops rapid repeat taps, so one burst of clicks opens the rules address once.
     */
    val rulesUrlCommand = rulesClickAction.observable
        .throttleUi()
        .toCommand {
            stringProvider.getString(R.string.bonus_program_rules_url)
        }

    /**
     * The !! cannot throw because the filter removes users without a bonus program; for such users
     * this state never emits, and every state built from it keeps its initial value.
     */
    private val userBonusProgramState = userInfoObservable
        .filter { hasUserBonusProgram(it) }
        .toState { info -> info.bonusProgram!! }

    /**
     * The emitted bonus program is unused, but combining with it keeps the section hidden until a
     * user with a program is known; after that, visibility depends only on whether the estimation
     * carries a bonus.
     */
    val useBonusesVisibleState = Observable.combineLatest(
        userBonusProgramState.observable,
        deliveryEstimationObservable
    ) { userBonusProgram: BonusProgramEntity, deliveryEstimation: DeliveryEstimationEntity ->
        userBonusProgram to deliveryEstimation
    }.toState(false) { (_, deliveryEstimation) ->
        deliveryEstimation.bonus != null
    }

    private val bonusParcelObservable = Observable.combineLatest(
        userBonusProgramState.observable,
        sendParcelInfoObservable
    ) { userBonusProgram: BonusProgramEntity, sendParcelInfo: SendParcelInfo ->
        userBonusProgram to sendParcelInfo
    }

    /**
     * Example: a balance of 120.0, the SBP_SUBSCRIPTION payment method and a state other than
     * DISABLED give true; with any payment method outside the two listed, the result is false
     * whatever the balance.
     */
    val bonusUsageAvailableState = bonusParcelObservable
        .toState(false) { (userBonusProgram, sendParcelInfo) ->
            val bonusPaymentMethods = listOf(PaymentMethod.PAYONLINE, PaymentMethod.SBP_SUBSCRIPTION)
            userBonusProgram.bonusBalance.isGreaterThan(0.0) &&
                bonusPaymentMethods.contains(sendParcelInfo.selectedPaymentMethod) &&
                userBonusProgram.state != BonusProgramState.DISABLED
        }

    val useBonusTextState = deliveryEstimationObservable
        .filter { it.bonus != null }.map { it.bonus!! }
        .toState { stringProvider.getFormattedString(R.string.delivery_use_bonus, formatBonuses(it.bonusToSpent, stringProvider)) }

    /**
     * True only when the program is in the ZOMBIE state and the checkbox is checked; either alone
     * yields false.
     */
    val zombieWarningState = Observable.combineLatest(
        userBonusProgramState.observable,
        useBonusToggleAction.observable
    ) { userBonusProgram: BonusProgramEntity, isUseBonusChecked: Boolean ->
        userBonusProgram to isUseBonusChecked
    }.toState(false) { (userBonusProgram, isUseBonusChecked) ->
        (userBonusProgram.state == BonusProgramState.ZOMBIE) && isUseBonusChecked
    }

    /**
     * Despite its name, the helper tests only for burn data, so a program without burn info
     * reports false here.
     */
    val hasBonusProgramState = userBonusProgramState.observable.toState(false) {
        hasBonusProgram(it)
    }

    val burnBonusTextState = userBonusProgramState.observable
        .filter { it.burn != null }
        .map { it.burn!! }
        .toState { formatBurnText(it.amount, stringProvider, it.burnDate) }

    /**
     * When usage is unavailable the hint is always shown; when available, it shows only while
     * unchecked, e.g. available and checked gives false.
     */
    val checkboxHintState = Observable.combineLatest(
        bonusUsageAvailableState.observable,
        useBonusToggleAction.observable
    ) { isUseBonusesVisible: Boolean, isUseBonusChecked: Boolean ->
        isUseBonusesVisible to isUseBonusChecked
    }.toState(false) { (isUseBonusesVisible, isUseBonusChecked) ->
        if (isUseBonusesVisible) !isUseBonusChecked else true
    }

    val bonusPriceTextState = deliveryEstimationObservable
        .filter { it.bonus != null }
        .map { it.bonus!! }
        .toState { it.gift.formatNumber(1) }

    /**
     * The initial checked value comes from the stored preference, so the choice survives reopening
     * the screen.
     */
    val useBonusCheckControl = checkControl(sendForeignPreferences.isForeignInsured())

    override fun performCreate() {
        super.performCreate()

        // подписка на изменение оценки доставки
        deliveryEstimationObservable.untilDestroy {
            // Each new estimation re-sends the current checkbox value, so the toggle-driven states
            // get a value even before the user touches the checkbox.
            useBonusToggleAction.acceptValue(useBonusCheckControl.checked.value)
        }

        // подписка на чекбокс использования бонусов
        useBonusCheckControl.checkedChanges.observable.untilDestroy { checked ->
            sendForeignPreferences.setForeignInsured(checked)
            // The preference is saved before the toggle is forwarded, so the stored value already
            // matches when dependent states update.
            useBonusToggleAction.acceptValue(checked)
        }
    }

    companion object {

        private fun hasUserBonusProgram(it: UserInfo): Boolean {
            return it.bonusProgram != null
        }

        private fun hasBonusProgram(entity: BonusProgramEntity?) : Boolean {
            return entity?.burn != null
        }

    }
}
