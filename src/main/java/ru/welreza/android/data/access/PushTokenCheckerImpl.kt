/*
 * Decides whether the push token must be re-registered and, if so, does it. checkPushToken stops
 * unless three access flags are all set. verifyPushToken then yields true in three cases: a
 * missing device id with a known push service type, a set isPushTokenSent flag, or a server status
 * that reports an invalid token or a provider other than HUAWEI. A true result unregisters the
 * token and sends it again. Every true case also records a non-fatal exception.
 */
package ru.welreza.android.data.access

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl
import ru.welreza.android.domain.access.PushTokenChecker
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.api.PushTokenApi
import ru.welreza.android.domain.usecase.ns.SendPushToken
import ru.welreza.android.logger.Logger

class PushTokenCheckerImpl(
    private val notificationMobileApiImpl: NotificationMobileApiImpl,
    private val pushTokenApi: PushTokenApi,
    private val accessFlags: AccessFlags,
    private val pushTokenPreferences: PushTokenPreferences,
    private val sendPushToken: SendPushToken,
    private val crashlyticsManager: CrashlyticsManager,
) : PushTokenChecker {

    /**
     * Verifies the push token when access is granted, locked and biometrics are enabled.
     * If the token is found invalid, it is unregistered and sent again.
     */
    override fun checkPushToken(): Completable = Observable.just(
        accessFlags.isAccessGranted() && accessFlags.isAccessLocked() && accessFlags.isBiometricEnabled()
    )
        .flatMap { isReadyToCheck ->
            if (!isReadyToCheck) {
                // An empty stream skips verification, so the chain completes without any network
                // call.
                Observable.empty()
            } else {
                // The value is ignored; it only lets the next flatMap run once.
                Observable.just(true)
            }
        }
        .flatMap {
            verifyPushToken()
        }
        .flatMap { isTokenInvalid ->
            if (isTokenInvalid) {
                // The resend starts only after the unregister completes. A failed unregister ends
                // the chain with its error and skips the resend. Resend errors are recorded and
                // then still propagate.
                pushTokenApi.unregisterPushToken()
                    .andThen(
                        sendPushToken.createObservable()
                            .doOnError {
                                crashlyticsManager.recordException(it as Throwable)
                            }
                            .ignoreElements()
                    )
                    .toObservable<Any>()
            } else {
                Observable.empty()
            }
        }.ignoreElements()

    /**
     * The branches are checked in order, so the two local checks short-circuit before any server
     * request is made.
     */
    private fun verifyPushToken() =
        if (pushTokenPreferences.getDeviceId().isNullOrEmpty() &&
            pushTokenPreferences.getPushServiceType() != null) {
            // The device id is read again here to say whether it was null or empty.
            crashlyticsManager.recordException(Throwable("Push token is " + (if (pushTokenPreferences.getDeviceId() == null) "null" else "empty") +
                ". Current pushTokenProvider: HUAWEI, Latest pushTokenProvider: ${pushTokenPreferences.getPushServiceType()}"))
            Single.just(true).toObservable()
        } else if (pushTokenPreferences.isPushTokenSent()) {
            crashlyticsManager.recordException(Throwable("isWasErrorSendingPushToken"))
            Single.just(true).toObservable()
        } else {
            // Asks the server for the current push status. Each emitted status is turned into one
            // true or false decision below.
            notificationMobileApiImpl.getNotifications()
                .doOnNext { pushStatus ->
                    Logger.info {
                        "pushStatus: $pushStatus"
                    }
                }
                .map { pushStatus ->
                    if (pushStatus.tokenInvalid) {
                        crashlyticsManager.recordException(Throwable("Invalid server side push token detected"))
                    }
                    // For example, a provider of "FCM" makes this false. The result is then true
                    // even when tokenInvalid is false.
                    val provider = pushStatus.provider == "HUAWEI"
                    if (!provider) {
                        crashlyticsManager.recordException(Throwable("Invalid server side push provider detected. ${pushStatus.provider}/HUAWEI"))
                    }
                    // Each true emission makes the outer chain unregister and resend once.
                    pushStatus.tokenInvalid || !provider
                }
        }

}
