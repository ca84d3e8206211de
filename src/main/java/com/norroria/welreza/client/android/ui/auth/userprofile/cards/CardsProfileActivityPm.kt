/*
 * Presentation model for a card list screen that loads the user's cards, reports progress, deletes
 * cards and carries a pending selection into the next load. Reloads come from the network becoming
 * available or from refresh. Progress is set on subscribe and cleared in doFinally, so it resets
 * after errors too. After an error, handleError runs and retry resubscribes so later actions still
 * work.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.cards

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import me.soldavio.rxpm.skipWhileInProgress
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

class CardsProfileActivityPm(
    private val resources: Resources,
    private val cardsApi: ProfileRepository,
    private val networkStateManager: NetworkStateManager
) : ScreenPresentationModel() {

    val reloadAction = Action<Unit>()
    val deleteCardAction = Action<String>()
    val refreshAction = Action<Unit>()
    val selectCardAction = Action<Pair<Boolean, CreditCard?>>()
    val cardsCommand = Command<Pair<List<CreditCard>, CreditCard?>>()
    val cardDeletedCommand = Command<Unit>()
    val errorMessageCommand = Command<String>()
    val progressState = State(false)
    /**
     * NORMAL until the first load result or a connection error changes it.
     */
    val modeState = State(StateMode.NORMAL)

    val selectedCardState = State<Pair<Boolean, CreditCard?>>()

    override fun onCreate() {
        super.onCreate()

        // Only a true value triggers a load, and going offline emits nothing here.
        networkStateManager.observeNetworkState()
            .bindTo { networkAvailable -> if (networkAvailable) reloadAction.accept(Unit) }

        // progressState is shared with the delete chain, so a reload arriving while a delete runs
        // is skipped, not queued.
        reloadAction.observable
            .skipWhileInProgress(progressState.observable)
            .flatMapSingle {
                cardsApi.getEmailSubscription()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progressState.consumer.accept(true) }
                    .doFinally { progressState.consumer.accept(false) }
            }
            .doOnError{ handleError(it) }
            .retry()
            .bindTo { cards ->
                if (cards.cards.isNotEmpty()) {
                    modeState.accept(StateMode.NORMAL)
                } else {
                    modeState.accept(StateMode.NO_CARDS)
                }
                // A true flag marks a pending selection. For example, with (true, card id "7") and
                // a loaded list holding "7", that card goes out with the list. If "7" is gone, the
                // card sent is null. The flag then turns false while the old card is kept, so
                // later loads send null.
                if (selectedCardState.valueOrNull?.first == true) {
                    val selectedCard = cards.cards.find { it.id == selectedCardState.valueOrNull?.second?.id }
                    cardsCommand.accept(cards.cards to selectedCard)
                    selectedCardState.accept(false to selectedCardState.value.second)
                } else {
                    cardsCommand.accept(cards.cards to null)
                }
            }

        // Удаление карты
        deleteCardAction.observable
            .skipWhileInProgress(progressState.observable)
            .flatMapCompletable { cardId ->
                cardsApi.deleteProfile(cardId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progressState.consumer.accept(true) }
                    .doFinally { progressState.consumer.accept(false) }
                    .doOnComplete { cardDeletedCommand.accept(Unit) }
            }
            .doOnError { handleError(it) }
            .retry()
            .subscribe {}
            .untilDestroy()

        // Refresh goes through reloadAction, so it is also skipped while work is in progress.
        refreshAction.observable.bindTo { reloadAction.accept(Unit) }

        selectCardAction.observable.bindTo(selectedCardState.consumer)
    }

    /**
     * Error code 1115 shows the not-authenticated message, and a connection loss only switches to
     * OFFLINE mode without a message.
     */
    private fun handleError(it: Throwable) {
        when(it) {
            is MobileApiException -> if (it.code == 1115) {
                errorMessageCommand.consumer.accept(resources.getString(R.string.send_package_user_not_authenticated))
            } else {
                handleCommonErrorWithDefaults(it)
            }
            is ConnectionException -> modeState.accept(StateMode.OFFLINE)
            else -> handleCommonErrorWithDefaults(it)
        }
    }

    enum class StateMode {
        OFFLINE,
        NO_CARDS,
        NORMAL
    }
}
