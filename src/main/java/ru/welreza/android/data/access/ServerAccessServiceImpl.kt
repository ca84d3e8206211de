/*
 * Runs server access setup as one sequential Completable on the given scheduler: authentication,
 * then the device step, then the settings sync. An error from authentication, device
 * unregistration or the final sync ends the chain, and the later steps are skipped. The two syncs
 * inside the device step swallow their own errors.
 */
package ru.welreza.android.data.access

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.welreza.android.domain.access.ServerAccessService
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.domain.provider.api.DeviceMobileApi
import ru.welreza.android.domain.usecase.ns.SendPushToken
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.MobileApiException

class ServerAccessServiceImpl(
    private val accessFlags: AccessFlags,
    private val sendPushTokenUseCase: SendPushToken,
    private val deviceMobileApi: DeviceMobileApi,
    private val scheduler: Scheduler,
    private val settingsSynchronizationUnit: SynchronizationUnit<*>,
    private val fireBaseConfigSettingsSynchronizationUnit: SynchronizationUnit<*>,
) : ServerAccessService {
    /**
     * subscribeOn at the end moves subscription of the whole chain onto the scheduler.
     */
    override fun checkServerAccess(): Completable =
        authenticateIfNeeded()
            .andThen(registerDeviceIfNeeded())
            .andThen(syncSettingsAsync())
            .subscribeOn(scheduler)

    /**
     * The lock flag is read at subscription time. If it is set, the push token is sent. If not,
     * the device is registered: success sets the PIN and access-granted flags, and a 1009 error
     * clears access-granted while the error still propagates.
     */
    private fun authenticateIfNeeded(): Completable =
        Observable.fromCallable { accessFlags.isAccessLocked() }
            .flatMapCompletable { tokenGot ->
                if (tokenGot) {
                    sendPushTokenUseCase.createObservable().ignoreElements()
                } else {
                    deviceMobileApi.registerDevice().doOnError { e ->
                        Logger.info { "authenticateDevice error: $e" }
                        if (MobileApiException.isCode1009(e)) {
                            accessFlags.setAccessGranted(false)
                        }
                    }.doOnComplete {
                        accessFlags.setPinEnabled(true)
                        accessFlags.setAccessGranted(true)
                    }
                }
            }


    private fun registerDeviceIfNeeded(): Completable {
        // Unlike the lock check, this flag is read when checkServerAccess builds the chain, not
        // when the chain is subscribed.
        return if (accessFlags.isBiometricEnabled()) {
            Completable.complete()
        } else {
            // The biometric flag is set only after the unregister succeeds, so a failure leaves it
            // false and the next check tries again.
            deviceMobileApi.unregisterDevice()
                .doOnComplete {
                    accessFlags.setBiometricEnabled(true)
                }
                .andThen(Completable.fromAction {
                    settingsSynchronizationUnit.synchronize()
                }.onErrorComplete())
                .andThen(Completable.fromAction {
                    fireBaseConfigSettingsSynchronizationUnit.synchronize()
                }.onErrorComplete())
                .subscribeOn(scheduler)
        }
    }

    /**
     * Synchronizes only if the unit reports ready, and otherwise completes at once. Errors from
     * synchronize are not swallowed here.
     */
    private fun syncSettingsAsync(): Completable =
        Completable.fromCallable { if (settingsSynchronizationUnit.isReady()) settingsSynchronizationUnit.synchronize() }
            .subscribeOn(scheduler)
}
