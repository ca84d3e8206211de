/*
 * Works out which suggestion card the tracking details screen shows, and turns the card's button
 * clicks into commands. suggestionState is recomputed whenever the item, the user info or the
 * local dismissed flag emits, but only once both item and user info have values. The two actions
 * read its latest value and push to the three commands, which the view observes.
 */
package com.norroria.welreza.client.android.ui.tracking.details.register_suggestion

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.core.rx.throttleFirstMillis

class RegisterSuggestionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    userInfoObservable: Observable<UserInfo>,
    private var notificationStateModel: NotificationStateModel
) : SugaredPresentationModel() {

    /**
     * Throttled clicks are ignored until a state exists. Both auth-related states emit
     * authCommand, and the PEP state emits true.
     */
    val primaryAction = handledBy(PresentationModel.Action<Unit>()) {
        it
            .throttleFirstMillis()
            .filter {
                suggestionState.hasValue()
            }
            .subscribe {
                when (suggestionState.value.state) {
                    RegisterSuggestionDelegate.State.HAS_PROMO_AND_NEED_AUTH -> {
                        acceptUnit(authCommand)
                    }
                    RegisterSuggestionDelegate.State.HAS_PROMO_AND_NEED_PEP -> {
                        acceptValue(pepCommand, true)
                    }
                    RegisterSuggestionDelegate.State.HAS_PROMO -> {
                        // itemState.value is set here, because suggestionState only emits after
                        // the item has a value.
                        acceptValue(promoCommand, itemState.value.trackingCode)
                    }
                    RegisterSuggestionDelegate.State.IS_NEED_SHOW_REG_SUGGEST -> {
                        acceptUnit(authCommand)
                    }
                    RegisterSuggestionDelegate.State.NONE -> Unit
                }
            }
    }

    /**
     * The registration suggestion is also marked as shown in notificationStateModel. In every
     * case, shownState becomes true, and the resulting recomputation yields NONE.
     */
    val dismissAction = handledBy(PresentationModel.Action<Unit>()) {
        it
            .throttleFirstMillis()
            .filter {
                suggestionState.hasValue()
            }
            .subscribe {
                if (suggestionState.value.state == RegisterSuggestionDelegate.State.IS_NEED_SHOW_REG_SUGGEST) {
                    notificationStateModel.markNotificationsShown()
                }
                acceptValue(shownState, true)
            }
    }

    val authCommand = PresentationModel.Command<Unit>()

    val pepCommand = PresentationModel.Command<Boolean>()

    val promoCommand = PresentationModel.Command<String>()

    private val itemState = itemObservable.toState { it ->
        it
    }

    private val userInfoState = userInfoObservable.toState { it ->
        it
    }

    /**
     * Local dismissed flag. It starts false and is only ever set to true.
     */
    private val shownState = PresentationModel.State(false)

    /**
     * Merged as Any because the emitted values only act as triggers; the map below reads the
     * current states.
     */
    val suggestionState = Observable.merge<Any>(
        itemState.observable,
        userInfoState.observable,
        shownState.observable
    ).filter {
        itemState.hasValue() && userInfoState.hasValue()
    }.switchMap {
        // When neither delivery flag is false (each is true or null), the state is fixed at NONE.
        // If either flag is false, the live notification state is followed. switchMap drops the
        // previous subscription on every trigger.
        if (itemState.valueOrNull?.isHyperDelivery != false && itemState.valueOrNull?.isHyperPartnerDelivery != false) {
            Observable.just(NotificationStateModel.DetailsNotificationState.NONE)
        } else {
            notificationStateModel.observeDetailsState()
        }
    }.map { notificationSuggestState: NotificationStateModel.DetailsNotificationState ->
        val item = itemState.value
        val userInfo = userInfoState.value
        val isShown: Boolean = shownState.value
        // There is no card if it was dismissed, if delivery info exists, or if the item has
        // arrived or is in customs.
        val hasSuggestion = !isShown && item.deliveryInfo == null && !item.isArrivedOrCustoms
        val shouldShowNotificationSuggest =
            notificationSuggestState == NotificationStateModel.DetailsNotificationState.REGISTER_SUGGEST
        val isUserWithPep = userInfo.pepStatus == PepStatus.ACTIVE
        val hasPromo: Boolean = item.isStale
        val userIsRegistered = userInfo.isRegistered
        // Order matters. Example: a stale item for a registered user whose pepStatus is not ACTIVE
        // skips the auth branch and lands on HAS_PROMO_AND_NEED_PEP. The registration suggestion
        // is reached only for non-stale items.
        val state = when {
            !hasSuggestion -> RegisterSuggestionDelegate.State.NONE
            hasPromo && !userIsRegistered -> {
                RegisterSuggestionDelegate.State.HAS_PROMO_AND_NEED_AUTH
            }
            hasPromo && !isUserWithPep -> RegisterSuggestionDelegate.State.HAS_PROMO_AND_NEED_PEP
            hasPromo && isUserWithPep -> RegisterSuggestionDelegate.State.HAS_PROMO
            shouldShowNotificationSuggest -> RegisterSuggestionDelegate.State.IS_NEED_SHOW_REG_SUGGEST
            else -> RegisterSuggestionDelegate.State.NONE
        }
        // The insured value is shown as the coupon amount only for stale items.
        val promoValue: Double? = item.insuredValue.takeIf {
            hasPromo
        }
        RegisterSuggestionDelegate.Data(state, promoValue)
    }.toState { it ->
        it
    }
}
