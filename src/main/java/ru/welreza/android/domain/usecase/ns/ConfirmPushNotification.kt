/*
 * Sends a push confirmation through the notification API, using the uid, type, mode code and
 * optional broadcast id, and reports the outcome to crash reporting. createObservable needs
 * notificationApi, crashlytics and args set beforehand, because all three are lateinit. On
 * completion it records a send exception tagged with the uid. On error it records the throwable
 * with a failure exception as its cause. The callback consumers do nothing with emitted values,
 * errors or completion.
 */
package ru.welreza.android.domain.usecase.ns

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.exception.FreeTextPushConfirmationSendException
import ru.welreza.android.domain.exception.FreeTextPushConfirmationSendFailedException
import ru.welreza.android.domain.model.ns.ConfirmNotificationMode
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.api.NotificationMobileApi
import ru.welreza.android.domain.usecase.base.MobileApiUseCase

/**
 * Use case to confirm push notification.
 */
class ConfirmPushNotification protected constructor() :
    MobileApiUseCase<String, ConfirmPushNotification.Callback>(null) {

    /**
     * This interface has no members and no consumer touches it, so the companion's emptyCallback
     * is enough to run this use case.
     */
    interface Callback

    data class Args(
        val uid: String,
        val type: String,
        val mode: ConfirmNotificationMode,
        val broadcastId: String?,
    )

    private lateinit var notificationApi: NotificationMobileApi
    private lateinit var crashlytics: CrashlyticsManager
    private lateinit var args: Args

    override fun onNextConsumer(callback: Callback): Consumer<String> {
        return Consumer { onSendSuccess(it) }
    }

    override fun onErrorConsumer(callback: Callback): Consumer<Throwable> {
        return Consumer { onSendError(it) }
    }

    override fun onCompleteAction(callback: Callback): Action {
        return Action { onComplete() }
    }

    /**
     * The side effects sit after observeOn, so both crash reports run on observeScheduler.
     * toObservable adapts the API result into the Observable that the base class expects.
     */
    override fun createObservable(): Observable<String> {
        return notificationApi.subscribePush(
            args.uid,
            args.type,
            args.mode.code,
            args.broadcastId
        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .doOnComplete { reportSendException() }
            .doOnError { reportSendFailure(it) }
            .toObservable()
    }

    private fun reportSendException() {
        crashlytics.recordException(
            FreeTextPushConfirmationSendException(args.uid)
        )
    }

    /**
     * initCause attaches the uid-tagged failure as the cause of the received throwable and returns
     * that same throwable, which is then recorded.
     */
    private fun reportSendFailure(throwable: Throwable) {
        crashlytics.recordException(
            throwable.initCause(FreeTextPushConfirmationSendFailedException(args.uid))
        )
    }

    private fun onSendSuccess(respone: String) {

    }

    private fun onComplete() {

    }

    private fun onSendError(throwable: Throwable) {

    }

    companion object {
        @JvmField
        val emptyCallback = object : Callback {}
    }
}
