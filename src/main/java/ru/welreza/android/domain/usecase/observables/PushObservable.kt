/*
 * Push-subscription helpers: an action that sends the push token, a mapping from subscription
 * events to fixed names, and a combiner that pairs user info with an event.
 */
package ru.welreza.android.domain.usecase.observables

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ns.SendPushToken

class PushObservable(
    private val sendPushToken: SendPushToken
) {

    // Принудительно отправляет пуш-токен по умолчанию
    val tokenAction = Action { sendDefaultToken() }

    private fun sendDefaultToken() = sendPushToken.execute(SendPushToken.emptyCallback)


    fun observeEventName(event: PushSubscriptionEvent): Observable<String> =
        Observable.fromCallable {
            when (event) {
                is PushSubscriptionEvent.All -> "ALL"
                is PushSubscriptionEvent.ArrivedOnly -> "ARRIVED_ONLY"
                is PushSubscriptionEvent.Disabled -> "NONE"
                is PushSubscriptionEvent.Unknown -> "UNKNOWN"
            }
        }

    /**
     * If the user has neither email nor phone, the event is dropped and only whether it enables
     * pushes (All or ArrivedOnly) is kept. Otherwise the event passes through with a null flag.
     * For example, no contacts plus Disabled gives (null, false).
     */
    val subscriptionMapper = BiFunction<UserInfo, PushSubscriptionEvent, Pair<PushSubscriptionEvent?, Boolean?>> { info, event ->
        if (info.email.isNullOrEmpty() && info.phone.isNullOrEmpty()) {
            null to ((event == PushSubscriptionEvent.All) || (event == PushSubscriptionEvent.ArrivedOnly))
        } else {
            event to null
        }
    }

}
