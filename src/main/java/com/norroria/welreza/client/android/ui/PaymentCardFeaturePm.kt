/*
 * Loads the user's saved cards from the profile repository and turns them into payment options,
 * adding one more option for paying with a card that is not saved yet. The first option list sets
 * the default selection. Each confirm click then emits the options with the current selection
 * marked. Data moves from loadCardsAction to cardsState, then methodsState, then
 * currentPaymentMethodState. selectMethodAction replaces the selection at any time, and
 * confirmAction reads both the option list and the selection to build showMethodsCommand.
 */
package com.norroria.welreza.client.android.ui

import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import me.soldavio.rxpm.state.CustomBundle
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod

class PaymentCardFeaturePm(
    private val profileRepository: ProfileRepository
) : ScreenPresentationModel() {

    val loadCardsAction = Action<Unit>()
    val confirmAction = Action<Unit>()
    val selectMethodAction = Action<FullPaymentMethod>()

    // Instance state can only keep types supported by CustomBundle
    private val currentPaymentMethodStateProperty = run {
        // Fails with IllegalArgumentException while the model is being built if CustomBundle
        // cannot save FullPaymentMethod, before savedState is created.
        require(CustomBundle.Types.canSave(FullPaymentMethod::class.java)) {
            "instanceState support only custom types. Type: ${FullPaymentMethod::class.java} is not supported"
        }
        savedState<FullPaymentMethod?>(null)
    }
    val currentPaymentMethodState by currentPaymentMethodStateProperty
    val showMethodsCommand = Command<List<PaymentMethodChoiceAdapter.PaymentMethodItem>>()

    private val methodsState = State<List<FullPaymentMethod>>()
    private val cardsState = State<List<CreditCard>>()

    override fun performCreate() {
        super.performCreate()

        // switchMap drops a card request still in flight when loading is triggered again. retry()
        // with no arguments resubscribes after every error, so a failure never reaches
        // untilDestroy.
        loadCardsAction.observable.switchMap {
            profileRepository.getEmailSubscription().toObservable()
        }.retry().untilDestroy {
            acceptValue(cardsState, it.cards)
        }

        cardsState.observable.map { cards ->
            val method = mutableListOf<FullPaymentMethod>()
            // Saved cards come first and the unsaved-card option is always appended last. For
            // example, two cards give three options, and the option at index 2 is the unsaved-card
            // one.
            method += cards.map { card ->
                FullPaymentMethod(PaymentMethod.PAYONLINE, true, card, null)
            }
            // Option for paying with a card that is not saved yet
            method += FullPaymentMethod(PaymentMethod.PAYONLINE, true, null)
            method
        }.untilDestroy {
            acceptValue(methodsState, it)
        }

        // take(1) sets the default only from the first list, so later reloads keep the user's
        // choice. last() cannot throw because the list always holds the unsaved-card option.
        methodsState.observable.take(1).untilDestroy {
            acceptValue(currentPaymentMethodState, it.last())
        }

        confirmAction.observable.throttleClicks()
            .filter { methodsState.hasValue() && currentPaymentMethodState.hasValue() }
            .map {
                val state = currentPaymentMethodState.value
                val method = methodsState.value.map { method ->
                    PaymentMethodChoiceAdapter.PaymentMethodItem(
                        method,
                        method == state,
                        PaymentMethodChoiceAdapter.ShowPromoInfo(false, ""),
                        null
                    )
                }
                method
            }.untilDestroy {
                acceptValue(showMethodsCommand, it)
            }

        // The chosen method is stored as is, with no check that it is in methodsState.
        selectMethodAction.observable.untilDestroy {
            acceptValue(currentPaymentMethodState, it)
        }
    }
}
