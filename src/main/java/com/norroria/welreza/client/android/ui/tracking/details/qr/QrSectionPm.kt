/*
 * Presentation model for the QR banner of a tracked item. Each emitted tracked item becomes banner
 * Data held in state. A Boolean pushed into bannerVisibilityAction loads user info, from the
 * network or the cache, and then routes to a command for an unregistered user or a missing
 * profile, or to an internal action. That action either generates a QR code or clears secure data
 * and emits generatedCommand. Device authentication results and generation errors feed into the
 * same handleError, so errors tied to keys or biometrics also end in the clear-secure-data path.
 */
package com.norroria.welreza.client.android.ui.tracking.details.qr

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ti.OperationStatus
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class QrSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val qrFeatureActivator: QrFeatureActivator,
    private val qrCodeGenerationService: QrCodeGenerationService,
    private val secureDataRepository: SecureDataRepository,
    private val getUserInfo: GetUserInfo,
    private val cachedUser: GetCachedUser,
    settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager
) : ScreenPresentationModel() {

    /**
     * Each Boolean pushed here starts a user-info lookup. The hide and visibility actions all feed
     * this action, so hiding pushes false and also starts a lookup with the flag false.
     */
    val bannerVisibilityAction = Action<Boolean>() mapAction ::subscribeConnectionFlow
    /**
     * A generate click pushes false into bannerVisibilityAction, and subscribeActions logs the
     * same click in a separate subscription.
     */
    val generateClickAction = Action<Unit>() mapAction ::subscribeBannerHide
    val hideBannerAction = Action<Unit>() mapAction ::subscribeHideBanner
    val visibilityUpdateAction = Action<Boolean>() mapAction ::subscribeVisibility
    val deviceAuthAction = Action<NavigationHelper.DeviceAuthResult>() mapAction ::subscribeDeviceAuth
    /**
     * Only routeByUserInfo triggers QR generation through this action.
     */
    private val qrConnectedAction = Action<Unit>() mapAction ::subscribeGenerateQr
    /**
     * Reached from routeByUserInfo and from key or biometric errors in handleError.
     */
    private val authRequiredAction = Action<Unit>() mapAction ::subscribeGenerateWithAuth
    /**
     * Rebuilt for every emitted item, and each rebuild reads settings with a blocking call.
     */
    val state: State<QrDelegate.Data> = itemObservable.toState { buildBannerData(settingsRepository, it) }

    val successCommand = Command<Unit>()
    val generatedCommand = Command<Unit>()
    val authRequiredCommand = Command<Unit>()
    val noUserCommand = Command<Unit>()
    val noProfileCommand = Command<Unit>()

    /**
     * AuthRequiredError goes straight to the screen as authRequiredCommand. UnrecoverableKeyError
     * and NoBiometricsError first clear secure data through authRequiredAction, which then emits
     * generatedCommand. Any other error uses the base class's default handling.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is QrCodeGenerationService.QrCodeGenerationError.AuthRequiredError -> {
                acceptUnitCommand(authRequiredCommand)
            }

            is QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError,
            QrCodeGenerationService.QrCodeGenerationError.NoBiometricsError -> { acceptUnitAction(authRequiredAction) }
            else -> handleCommonErrorWithDefaults(e)
        }
    }

    private fun subscribeDeviceAuth(deviceAuthResult: Observable<NavigationHelper.DeviceAuthResult>): Disposable = deviceAuthResult
        .subscribe { handleDeviceAuthResult(it) }

    /**
     * Maps each result onto the generation error paths: NO_BIOMETRICS and NO_DEVICE_CREDENTIAL
     * lead to clearing secure data, and UNKNOWN_FAIL gets the default error handling.
     */
    private fun handleDeviceAuthResult(deviceAuthResult: NavigationHelper.DeviceAuthResult) =
        when (deviceAuthResult) {
            NavigationHelper.DeviceAuthResult.SUCCESS -> acceptUnitCommand(successCommand)
            NavigationHelper.DeviceAuthResult.NO_BIOMETRICS ->
                handleError(QrCodeGenerationService.QrCodeGenerationError.NoBiometricsError)

            NavigationHelper.DeviceAuthResult.NO_DEVICE_CREDENTIAL ->
                handleError(QrCodeGenerationService.QrCodeGenerationError.UnrecoverableKeyError)

            NavigationHelper.DeviceAuthResult.UNKNOWN_FAIL ->
                handleError(Exception("Device authentication failed"))

            // A cancel sends no command and changes no state.
            NavigationHelper.DeviceAuthResult.CANCELED -> Unit
        }

    private fun subscribeBannerHide(bannerHidden: Observable<Unit>): Disposable = bannerHidden
        .throttleUi()
        .subscribe { hideBanner(it) }

    private infix fun hideBanner(result: Unit) {
        bannerVisibilityAction.accept(false)
    }

    private fun subscribeVisibility(visibility: Observable<Boolean>): Disposable {
        return visibility
            .subscribe { updateVisibility(it) }
    }

    private infix fun updateVisibility(result: Boolean) {
        bannerVisibilityAction.accept(result)
    }

    private fun subscribeHideBanner(hideBanner: Observable<Unit>): Disposable {
        return hideBanner
            .throttleUi()
            .subscribe { hideBannerOnEvent(it) }
    }

    private infix fun hideBannerOnEvent(result: Unit) {
        bannerVisibilityAction.accept(false)
    }

    /**
     * flatMap waits for the clear to complete before it re-emits the Unit, so generatedCommand
     * fires only after clearSecureData finishes.
     */
    private fun subscribeGenerateWithAuth(updateVisibility: Observable<Unit>): Disposable {
        return updateVisibility
            .flatMap { requireSecureData(it) }
            .subscribe { emitGenerated(it) }
    }

    /**
     * andThen turns the Completable into a one-item Observable so the chain can go on.
     */
    private infix fun requireSecureData(result: Unit): Observable<Unit> {
        return secureDataRepository.clearSecureData()
            .andThen(Observable.just(result))
    }

    private infix fun emitGenerated(result: Unit) {
        acceptUnitCommand(generatedCommand)
    }

    private fun subscribeActions() {
        generateClickAction
            .observable
            .throttleUi()
            .subscribeFunction { logGenerateClick(it) }
    }

    private infix fun logGenerateClick(it: Unit) {
        analyticsManager.reportTimedEvent("Экран деталей РПО", "кнопка генерации QR-кода", "тап")
    }

    // The section is shown only when the QR feature is enabled in settings
    private fun buildBannerData(settingsRepository: SettingsRepository, trackedItem: DetailedTrackedItemViewModel): QrDelegate.Data {
        // For example, an item with a description and none of the listed delivery kinds counts as
        // a delivery error; a hyper-partner delivery counts only once it is finished.
        val isDeliveryError = trackedItem.description != null
                && !trackedItem.isHyperDelivery && !trackedItem.isRoverDelivery
                && (!trackedItem.isHyperPartnerDelivery || trackedItem.isHyperPartnerFinished)
                && !trackedItem.isPostmanDelivery && !trackedItem.hasOmsDeliveryIssue()
                && !trackedItem.isCourierDelivery
        // Delivered means available and no longer pending.
        val isDelivered = !trackedItem.isPending && trackedItem.isAvailable
        // blockingGet waits for the settings on the calling thread for every emitted item.
        val isQrFeatureEnabled = settingsRepository.fetchSettings().blockingGet().qrIdentityEnabled
        // With the feature on, a delivered item gets isVisible true and INSTEAD_OF_BARCODE. A
        // non-delivered, non-error item with ID_ASSIGNED gets isVisible true and
        // FOR_PREPAYED_OR_PREFILLED_RPO. With the feature off, isVisible is false and the mode
        // falls back to FOR_PREPAYED_OR_PREFILLED_RPO.
        return QrDelegate.Data(
            isVisible = ((isDelivered || isDeliveryError) && isQrFeatureEnabled)
                    || (trackedItem.operationStatus == OperationStatus.ID_ASSIGNED && isQrFeatureEnabled),
            qrSectionMode = if ((isDelivered || isDeliveryError) && isQrFeatureEnabled) {
                QrDelegate.QrSectionMode.INSTEAD_OF_BARCODE
            } else {
                QrDelegate.QrSectionMode.FOR_PREPAYED_OR_PREFILLED_RPO
            }
        )
    }

    /**
     * flatMapCompletable runs one generation per trigger. On an error, doOnError reports it first,
     * and then retry resubscribes to the action so later triggers still run.
     */
    private fun subscribeGenerateQr(generation: Observable<Unit>): Disposable {
        return generation
            .flatMapCompletable { generateQrCompletable(it) }
            .retry()
            .subscribe()
    }

    private fun generateQrCompletable(result: Unit) =
        qrCodeGenerationService.generateQrCode()
            .doOnComplete { onQrGenerated() }
            .doOnError { handleGenerationError(it) }

    private fun onQrGenerated() {
        acceptUnitCommand(successCommand)
    }

    private fun handleGenerationError(e: Throwable) {
        handleError(e)
    }

    /**
     * The flag comes from the action. The UserInfo source is chosen by the network state at each
     * emission: live user info when online, the cached user otherwise. Every UserInfo the chosen
     * source emits is routed with that flag, and after an error retry resubscribes so the flow
     * keeps working.
     */
    private fun subscribeConnectionFlow(connection: Observable<Boolean>): Disposable =
        connection.flatMap { connected ->
            (if (networkStateManager.isNetworkAvailable()) getUserInfo.observeUserInfo() else cachedUser.observeCachedUser())
                .map { userInfo -> connected to userInfo }
        }
            .doOnError { handleInfoError(it) }
            .retry()
            .subscribe { routeByUserInfo(it) }

    private infix fun handleInfoError(result: Throwable) {
        handleCommonErrorWithDefaults(result, false)
    }

    private infix fun routeByUserInfo(pair: Pair<Boolean, UserInfo>) {
        val (isQrConnectionFlowResult, userInfo) = pair

        // Checks run in order. For example, with flag false, a registered user with an active
        // profile and QR not connected gets authRequiredAction. With QR connected and identity
        // enabled, the user gets qrConnectedAction instead. With flag true and QR not connected,
        // no branch matches and nothing is sent.
        when {
            !userInfo.isRegistered -> acceptUnitCommand(noUserCommand)

            !userInfo.isPepActive -> acceptUnitCommand(noProfileCommand)

            !isQrConnectionFlowResult && (!qrFeatureActivator.isQrConnected() || !userInfo.isQrIdentityEnabled) -> acceptUnitAction(authRequiredAction)

            qrFeatureActivator.isQrConnected() && userInfo.isQrIdentityEnabled -> acceptUnitAction(qrConnectedAction)
        }
    }

    override fun performCreate() {
        super.performCreate()
        // The click logging subscription is set up on each call, after the base class's performCreate.
        subscribeActions()
    }
}
