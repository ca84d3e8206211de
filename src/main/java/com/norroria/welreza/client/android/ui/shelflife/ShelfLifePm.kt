/*
 * Runs the screen that extends how long a parcel, looked up by its barcode, stays in storage. The
 * screen loads the parcel's storage data, lets the user pick a new end date, fetches a price for
 * that date and submits the extension with an optional saved card. User intents arrive as Actions,
 * and the Rx chains built in onCreate turn them into States and Commands. Two child presentation
 * models, one for power of attorney and one for payment cards, take input from this model's states
 * and feed their own states back into it. onCreate fires the user-info and initial load requests
 * last, after every chain is subscribed.
 */
package com.norroria.welreza.client.android.ui.shelflife

import com.norroria.welreza.client.android.base.analytics.AnalyticsScreenHelper
import com.norroria.welreza.client.android.ui.createPaymentCardFeature
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.powerOfAttorneySectionPm
import io.reactivex.Observable
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import org.joda.time.Days
import org.joda.time.LocalDate
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.ShelfLifeRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * The barcode is passed to every ShelfLifeRepository call, so one instance serves exactly one
 * parcel.
 */
class ShelfLifePm(
    private val barcode: String,
    analyticsLocation: String,
    private val shelfLifeRepository: ShelfLifeRepository,
    private val getUserInfo: GetUserInfo,
    profileRepository: ProfileRepository,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    settingsRepository: SettingsRepository,
    analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
) : ScreenPresentationModel() {

    val screenOpenedAction = Action<Unit>()
    val giveToOtherAction = Action<Unit>()
    val userAgreementAction = Action<Unit>()
    val openOfferAction = Action<Unit>()
    /**
     * Carries each date the user picks; it feeds the saved pick, the price request and analytics.
     */
    val chooseDateAction = Action<LocalDate>()
    val prolongAction = Action<Unit>()
    /**
     * The parcel's current storage end date, used as the baseline for the period length and for
     * the seven-day power of attorney rule.
     */
    val storageEndDateAction = Action<LocalDate>()
    val trustedPersonAction = Action<Unit>()
    val paymentSelectAction = Action<Unit>()
    val loadAction = Action<Unit>()

    val periodState = State<ShelfLifePeriod>()
    val costState = State<Double>()
    val poaState = State<PowerOfAttorney>()
    val trustedPersonsState = State<List<DeliverySchedule.WorkingDay>>()

    private val poaVisibleState = State<Boolean>()
    val hasNoTrustedPersonsState = State<Boolean>()
    val hasTrustedPersonsState = State<Boolean>()
    val costLoadingState = State<Boolean>()
    /**
     * Starts false and is recomputed from the period length and the latest price outcome.
     */
    val agreementAcceptedState = State(false)
    val errorState = State(ErrorLoading.NONE)

    val offerCommand = Command<String>()
    val paymentMethodCommand = Command<Unit>()

    val orderFailedCommand = Command<Unit>()
    val paymentFailedCommand = Command<Unit>()
    val orderSuccessCommand = Command<TariffOrder>()

    private val userInfoRequestAction = Action<Unit>()
    /**
     * Starts true and is driven by bindProgress around the initial load request.
     */
    private val initialLoadingState = State(true)
    private val userInfoState = State<UserInfo>()
    private val chosenDateState = State<LocalDate>()
    /**
     * Held as saved state so the picked date can be restored; it starts null, so the period chain
     * waits until a date is picked.
     */
    private val chooseShelfLifeDateState by savedState<LocalDate>(null)
    private val costErrorState = State(false)
    /**
     * Guards the card list load so that it happens at most once per instance.
     */
    private val costRequestedState = State(false)

    /**
     * No item stream is supplied, so the section works only from the user info pushed into
     * userInfoState.
     */
    val powerOfAttorneySectionPm = powerOfAttorneySectionPm(
        itemObservable = Observable.never(),
        userInfoObservable = userInfoState.observable,
        powerOfAttorneyRepository = powerOfAttorneyRepository,
        getUserInfo = getUserInfo,
        settingsRepository = settingsRepository,
        locationAnalytics = analyticsLocation,
        analyticsManager = analyticsManager,
        networkStateManager = networkStateManager,
    )

    val paymentCardPm = createPaymentCardFeature(profileRepository)

    private val analyticsHelper = AnalyticsScreenHelper(
        location = analyticsLocation,
        analyticsManager = analyticsManager
    )

    override fun onCreate() {
        super.onCreate()

        // Clears any previous error before each load; switchMap drops an in-flight request when a
        // new load starts, and retry resubscribes after an error so later loadAction taps still
        // work.
        subscribeToOutput(
            loadAction.observable
                .doOnNext { errorState.pushOut(ErrorLoading.NONE) }
                .switchMap {
                    shelfLifeRepository.getShelfLifeByCode(barcode).toObservable()
                        .bindProgress(initialLoadingState.consumer)
                }
                .doOnError {
                    // Connection and API failures become error states for the view, and any other
                    // error goes to the common handler.
                    when (it) {
                        is ConnectionException -> errorState.pushOut(ErrorLoading.CONNECTION_ERROR)
                        is MobileApiException -> errorState.pushOut(ErrorLoading.SERVICE_ERROR)
                        else -> handleCommonErrorWithDefaults(it)
                    }
                }
                .retry()
        ) { trustedPersonsState.pushOut(it) }

        // Either source can trigger an emission, and the map reads the current value of both so
        // each emission pairs the latest loading flag with the latest list.
        subscribeToOutput(
            Observable.merge(initialLoadingState.observable, trustedPersonsState.observable)
                .map { initialLoadingState.value to trustedPersonsState.valueOrNull }
        ) { (isLoading, trustedPersons) ->
            hasNoTrustedPersonsState.pushOut(isLoading && (trustedPersons.isNullOrEmpty()))
            // While isLoading is false both flags are false; while it is true exactly one is true,
            // depending on whether the list is null or empty.
            hasTrustedPersonsState.pushOut(isLoading && !trustedPersons.isNullOrEmpty())
        }

        subscribeToOutput(storageEndDateAction.observable) {
            chosenDateState.pushOut(it)
        }

        // Errors are swallowed and the chain resubscribes, so userInfoState keeps its last value
        // after a failed request.
        subscribeToOutput(
            userInfoRequestAction.observable
                .switchMap {
                    getUserInfo.createObservable()
                }
                .doOnError { }
                .retry()
        ) {
            userInfoState.pushOut(it)
        }

        // Taps are ignored until poaState has a value; active electronic power of attorney opens
        // settings, otherwise the primary link.
        subscribeToOutput(
            giveToOtherAction.observable.throttleUi().filter {
                poaState.hasValue()
            }.map { poaState.value }
        ) {
            if (it.isEpoaActive) acceptUnitAction(powerOfAttorneySectionPm.getSettingsAction())
            else acceptUnitAction(powerOfAttorneySectionPm.getOpenPrimaryUrlAction())
        }

        subscribeToOutput(chooseDateAction.observable) {
            chooseShelfLifeDateState.pushOut(it)
        }

        // Emits only once both dates exist. For example, a stored end on day 10 and a pick on day
        // 17 of the same month give a period of 7; a pick earlier than the stored end gives a
        // negative period.
        subscribeToOutput(
            Observable.combineLatest(
                chooseShelfLifeDateState.observable,
                chosenDateState.observable
            ) { newDate, currentDate -> newDate to currentDate }
        ) { (newDate, currentDate) ->
            periodState.pushOut(
                ShelfLifePeriod(
                    newDate,
                    Days.daysBetween(currentDate, newDate).days
                )
            )
        }

        // Each pick requests a price, and switchMap discards the response for an older pick; on
        // failure the error flag is set and retry keeps the chain listening.
        subscribeToOutput(
            chooseDateAction.observable.switchMap {
                shelfLifeRepository.getShelfLifeForDate(barcode, it).toObservable()
                    .bindProgress(costLoadingState.consumer)
            }.doOnError {
                handleCommonErrorWithDefaults(it)
                costErrorState.pushOut(true)
            }.retry()
        ) {
            // A successful price clears the error flag set by an earlier failure.
            costState.pushOut(it)
            costErrorState.pushOut(false)
        }

        // Card loading starts on the first positive price only; a price of zero never triggers it.
        subscribeToOutput(
            costState.observable.filter {
                costState.value.toDouble() > 0 && !costRequestedState.value
            }
        ) {
            acceptUnitAction(paymentCardPm.loadCardsAction)
            costRequestedState.pushOut(true)
        }

        // A period of 0 days, or a failed price request, leaves the agreement flag false.
        subscribeToOutput(
            Observable.combineLatest(
                costErrorState.observable,
                periodState.observable
            ) { error, period -> period.period > 0 && !error }
        ) { agreementAcceptedState.pushOut(it) }

        subscribeToOutput(
            userAgreementAction.observable
                .throttleUi()
        ) { executeCommand(offerCommand, "https://www.mail-service.example/assets/oferta_prodlenie_sroka_hraneniya_b50f840409.pdf") }
        subscribeToOutput(
            openOfferAction.observable
                .throttleUi()
        ) { acceptUnitFrom(paymentMethodCommand) }

        // Recomputed whenever the section's data, its availability flag or the stored end date
        // changes, reading the latest value of each.
        subscribeToOutput(
            Observable.merge(
                powerOfAttorneySectionPm.powerOfAttorneyDataState.observable,
                powerOfAttorneySectionPm.epoaAvailableState.observable,
                chosenDateState.observable
            )
        ) {
            val poaData = powerOfAttorneySectionPm.powerOfAttorneyDataState.valueOrNull
            val date = chosenDateState.valueOrNull
            // Only offered when the chosen date is at most 7 days from today
            val isEpoaAvailable =
                (date != null && Days.daysBetween(today, date).days <= 7)

            // For example, an end date 5 days from today can be shown if the section reports
            // availability, while one 8 days away is hidden.
            poaState.pushOut(
                PowerOfAttorney(
                    isVisible = isEpoaAvailable && powerOfAttorneySectionPm.epoaAvailableState.value,
                    isEpoaActive = poaData?.isPowerOfAttorneyActive ?: false,
                    trustedPerson = poaData?.trustedPersons
                )
            )
        }

        subscribeToOutput(powerOfAttorneySectionPm.userInfoCommand.observable) {
            userInfoState.pushOut(it)
        }

        // Taps arriving while a price is loading are dropped; the new date and card are read at
        // tap time, and with no card selected a null card id is sent.
        subscribeToOutput(
            prolongAction
                .observable
                .skipWhileInProgress(costLoadingState.observable)
                .throttleUi()
                .switchMap {
                    val newDate = periodState.value.newDate
                    val selectedCard = paymentCardPm.currentPaymentMethodState.valueOrNull as FullPaymentMethod?
                    shelfLifeRepository.getShelfLife(barcode, newDate, selectedCard?.card?.id)
                        .toObservable()
                        .bindProgress(costLoadingState.consumer)
                }.doOnError {
                    handleCommonErrorWithDefaults(it)
                }.retry()
        ) { order ->
            if (order.paymentURL == null || order.oneClickStatus == OneClickStatus.SUCCESS) {
                // Reached when the order has no payment URL or its one-click status is SUCCESS.
                acceptUnitFrom(orderFailedCommand)
            } else {
                // Otherwise the order, carrying its payment URL, is handed to the view.
                executeCommand(orderSuccessCommand, order)
            }
        }

        subscribeToOutput(trustedPersonAction.observable) { acceptUnitFrom(orderFailedCommand) }

        subscribeToOutput(paymentSelectAction.observable) { acceptUnitFrom(paymentFailedCommand) }

        // Analytics subscriptions are set up before the initial requests below are fired.
        bindAnalytics()

        // Fired after every chain above is subscribed, so their first emissions reach those
        // chains.
        acceptUnitAction(userInfoRequestAction)
        acceptUnitAction(loadAction)
    }

    /**
     * Uses its own subscriptions, so analytics throttling runs separately from the throttling in
     * the main chains.
     */
    private fun bindAnalytics() {
        subscribeToOutput(screenOpenedAction.observable) {
            analyticsHelper.reportSelfOpened()
        }

        subscribeToOutput(
            giveToOtherAction.observable
                .throttleUi()
        ) {
            analyticsHelper.reportTap("Кнопка \"Выдать другому\"")
        }

        subscribeToOutput(
            chooseDateAction.observable
                .skip(1)
        ) {
            analyticsHelper.reportTap("кнопка выбора даты продления")
        }

        subscribeToOutput(
            userAgreementAction.observable
                .throttleUi()
        ) {
            analyticsHelper.reportTap("кнопка \"Пользовательское соглашение\"")
        }

        subscribeToOutput(
            paymentCardPm.confirmAction.observable
                .throttleUi()
        ) {
            analyticsHelper.reportTap("кнопка выбора способа оплаты")
        }

        subscribeToOutput(
            prolongAction.observable
                .throttleUi()
        ) {
            analyticsHelper.reportTap("кнопка \"Продлить\"")
        }
    }

    /**
     * period is the number of days from the current storage end to newDate and can be zero or
     * negative.
     */
    data class ShelfLifePeriod(
        val newDate: LocalDate,
        val period: Int,
    )

    /**
     * NONE is pushed again at the start of every load, so an error lasts only until the next
     * attempt.
     */
    enum class ErrorLoading {
        CONNECTION_ERROR,
        SERVICE_ERROR,
        NONE
    }

    /**
     * trustedPerson is null when the section has no data yet, and isEpoaActive then defaults to
     * false.
     */
    data class PowerOfAttorney(
        val isVisible: Boolean,
        val isEpoaActive: Boolean,
        val trustedPerson: List<*>?,
    )

    companion object {
        /**
         * Evaluated on each access, so it always reflects the current date.
         */
        private val today: LocalDate get() = LocalDate.now()
    }
}
