/*
 * Signs the user out on the server, then wipes account-bound local data and resets a few
 * preferences. createObservable calls the API and treats network errors as success, so local
 * cleanup still runs offline; other errors stop the chain before any cleanup. On success it turns
 * push off in the device cache, clears data through many repositories and preferences, and
 * notifies the account cache if it implements LogoutDetector. signOutAndClearCache does the same
 * local cleanup without the API call and without the LogoutDetector notification.
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.welreza.android.domain.auth.LogoutDetector
import ru.welreza.android.domain.bindingpaymentcards.BindingPaymentCardManager
import ru.welreza.android.domain.helper.NotificationDismissible
import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.domain.preferences.ChatPreferences
import ru.welreza.android.domain.preferences.CourierPreferences
import ru.welreza.android.domain.preferences.PaymentMethodPreferences
import ru.welreza.android.domain.preferences.RalveNoPreferences
import ru.welreza.android.domain.preferences.SendEzpPreferences
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper
import ru.welreza.android.domain.provider.SmartLockAccountProvider
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.provider.cache.MobileAccountCache
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.android.domain.repository.EuvRepository
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill
import ru.welreza.android.domain.usecase.chat.ClearChatCache
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters
import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Интерактор для выхода из системы. Очищает данные авторизации пользователя
 *
 * @property userDeviceMobileApi Для работы с API устройтва клиента
 * @property mUserDeviceCache Для работы с кэшом информации об устройствах пользователя
 * @property mClearTrackedItemCache Для очистки кэша отслеживаемых отправлений
 * @property clearChatCache Для очистки кэша чатов
 * @property mSmartLockAccountProvider Для работы с аккаунтом Smart Lock
 * @property mClearAllAutoFill Для очистки всего автозаполнения
 * @property userTrackedItemsFilters Для сброса фильтров отслеживаемых отправлений
 * @property shortcutHelper Для очистки шорткутов
 * @property notificationCenter Для очистки уведомлений
 * @property mCourierPreferences Для сброса `courierEnabled` при выходе из аккаунта
 * @property additionalServicesRepository Для сброса дополнительных услуг
 * @property chatPreferences Для сброса данных о введенном пользователем тексте сообщения в чате
 * @property sendEzpPreferences Для сброса данных ЕЗП
 * @property paymentMethodPreferences Для сброса выбора метода оплаты при выходе
 * @property sendForeignPreferences Для сброса данных по зарубежным отправлениям
 * @property ralveNoPreferences Для сброса данных, связанных с Почта Банком
 * @property euvRepository Для очистки данных ЕУВ
 */
@Suppress("LongParameterList")
class SignOut(
    private val userDeviceMobileApi: UserDeviceMobileApi,
    private val mUserDeviceCache: UserDeviceCache,
    private val mClearTrackedItemCache: ClearTrackedItemCache,
    private val clearChatCache: ClearChatCache,
    private val mSmartLockAccountProvider: SmartLockAccountProvider,
    private val shortcutHelper: ShortcutHelper,
    private val notificationCenter: NotificationDismissible,
    private val mClearAllAutoFill: ClearAllAutoFill,
    private val userTrackedItemsFilters: UserTrackedItemsFilters,
    private val mCourierPreferences: CourierPreferences,
    private val mUserExperiencePreferences: UserExperiencePreferences,
    private val chatPreferences: ChatPreferences,
    private val sendEzpPreferences: SendEzpPreferences,
    private val paymentMethodPreferences: PaymentMethodPreferences,
    private val sendForeignPreferences: SendForeignPreferences,
    private val guaranteedDeliveryHelper: GuaranteedDeliveryHelper,
    private val claimsRepository: ClaimsRepository,
    private val bindingPaymentCardManager: BindingPaymentCardManager,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val sbpSubscriptionManager: SBPSubscriptionManager,
    private val ralveNoPreferences: RalveNoPreferences,
    private val mobileAccountCache: MobileAccountCache,
    private val consolidatedDeliveryRepository: ConsolidatedDeliveryRepository,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val courierRepository: CourierRepository,
    private val sendParcelRepository: SendParcelRepository,
    private val calendarEventRepository: CalendarEventRepository,
    private val euvRepository: EuvRepository,
    baseRxUseCaseDeps: BaseRxUseCaseDeps,
) : BaseRxUseCase<Unit, SignOut.Callback>(baseRxUseCaseDeps) {

    // Steps run one after another on the calling thread. The use cases get constant callbacks from
    // their own classes, and the two Rx calls subscribe without handling their results, so a
    // failure in any of these is not reported to the SignOut callback.
    private fun clearLocalData() {
        mClearAllAutoFill.execute(ClearAllAutoFill.EMPTY_CALLBACK)
        mClearTrackedItemCache.execute(ClearTrackedItemCache.NO_OP_CALLBACK)
        mSmartLockAccountProvider.signIn().subscribe()
        clearChatCache.execute(ClearChatCache.getDefaultCallback())
        userTrackedItemsFilters.loadFilters().subscribe()
        shortcutHelper.clearShortcuts()
        additionalServicesRepository.clearAdditionalServices()
        chatPreferences.clearChatInput()
        sendEzpPreferences.clearEzpData()
        paymentMethodPreferences.clearPaymentMethod()
        sendForeignPreferences.clearForeignData()
        ralveNoPreferences.clearRalveNoData()
        notificationCenter.dismiss()
        guaranteedDeliveryHelper.flushDeliveries()
        claimsRepository.clear()
        bindingPaymentCardManager.reset()
        sbpSubscriptionManager.reset()
        consolidatedDeliveryRepository.clearConsolidated()
        notificationCenterRepository.clearNotifications()
        courierRepository.clearCourier()
        sendParcelRepository.clearSendParcel()
        calendarEventRepository.clearCalendarEvents()
        euvRepository.clear()
    }

    // Inside this SAM lambda, this refers to the enclosing SignOut. Running it sets the
    // onboarding-shown preference to true.
    private val logoutAction: Action = Action {
        resetUserExperience(this)
    }

    // Running it sets the courier-enabled preference to true.
    private val preferencesAction: Action = Action {
        setCourierSignedOut(this)
    }

    // Passed to the API call's onErrorResumeNext so network failures are swallowed and other
    // errors propagate.
    private val errorHandler = Function<Throwable, Completable> { throwable ->
        handleSignOutError(throwable)
    }

    /**
     * Интерфейс обратного вызова и обработки результатов [SignOut]
     */
    interface Callback {
        /**
         * Вызывается по завершении задачи перед [onSuccess] или [onError]
         */
        fun onStart()

        /**
         * Задача выполнена успешно
         */
        fun onSuccess()

        /**
         * Результат задачи - ошибка
         *
         * @param exception Тип ошибки
         */
        fun onError(exception: Error)

        /**
         * Ошибка выхода, передаваемая в [Callback.onError]
         */
        sealed class Error {
            /**
             * Нет подключения
             */
            class Connection : Error()

            /**
             * Неизвестная ошибка
             */
            class Other : Error()
        }
    }

    // Trace: if the API fails with a network error, the error becomes completion, then push is
    // disabled and performSignOut runs. If it fails any other way, andThen and doOnComplete are
    // skipped, local data is kept, and the error reaches onErrorConsumer.
    override fun createObservable(): Observable<Unit> {
        return userDeviceMobileApi.signOut()
            .onErrorResumeNext(errorHandler)
            .andThen(mUserDeviceCache.setPushEnabled(false))
            .doOnComplete { performSignOut(this) }
            .onErrorResumeNext(errorToObservable())
            .ofType(Unit::class.java)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    // onStart is invoked first on success as well, so the callback sees onStart before either
    // outcome.
    override fun onCompleteAction(callback: Callback) = Action {
        callback.onStart()
        callback.onSuccess()
    }

    // Only ConnectionException maps to Connection; every other throwable, including any not caught
    // by handleSignOutError, maps to Other.
    override fun onErrorConsumer(callback: Callback) = Consumer<Throwable> { throwable ->
        callback.onStart()
        when (throwable) {
            is ConnectionException -> callback.onError(Callback.Error.Connection())
            else -> callback.onError(Callback.Error.Other())
        }
    }

    // Items are ignored, so results reach the callback only through completion or error.
    override fun onNextConsumer(callback: Callback): Consumer<Unit> =
        Consumer { }

    // These helpers take the SignOut instance explicitly and reach its private members through
    // with or an extension receiver.
    companion object {
        /**
         * Uses MobileApiException.isNetworkError to pick which failures count as a completed
         * sign-out; for example, a network error returns Completable.complete().
         */
        private fun handleSignOutError(throwable: Throwable): Completable =
            if (MobileApiException.isNetworkError(throwable)) {
                Completable.complete()
            } else {
                Completable.error(throwable)
            }

        /**
         * Order: data is cleared first, then the two preference actions run, and then the
         * LogoutDetector is notified, but only when mobileAccountCache implements that interface.
         */
        private fun performSignOut(signOut: SignOut) {
            with(signOut) {
                clearLocalData()
                logoutAction.run()
                preferencesAction.run()
                (mobileAccountCache as? LogoutDetector)?.let {
                    (mobileAccountCache as LogoutDetector).onLogout()
                }
            }
        }

        /**
         * Same steps as performSignOut minus the LogoutDetector notification.
         */
        private fun SignOut.performLocalSignOut() {
            clearLocalData()
            logoutAction.run()
            preferencesAction.run()
        }

        private fun setCourierSignedOut(signOut: SignOut) {
            with(signOut) {
                mCourierPreferences.setCourierEnabled(true)
            }
        }

        private fun resetUserExperience(signOut: SignOut) {
            with(signOut) {
                mUserExperiencePreferences.setOnboardingShown(true)
            }
        }
    }

    // Skips the server call. Push is set to the calledFromLogout value, and local cleanup runs
    // only if that cache write completes; an error from it skips cleanup.
    fun signOutAndClearCache(
        calledFromLogout: Boolean
    ): Observable<String> {
        return mUserDeviceCache.setPushEnabled(calledFromLogout)
            .doOnComplete {
                this.performLocalSignOut()
            }
            .onErrorResumeNext(
                errorToObservable()
            )
            .ofType(String::class.java)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }
}
