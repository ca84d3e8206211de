/*
 * Decides what happens when the user asks for a QR code from the tracked item list. The generate
 * button, loading flags and device authentication results all feed the private
 * connectionResultAction. That action loads the user, from the network or from cache, and then
 * either emits a command about missing data, starts QR generation through openQrCodeAction, or
 * clears secure data through biometricsRequiredAction. Generation and authentication errors go
 * through handleGenerationError to one of these paths or to the common error handler. Separately,
 * onCreate starts reporting generate-button taps to analytics.
 */
package com.norroria.welreza.client.android.ui.qr.nestedpm

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

@Suppress("TooManyFunctions")
class TrackedItemListQrCodePm(
    private val qrFeatureActivator: QrFeatureActivator,
    private val qrCodeGenerationService: QrCodeGenerationService,
    private val secureDataRepository: SecureDataRepository,
    private val getUserInfo: GetUserInfo,
    private val cachedUser: GetCachedUser,
    private val settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager,
    private val analyticsLocation: String,
) : ScreenPresentationModel() {

    /**
     * blockingGet holds the calling thread until the settings load, then returns only the
     * qrIdentityEnabled flag.
     */
    fun isSettingEnabled(): Boolean = settingsRepository.fetchSettings().blockingGet().qrIdentityEnabled

    /**
     * After throttling, a tap sends false as the loading flag, so a user without a connected QR or
     * without QR identity falls into the biometrics branch.
     */
    val generateButtonAction = mapAction(PresentationModel.Action<Unit>()) {
        it
            .throttleUi()
            .subscribe {
                connectionResultAction.accept(false)
            }
    }

    /**
     * Passes the flag straight through. A true value skips the biometrics branch, so only an
     * already connected and enabled user gets a QR code.
     */
    val loadingAction = mapAction(PresentationModel.Action<Boolean>()) {
        it.subscribe { loading ->
            connectionResultAction.accept(loading)
        }
    }

    /**
     * Only SUCCESS emits authSuccessCommand, and CANCELED is ignored. The other results become
     * errors for handleGenerationError, so NO_BIOMETRICS and NO_DEVICE_CREDENTIAL lead to a secure
     * data reset and UNKNOWN_FAIL goes to the common handler.
     */
    val deviceAuthResultAction = mapAction(PresentationModel.Action<NavigationHelper.DeviceAuthResult>()) {
        it.subscribe { result ->
            when (result) {
                NavigationHelper.DeviceAuthResult.SUCCESS -> authSuccessCommand.accept()
                NavigationHelper.DeviceAuthResult.CANCELED -> {}
                NavigationHelper.DeviceAuthResult.NO_BIOMETRICS ->
                    handleGenerationError(
                        QrCodeGenerationService.QrCodeGenerationError.NoBiometricsError,
                    )

                NavigationHelper.DeviceAuthResult.NO_DEVICE_CREDENTIAL ->
                    handleGenerationError(
                        QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError,
                    )

                NavigationHelper.DeviceAuthResult.UNKNOWN_FAIL ->
                    handleGenerationError(
                        Exception("Device authentication failed"),
                    )
            }
        }
    }

    val authSuccessCommand = PresentationModel.Command<Unit>()

    val qrGeneratedCommand = PresentationModel.Command<Unit>()

    val authRequiredCommand = PresentationModel.Command<Unit>()

    val userInfoMissingCommand = PresentationModel.Command<Unit>()

    val profileIncompleteCommand = PresentationModel.Command<Unit>()

    /**
     * Each flag is paired with a fresh user. If a load fails, doOnError reports it and retry
     * resubscribes, so later triggers still work.
     */
    private val connectionResultAction = mapAction(PresentationModel.Action<Boolean>()) { observable ->
        observable.flatMap { isQrConnectionFlowResult ->
            (
                if (networkStateManager.isNetworkAvailable()) {
                    getUserInfo.observeUserInfo()
                } else {
                    cachedUser.observeCachedUser()
                }
                )
                .map { isQrConnectionFlowResult to it }
        }
        .doOnError { handleCommonErrorWithDefaults(it, false) }
        .retry()
        .subscribe { (loading, user) ->
            when {
                // The first matching branch wins. For example, with a registered user, PEP active,
                // loading false and QR not connected, the biometrics reset runs. With loading true
                // and QR not connected, nothing happens.
                user.isRegistered.not() -> userInfoMissingCommand.accept()
                user.isPepActive.not() -> profileIncompleteCommand.accept()
                !loading && (!qrFeatureActivator.isQrConnected() || !user.isQrIdentityEnabled) -> biometricsRequiredAction.acceptUnitAction()
                qrFeatureActivator.isQrConnected() && user.isQrIdentityEnabled -> openQrCodeAction.acceptUnitAction()
                else -> Unit
            }
        }
    }

    /**
     * A new generation starts for every trigger. On success it emits authSuccessCommand. On
     * failure, handleGenerationError runs and retry keeps the action subscribed.
     */
    private val openQrCodeAction = mapAction(PresentationModel.Action<Unit>()) { observable ->
        observable
            .flatMapCompletable {
                qrCodeGenerationService.generateQrCode()
                    .doOnComplete { authSuccessCommand.accept() }
                    .doOnError { handleGenerationError(it) }
            }
            .retry()
            .subscribe()
    }

    /**
     * andThen holds back the item until clearing the secure data completes, so qrGeneratedCommand
     * always comes after the reset.
     */
    private val biometricsRequiredAction = mapAction(PresentationModel.Action<Unit>()) { observable ->
        observable
            .flatMap {
                secureDataRepository.clearSecureData().andThen(Observable.just(it))
            }
            .subscribe { qrGeneratedCommand.accept() }
    }

    private fun handleGenerationError(error: Throwable) {
        // The is check covers only UnrecoverableKeyError. NoBiometricsError is matched by
        // equality. Any error not listed goes to the common handler with its defaults.
        when (error) {
            is QrCodeGenerationService.QrCodeGenerationError.AuthRequiredError ->
                authRequiredCommand.accept()

            is QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError,
            QrCodeGenerationService.QrCodeGenerationError.NoBiometricsError,
            ->
                biometricsRequiredAction.acceptUnitAction()

            else ->
                handleCommonErrorWithDefaults(error)
        }
    }

    override fun onCreate() {
        super.onCreate()
        trackGenerateClicks()
    }

    private fun trackGenerateClicks() {
        // This subscription has its own throttle, separate from the one in generateButtonAction,
        // and reports each tap as a timed event under analyticsLocation.
        subscribe(generateButtonAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                analyticsLocation,
                "кнопка генерации QR-кода",
                "тап",
            )
        }
    }
}
