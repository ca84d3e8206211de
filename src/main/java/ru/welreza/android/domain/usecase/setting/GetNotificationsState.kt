/*
 * Builds the notification settings state by merging user device info, push subscription status and
 * locally stored sound and vibration preferences into one Result. withArgs must run first, because
 * args is read when the observable is built. With enabled set, the remote path zips a fresh user
 * device fetch with the notification status and falls back to the local snapshot on error;
 * otherwise the local snapshot is emitted before the remote one. Each Result goes to
 * Callback.onResult, and throwables are mapped to Connection or Other errors.
 */
package ru.welreza.android.domain.usecase.setting

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.android.domain.model.ns.AutoAddFioAndAddressStatus
import ru.welreza.android.domain.model.ns.AutoAddNameStatus
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent
import ru.welreza.android.domain.model.ns.PushStatus
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.NotificationPreferences
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.provider.api.NotificationMobileApi
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.android.domain.usecase.ns.SendPushToken
import ru.welreza.android.domain.usecase.observables.PushObservable

class GetNotificationsState(
    private val notificationPreferences: NotificationPreferences,
    private val pushTokenPreferences: PushTokenPreferences,
    private val userDeviceCache: UserDeviceCache,
    private val userDeviceMobileApi: UserDeviceMobileApi,
    private val notificationMobileApi: NotificationMobileApi,
    private val pushObservable: PushObservable,
    private val sendPushToken: SendPushToken,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<GetNotificationsState.Result, GetNotificationsState.Callback>(mobileApiUseCaseDeps) {

    /**
     * Lateinit and set only by withArgs; building the observable before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: Args

    /**
     * Used by the remote zip, so one Result is built for each pair of user device and push status
     * emissions.
     */
    private val combiner = BiFunction<UserInfo, PushStatus, Result> { userInfo, pushStatus ->
        combineResult(userInfo, pushStatus)
    }

    /**
     * @return null, если получить статус невозможно
     */
    private fun getAutoAddNameState(userInfo: UserInfo): Boolean? = if (
        userInfo.hasNoContacts() || userInfo.autoAddNameStatus == null
        || userInfo.autoAddNameStatus == AutoAddNameStatus.NotSupported
    ) {
        // No contacts, a missing status or NotSupported give null; Enabled gives true and any
        // other supported status gives false.
        null
    } else {
        userInfo.autoAddNameStatus == AutoAddNameStatus.Enabled
    }

    /**
     * Same null, true or false rule as the name status, read from autoAddFioAndAddress instead.
     */
    private fun getAutoAddFioState(userInfo: UserInfo): Boolean? =
        if (userInfo.hasNoContacts() || userInfo.autoAddFioAndAddress == null
            || userInfo.autoAddFioAndAddress == AutoAddFioAndAddressStatus.NotSupported
        ) {
            null
        } else {
            userInfo.autoAddFioAndAddress == AutoAddFioAndAddressStatus.Enabled
        }

    /**
     * @return null, если получить статус невозможно
     */
    private fun getEzpState(userInfo: UserInfo): Boolean? {
        val ezpSettings = userInfo.ezpSettings
        // Also null when isLinkedEsia is false, even if ezpSettings is present; otherwise true
        // only for State.ACTIVE.
        return if (userInfo.hasNoContacts() || ezpSettings == null || !userInfo.isLinkedEsia) {
            null
        } else {
            ezpSettings.state == EzpSettings.Companion.State.ACTIVE
        }
    }

    private fun createLocalResultObservable(): Observable<Result> = Observable
        .fromCallable {
            // Blocks for the first cached user device, using an empty UserInfo if the cache
            // completes with none; a missing stored push event becomes Unknown.
            val userInfo = userDeviceCache.userDevices.blockingFirst(UserInfo())
            val event = pushTokenPreferences.subscriptionEvent ?: PushSubscriptionEvent.Unknown
            buildResult(userInfo, event)
        }

    private fun createRemoteResultObservable(): Observable<Result> = Observable.zip(
        userDeviceMobileApi.fetchUserDevice()
            .switchMap {
                userDeviceCache.userDevices
                    .switchIfEmpty(Observable.just(UserInfo()))
            },
        notificationMobileApi.getNotifications()
            .doOnNext { status ->
                if (status.tokenInvalid) {
                    // A token flagged invalid starts SendPushToken with emptyCallback as a side
                    // effect; the status itself is passed on unchanged.
                    sendPushToken.execute(SendPushToken.emptyCallback)
                }
            },
        combiner
    )

    private fun buildStateObservable(): Observable<Result> {
        // Remote first: any remote error is replaced by the local snapshot, so this path emits the
        // cached Result instead of failing.
        return if (args.enabled) {
            createRemoteResultObservable()
                .doOnError { error -> }
                .onErrorResumeNext(createLocalResultObservable())
        } else {
            // Local first, then remote, so onResult can fire twice: once with the cached state and
            // again with the fetched state.
            Observable.concat(createLocalResultObservable(), createRemoteResultObservable())
        }
    }

    /**
     * Строит окончательный результат
     */
    private fun buildResult(
        userInfo: UserInfo,
        event: PushSubscriptionEvent
    ): Result {
        val pushEnabledAndSubscribed = pushObservable.subscriptionMapper.apply(userInfo, event)
        // email is set only for a non-empty address; the mapper's pair supplies the push event as
        // first and the subscription flag as second.
        return Result(
            email = if (userInfo.email.isNullOrEmpty().not()) userInfo.emailSubscriptionEvent else null,
            pushEvent = pushEnabledAndSubscribed.first,
            pushSubscribed = pushEnabledAndSubscribed.second,
            userBlocked = userInfo.hasNoContacts(),
            soundEnabled = notificationPreferences.isSoundEnabled,
            vibrationEnabled = notificationPreferences.isVibrationEnabled,
            autoAddNameEnabled = getAutoAddNameState(userInfo),
            autoAddFioEnabled = getAutoAddFioState(userInfo),
            ezpEnabled = getEzpState(userInfo)
        )
    }

    /**
     * Строит окончательный результат
     */
    private fun combineResult(
        userInfo: UserInfo,
        pushStatus: PushStatus
    ): Result = buildResult(userInfo, pushStatus.pushSubscriptionEvents)

    /**
     * К какой сети идти за данными в первую очередь: к локальной или к удаленной
     */
    class Args(
        val enabled: Boolean
    )

    class Result(
        val email: EmailSubscriptionEvent?,
        val pushEvent: PushSubscriptionEvent?,
        val pushSubscribed: Boolean?,
        val userBlocked: Boolean,
        val soundEnabled: Boolean,
        val vibrationEnabled: Boolean,
        val autoAddNameEnabled: Boolean?,
        val autoAddFioEnabled: Boolean?,
        val ezpEnabled: Boolean?
    )

    sealed class Error {
        class Connection : Error()

        class Other : Error()
    }

    interface Callback {
        fun onResult(data: Result)

        fun onError(error: Error)
    }

    override fun getCompleteAction(callback: Callback) = Action { }

    /**
     * ConnectionException maps to Error.Connection; any other throwable maps to Error.Other.
     */
    override fun getErrorConsumer(callback: Callback) = Consumer<Throwable> { error ->
        if (error is ConnectionException) {
            callback.onError(Error.Connection())
        } else {
            callback.onError(Error.Other())
        }
    }

    override fun getNextConsumer(callback: Callback) = Consumer<Result> { data ->
        callback.onResult(data)
    }

    /**
     * Runs on subscribeScheduler and delivers on observeScheduler with delayError true, so results
     * already queued are delivered before an error.
     */
    override fun createObservable() = buildStateObservable()
        .onErrorResumeNext(errorToObservable())
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler, true)

    /**
     * Stores args and returns this same instance so calls can chain; a later call replaces the
     * earlier args.
     */
    fun withArgs(args: Args): MobileApiUseCase<Result, Callback> {
        this.args = args
        return this
    }
}
