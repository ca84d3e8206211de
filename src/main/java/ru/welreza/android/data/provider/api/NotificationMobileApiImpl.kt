/*
 * Implements the push notification calls on top of BaseApi's request execution. Each public method
 * wraps a private helper in Observable.create or Completable.create, so no request is sent until
 * someone subscribes. Each helper catches anything thrown while building or starting the request
 * and passes it to the emitter as an error. The status calls parse the JSON reply, store the
 * enabled flag and subscribed events in PushTokenPreferences, then convert the result to the
 * domain PushStatus. The acknowledge and enable calls ignore the body and report only completion
 * or failure.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory
import ru.welreza.android.data.mapper.entity.ns.PushStatusEntityMapper
import ru.welreza.android.data.mapper.json.ns.PushStatusJsonMapper
import ru.welreza.android.data.provider.api.entities.ns.PushStatusNetwork
import ru.welreza.android.domain.model.ns.PushStatus
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.provider.api.NotificationMobileApi
import javax.inject.Singleton

@Singleton
class NotificationMobileApiImpl(
    mobileApiRequestExecutor: MobileApiRequestExecutor,
    private val requestFactory: NotificationRequestFactory,
    private val pushStatusJsonMapper: PushStatusJsonMapper,
    private val pushStatusMapper: PushStatusEntityMapper,
    private val pushTokenPreferences: PushTokenPreferences,
) : BaseApi(mobileApiRequestExecutor), NotificationMobileApi {

    /**
     * В результате выполнения функции, ожидаем получить распарсенный обьект статуса пуш
     * уведомления, с применением парсера в виде [parsePushStatusNetwork].
     */
    private fun changePushStatusRequest(event: String, emitter: ObservableEmitter<PushStatus>) {
        // setDisposable links the inner request subscription to the emitter, so disposing the
        // outer Observable also disposes the request. The saver runs before the conversion, so
        // preferences are updated before a subscriber sees the new status.
        try {
            val request = requestFactory.createPushChangeEventsRequest(event)

            emitter.setDisposable(executeObservable(request)
                .map(pushStatusParser)
                .doOnNext(pushStatusSaver)
                .map(pushStatusConverter)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete))

        } catch (thr: Throwable) {
            emitter.onError(thr)
        }
    }

    // Тело ответа не используется, важно только завершение запроса.
    private fun confirmPushRequest(
        depId: String,
        token: String,
        pushType: String,
        pushStatus: String?,
        emitter: CompletableEmitter
    ) {
        try {
            // Builds the acknowledge request from all four values; pushStatus may be null and is
            // passed on as it is.
            val request = requestFactory.createPushAckRequest(depId, token, pushType, pushStatus)
            // ignoreElements drops every response and keeps only completion or error.
            emitter.setDisposable(executeResponseObservable(request)
                .ignoreElements()
                .subscribe(emitter::onComplete, emitter::onError))
        } catch (thr: Throwable) {
            emitter.onError(thr)
        }
    }

    // Тело ответа не используется, важно только завершение запроса.
    private fun enablePushRequest(pushToken: String, emitter: CompletableEmitter) {
        try {
            // The second argument to the factory is always the fixed string HUAWEI.
            val request = requestFactory.createPushEnableRequest(pushToken, "HUAWEI")
            emitter.setDisposable(executeResponseObservable(request)
                .ignoreElements()
                .subscribe(emitter::onComplete, emitter::onError))
        } catch (thr: Throwable) {
            emitter.onError(thr)
        }
    }

    /**
     * Runs the same parse, save and convert chain as changePushStatusRequest, but for the status
     * request, which takes no event.
     */
    private fun fetchPushStatusRequest(emitter: ObservableEmitter<PushStatus>) {
        try {
            val request = requestFactory.createPushStatusRequest()

            emitter.setDisposable(executeObservable(request)
                .map(pushStatusParser)
                .doOnNext(pushStatusSaver)
                .map(pushStatusConverter)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete))

        } catch (thr: Throwable) {
            emitter.onError(thr)
        }
    }

    /**
     * These are held as RxJava Function and Consumer objects, so the same instances serve both
     * status chains. They are set when the object is built, before any request can run.
     */
    private val pushStatusParser: Function<String, PushStatusNetwork> = Function(::parsePushStatusNetwork)
    private val pushStatusConverter: Function<PushStatusNetwork, PushStatus> = Function(::convertPushStatus)
    private val pushStatusSaver: Consumer<PushStatusNetwork> = Consumer(::savePushToken)

    private fun parsePushStatusNetwork(json: String): PushStatusNetwork {
        return pushStatusJsonMapper.parse(json)
    }

    private fun convertPushStatus(networkModel: PushStatusNetwork): PushStatus {
        return pushStatusMapper.map(networkModel)
    }

    /**
     * Overwrites both stored values on every status reply, whatever the enabled flag says.
     */
    private fun savePushToken(pushStatus: PushStatusNetwork) {
        pushTokenPreferences.setTokenValid(pushStatus.enabled)
        pushTokenPreferences.setPushTokenValue(pushStatus.pushSubscriptionEvents)
    }

    /**
     * Запрос на получение статуса пуш уведомлений (разрешены/запрещены) при помощи [fetchPushStatusRequest].
     * В качестве результата ожидаем получить обьект, который содержит как право на отображение пушей,
     * так и список событий, по которым пуши могут и буду отображены.
     * После получения результата конвертируем его в доменный обьект и возвращаем.
     */
    override fun getNotifications(): Observable<PushStatus> = Observable.create(::fetchPushStatusRequest)

    /**
     * Passes uid as depId, type as token and mode as pushType to confirmPushRequest.
     */
    override fun subscribePush(
        uid: String,
        type: String,
        mode: String,
        pushStatus: String?
    ): Completable = Completable.create { emitter ->
        confirmPushRequest(
            depId = uid,
            token = type,
            pushType = mode,
            pushStatus = pushStatus,
            emitter = emitter
        )
    }

    /**
     * Sends the change event request for the given event and emits the resulting status.
     */
    override fun getNotificationDetails(event: String): Observable<PushStatus> = Observable.create { emitter ->
        changePushStatusRequest(
            event = event,
            emitter = emitter
        )
    }

    /**
     * Runs enablePushRequest with the given token and completes when that request finishes.
     */
    override fun deleteNotification(pushToken: String): Completable = Completable.create { emitter ->
        enablePushRequest(
            pushToken = pushToken,
            emitter = emitter
        )
    }

}
