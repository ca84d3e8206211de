/*
 * Turns a push-subscription event into a request for notification details and reports the
 * resulting subscription state to a callback. The caller sets Args through setArgs, then the base
 * class runs createObservable. Events matching args.event have their details fetched in order,
 * each status is combined with the cached user devices, and the pair becomes a Result. Completion
 * fires the push token action, failures are mapped to Error.Connection or Error.Other before
 * reaching the callback, and the work runs on the base class schedulers.
 */
package ru.welreza.android.domain.usecase.setting

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.ns.PushStatus
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.api.NotificationMobileApi
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.android.domain.usecase.observables.PushObservable
import ru.welreza.mobileapp.network.api.ConnectionException

/**
 * Меняет состояние подписки на пуш-уведомления
 */
class UpdatePushSubscriptionStatus(private val pushObservable: PushObservable,
                                   private val notificationMobileApi: NotificationMobileApi,
                                   private val userDeviceCache: UserDeviceCache,
                                   mobileApiUseCaseDeps: MobileApiUseCaseDeps) : MobileApiUseCase<UpdatePushSubscriptionStatus.Result, UpdatePushSubscriptionStatus.Callback>(mobileApiUseCaseDeps) {
    /**
     * Must be set through setArgs before createObservable runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: Args

    override fun createObservable(): Observable<Result> {
        return pushObservable.observeEventName(args.event)
                .concatMap(notificationMobileApi::getNotificationDetails)
                .concatMap(this::getResultObservable)
                .map { result: Pair<PushSubscriptionEvent?, Boolean?> -> Result(result.first, result.second) }
                .doOnComplete(pushObservable.tokenAction)
                .onErrorResumeNext(errorToObservable())
                .doOnError(super.getErrorConsumer())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    fun setArgs(args: Args): MobileApiUseCase<Result, Callback> {
        this.args = args
        return this
    }

    /**
     * Completion needs no callback action here, since each Result is already delivered through the
     * next consumer.
     */
    override fun getCompleteAction(callback: Callback): Action {
        return Action {}
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer { throwable: Throwable ->
            var error: Error
            // Only ConnectionException becomes Error.Connection; every other throwable, API errors
            // included, becomes Error.Other.
            error = if (throwable is ConnectionException) {
                Error.Connection()
            } else {
                Error.Other()
            }
            callback.onError(error)
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<Result> {
        return Consumer { result: Result -> callback.onSuccess(result) }
    }

    /**
     * The private constructor limits subclasses to the two nested types below.
     */
    abstract class Error private constructor() {
        class Other : Error()
        class Connection : Error()
    }

    /**
     * Входящие аргументы
     */
    class Args(val event: PushSubscriptionEvent)

    /**
     * Результат
     */
    class Result(val event: PushSubscriptionEvent?, val subscribed: Boolean?)

    /**
     * Колбеки
     */
    interface Callback {
        fun onError(error: Error?)
        fun onSuccess(result: Result?)
    }

    /**
     * Each user-device emission from the cache is paired with the single list of events from
     * status and passed to subscriptionMapper. If the cache completes without emitting, an empty
     * UserInfo stands in so that a result is still produced.
     */
    private fun getResultObservable(status: PushStatus): Observable<Pair<PushSubscriptionEvent?, Boolean?>> {
        return Observable.combineLatest(
                userDeviceCache.getUserDevices()
                        .switchIfEmpty(Observable.just(UserInfo())),
                Observable.just(status.pushSubscriptionEvents),
                pushObservable.subscriptionMapper)
    }
}
