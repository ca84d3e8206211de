/*
 * Runs the card-binding flow and reports its stage through a progress stream. startBinding reuses
 * the stored binding id while its payment is still open, and otherwise requests a new one. Either
 * way it publishes the payment data into paymentDataSubject. prepare reads that data, fetches the
 * payment callback and compares it with the stored URLs. Cancel or failure ends in BINDING_ERROR,
 * while success starts OrderUpdateScheduler, which polls the binding state until it finishes and
 * then reports BINDING_SUCCESS. The two subjects and the stored payment method name are the state
 * these steps share, so prepare does nothing until startBinding has emitted data.
 */
package ru.welreza.android.data.bindingpaymentcards

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import ru.welreza.android.data.tools.rx.bindProgress
import ru.welreza.android.domain.bindingpaymentcards.BindingCardProgress
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager
import ru.welreza.android.domain.bindingpaymentcards.PaymentDataForBindingCard
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.entities.payment.PaymentCallbackUrl
import ru.welreza.entities.sendpackage.CreditCardsBindingStartResult
import ru.welreza.entities.sendpackage.CreditCardsBindingState
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.CommonPaymentStatus

class BindingPaymentCardManagerImpl(
    private val profileRepository: ProfileRepository,
    private val paymentMethodPreferences: PaymentMethodPreferences,
    private val callbacksRepository: PaymentCallbacksRepository,
    private val workScheduler: Scheduler,
    private val computationScheduler: Scheduler
) : BindingPaymentCardManager {

    /**
     * A BehaviorSubject replays the latest stage to each new subscriber. Serialization allows
     * onNext from different threads, such as the callback subscription on workScheduler and the
     * polling on computationScheduler.
     */
    private val progressSubject = BehaviorSubject
        .createDefault(BindingCardProgress.NOT_RUNNING)
        .toSerialized()
    /**
     * Starts as Empty, which prepare treats as nothing to handle; the poller reads the id from its
     * current value.
     */
    private val paymentDataSubject = BehaviorSubject
        .createDefault(PaymentDataForBindingCard.Empty)
        .toSerialized()
    /**
     * Shares both subjects with this manager; the poller calls onBindingSuccess once the binding
     * state is finished.
     */
    private val orderUpdater = OrderUpdateScheduler(
        progressBindingCardSubject = progressSubject,
        paymentCardBindingDataSubject = paymentDataSubject,
        computationScheduler = computationScheduler,
        profileRepository = profileRepository,
        onFinishedOrder = ::onBindingSuccess
    )

    override fun isPaymentMethodAllowed(
        isPayOnlineBlocked: Boolean,
        paymentMethod: PaymentMethod
    ): Boolean {
        // A blocked online payment overrides every method. Otherwise only ADD_CARD and PAYONLINE
        // pass, and the exhaustive when means a new PaymentMethod constant must be placed in a
        // branch before this compiles.
        return when {
            isPayOnlineBlocked -> false
            else -> when (paymentMethod) {
                PaymentMethod.ADD_CARD,
                PaymentMethod.PAYONLINE -> true

                PaymentMethod.PENDING_BIND_CARD,
                PaymentMethod.FORMLESS,
                PaymentMethod.COURIER,
                PaymentMethod.PROMO,
                PaymentMethod.FAKE_EMS,
                PaymentMethod.RECIPIENT_PAY,
                PaymentMethod.PAYMENT_UPON_RECEIPT,
                PaymentMethod.CASH,
                PaymentMethod.SBP,
                PaymentMethod.SBP_SUBSCRIPTION -> false
            }
        }
    }

    override fun observeProgress(): Observable<BindingCardProgress> {
        // hide() stops callers from casting back to the subject and pushing states.
        return progressSubject.hide()
    }

    override fun prepare() {
        // blockingFirst returns at once because the subject always holds a value; errors from the
        // callback request are only logged.
        paymentDataSubject.blockingFirst().takeIf { it != PaymentDataForBindingCard.Empty }
            ?.also { bindingData ->
                callbacksRepository.getPaymentCallback(paymentUrl = bindingData.paymentUrl)
                    .subscribeOn(workScheduler)
                    .toObservable()
                    .subscribe(
                        { callback -> handleCallback(bindingData, callback) },
                        { error -> Logger.error { "onHandlePaymentCallback error: $error" } }
                    )
            }
            ?: Logger.debug { EMPTY_PAYMENT_CARD_DATA_ON_PAY_CALLBACK }
    }

    override fun pause() {
        // Only resets the visible stage; polling started by orderUpdater keeps running until
        // reset.
        progressSubject.onNext(BindingCardProgress.NOT_RUNNING)
    }

    override fun startBinding(): Single<PaymentDataForBindingCard> {
        // Example: with stored name "A" whose state has a non-blank URL and status neither PAYED
        // nor REFUNDED, the data for "A" is reused. If the state fails that check, or no name is
        // stored, a new request runs and its id is saved. The result in every branch is pushed
        // into paymentDataSubject.
        return (paymentMethodPreferences.getPaymentMethodName()
            ?.let { name ->
                profileRepository.getProfileByCode(name)
                    .bindProgress(
                        progressConsumer = progressSubject,
                        inProgressState = BindingCardProgress.PREPARE,
                        finishedState = BindingCardProgress.PAUSE
                    )
                    .flatMap { state ->
                        state.paymentUrl
                            ?.takeIf { url -> url.isNotBlank() }
                            ?.takeIf {
                                // This is the inverse of isFinished, so an order is reused exactly
                                // while polling would still treat it as unfinished.
                                state.status != CommonPaymentStatus.PAYED && state.status != CommonPaymentStatus.REFUNDED
                            }
                            ?.let { paymentUrl ->
                                Single.just(
                                    PaymentDataForBindingCard(
                                        id = name,
                                        cancelUrl = state.callbackUrls.cancelURL,
                                        failedUrl = state.callbackUrls.failedURL,
                                        successUrl = state.callbackUrls.successURL,
                                        paymentUrl = paymentUrl
                                    )
                                )
                            }
                            ?: run {
                                // Cleared before the new request, so a failed request leaves no
                                // stale id behind.
                                paymentMethodPreferences.setPaymentMethodName(null)
                                startBindingRequest().doOnSuccess { paymentData ->
                                    paymentMethodPreferences.setPaymentMethodName(paymentData.id)
                                }
                            }
                    }
            }
            ?: startBindingRequest().doOnSuccess { paymentData ->
                paymentMethodPreferences.setPaymentMethodName(paymentData.id)
            })
            .doOnSuccess(paymentDataSubject::onNext)
    }

    override fun reset() {
        // Stops any polling, restores the 5000 ms delay and reports NOT_RUNNING.
        orderUpdater.resetSchedule()
    }

    private fun startBindingRequest(): Single<PaymentDataForBindingCard> {
        // The start result is mapped through toPaymentData; bindProgress is given PREPARE as its
        // in-progress state and PAUSE as its finished state on progressSubject.
        return profileRepository.getAddressInfo()
            .bindProgress(
                progressConsumer = progressSubject,
                inProgressState = BindingCardProgress.PREPARE,
                finishedState = BindingCardProgress.PAUSE
            )
            .map { it.toPaymentData() }
    }

    private fun handleCallback(
        paymentCardBindingData: PaymentDataForBindingCard,
        action: PaymentCallbackUrl
    ) {
        Logger.debug { "onHandlePaymentCallback: $action" }

        // Matching uses equality on the URLs. A callback matching none of them is ignored, and if
        // cancel or failed equals the success URL, the error branch wins.
        when (action.callbackUrl) {
            paymentCardBindingData.cancelUrl,
            paymentCardBindingData.failedUrl -> {
                progressSubject.onNext(BindingCardProgress.BINDING_ERROR)
                // Dropping the stored name makes the next startBinding request a fresh binding.
                clearPaymentData()
            }

            paymentCardBindingData.successUrl -> {
                handleSuccessPay()
            }
        }
    }

    private fun handleSuccessPay() {
        Logger.debug { "onSuccessPay" }

        // If polling is already active, this call leaves its schedule untouched.
        orderUpdater.start()
    }

    private fun onBindingSuccess() {
        // The stored name is cleared after success as well, so a later binding starts anew.
        progressSubject.onNext(BindingCardProgress.BINDING_SUCCESS)
        clearPaymentData()
    }

    private fun clearPaymentData() {
        paymentMethodPreferences.setPaymentMethodName(null)
    }

    /**
     * Планировщик для получения статуса заказа
     *
     * @param progressBindingCardSubject Subject для передачи состояния прогресса выполнения получения статуса заказа
     * @param paymentCardBindingDataSubject Subject для получения информации о платеже за заказ
     * @param computationScheduler Scheduler для планирования запросов статусного запроса
     * @param profileRepository Репозиторий запросов для получения информации о заказе по идентификатору
     * @param onFinishedOrder колбэк на финальное получение состояние заказа
     */
    class OrderUpdateScheduler(
        private val progressBindingCardSubject: Subject<BindingCardProgress>,
        private val paymentCardBindingDataSubject: Subject<PaymentDataForBindingCard>,
        private val computationScheduler: Scheduler,
        private val profileRepository: ProfileRepository,
        private val onFinishedOrder: () -> Unit
    ) {

        /**
         * Keeps a tick from starting a second request while one is pending.
         */
        @Volatile
        private var requestInFlight = false

        /**
         * Earliest wall-clock time at which the next request may start.
         */
        @Volatile
        private var nextUpdateTime = System.currentTimeMillis()

        /**
         * Grows by a factor of 1.2 after every request, truncated: 5000, 6000, 7200, 8640, 10368,
         * 12441.
         */
        @Volatile
        private var retryDelayMillis = 5000

        @Volatile
        private var updateDisposable: Disposable? = null

        fun resetSchedule() {
            // Setting the time one millisecond in the past lets the first tick after a restart
            // pass the time check.
            nextUpdateTime = System.currentTimeMillis() - 1L
            retryDelayMillis = 5000

            progressBindingCardSubject.onNext(BindingCardProgress.NOT_RUNNING)

            // Disposal both stops polling and tells start that it may begin a new schedule.
            updateDisposable?.dispose()
        }

        fun start(): Unit = when {
            // A null or disposed subscription falls to the else branch and starts polling.
            updateDisposable?.isDisposed == false -> { // don't reset schedule if running
            }

            else -> {
                resetSchedule()

                progressBindingCardSubject.onNext(BindingCardProgress.PENDING_BINDING)

                // Ticks every second; ticks are dropped if downstream cannot keep up.
                updateDisposable = Flowable.interval(
                    1000,
                    TimeUnit.MILLISECONDS,
                    computationScheduler
                )
                    .onBackpressureDrop()
                    .filter { i ->
                        Logger.debug { "scheduleUpdateOrderState: $i" }
                        // Example: a request finishing at time T with the delay then 6000 blocks
                        // further requests until just after T+6000, checked on the next one-second
                        // tick.
                        !requestInFlight && nextUpdateTime < System.currentTimeMillis()
                    }
                    .map { paymentCardBindingDataSubject.blockingFirst().id }
                    .doOnEach { requestInFlight = true }
                    .flatMapSingle { bindingId ->
                        profileRepository.getProfileByCode(bindingId)
                            .doOnError { error ->
                                Logger.error {
                                    "scheduleUpdateOrderState error: $error"
                                }
                            }
                            .doFinally {
                                requestInFlight = false
                                // doFinally runs after success or error, so the delay grows either
                                // way and no request can stay marked in flight.
                                retryDelayMillis = (retryDelayMillis * 1.2).toInt()
                                nextUpdateTime = System.currentTimeMillis() + retryDelayMillis
                            }
                    }
                    .retry() // infinite retry
                    .subscribe { state ->
                        if (state.isFinished()) {
                            onFinishedOrder.invoke()

                            // освобожаем ресурс
                            updateDisposable?.dispose()
                        }
                    }
            }
        }
    }

    companion object {

        private fun CreditCardsBindingStartResult.toPaymentData() = PaymentDataForBindingCard(
            id = orderId,
            cancelUrl = callbackUrls.cancelURL,
            failedUrl = callbackUrls.failedURL,
            successUrl = callbackUrls.successURL,
            paymentUrl = paymentUrl
        )

        private fun CreditCardsBindingState.isFinished(): Boolean {
            // A missing or blank payment URL counts as finished in the same way as a paid or
            // refunded status.
            return paymentUrl.isNullOrBlank() || status == CommonPaymentStatus.PAYED
                || status == CommonPaymentStatus.REFUNDED
        }

        private const val EMPTY_PAYMENT_CARD_DATA_ON_PAY_CALLBACK = "onHandlePaymentCallback: paymentCardBindingData is empty"
    }
}
