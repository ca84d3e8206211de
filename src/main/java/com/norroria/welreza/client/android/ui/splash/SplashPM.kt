/*
 * Runs the splash screen as a chain of stages that share one progress state and one
 * redirectCommand. On creation the notification prompt check runs first, and its completion
 * triggers a remote config sync and then firebaseSyncedCommand. proceedAction starts the access
 * check, which tests for a flavor change, then system services, then server access; each error
 * maps to a dialog whose answer retries or quits. Success sets accessState to ACCESS_GOT, which
 * starts the image splash stage; that stage leads, at once or after the image's duration, to the
 * discovery stage, which ends in a MAIN or FEATURES redirect. setSplashBlocked(true) makes both
 * content stages skip their content and forces MAIN.
 */
package com.norroria.welreza.client.android.ui.splash

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.splash.DetectorOfAppChanges
import ru.welreza.android.data.sync.SyncAdaptersHelper
import ru.welreza.android.domain.access.ServerAccessService
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.SynchronizationUnit
import ru.welreza.android.domain.provider.api.AdvMobileApi
import ru.welreza.android.domain.safety.DeviceAttestationService
import ru.welreza.android.domain.splash.FeaturesSplashController
import ru.welreza.android.domain.splash.ImageSplashController
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.deviceregistration.PushProviderType
import ru.welreza.mobileapp.network.api.MobileApiException
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isAnyOfCodes3300To3302
import ru.welreza.mobileapp.network.api.MobileApiException.Companion.isCode3302

/**
 * The inner models are built in the constructor but subscribe only from performBind and
 * performCreate, and they all read and write the shared states and actions declared below.
 */
class SplashPM(
    private val computationScheduler: Scheduler,
    private val workScheduler: Scheduler,
    private val fireBaseConfigSettingsSynchronizationUnit: SynchronizationUnit<*>,
    crashlyticsManager: CrashlyticsManager,
    serverAccessService: ServerAccessService,
    featuresSplashController: FeaturesSplashController,
    imageSplashController: ImageSplashController,
    detectorOfAppChanges: DetectorOfAppChanges,
    advMobileApi: AdvMobileApi,
    syncAdapterHelper: SyncAdaptersHelper,
    serviceApiAvailabilityDetector: ServiceApiAvailabilityDetector,
    pushProviderType: PushProviderType,
    permissionUtils: PermissionUtils,
    appPreferences: AppPreferences,
) : ScreenPresentationModel() {

    val featureDiscoveryModel = FeatureDiscoveryModel(featuresSplashController)
    val getAccessModel = GetAccessModel(serverAccessService, detectorOfAppChanges, syncAdapterHelper, crashlyticsManager, serviceApiAvailabilityDetector, pushProviderType)
    val imageSplashModel = ImageSplashModel(imageSplashController, advMobileApi)
    val postNotificationModel = PostNotificationModel(permissionUtils, appPreferences)

    /**
     * Shared by the access, image and discovery stages: each pushes true when it starts loading
     * and false when its result arrives.
     */
    val progressState = State<Boolean>()
    /**
     * WAITING_FOR_ACCESS blocks duplicate access checks, and ACCESS_GOT is the trigger for the
     * image stage.
     */
    private val accessState = State<LoadingAccessState>()
    /**
     * Read through value rather than valueOrNull by the image and discovery stages, so it is
     * expected to hold a value by the time they run.
     */
    private val splashAllowed = State<Boolean>()

    /**
     * The screen's only exit: error dialogs, quitAction and startAction emit QUIT, and the
     * discovery stage emits MAIN or FEATURES.
     */
    val redirectCommand = Command<RedirectTo>()
    val firebaseSyncedCommand = Command<Unit>()

    val startAction = Action<Unit>()
    /**
     * Each emission is forwarded to accessRetryAction, so the access check starts only after this
     * action fires.
     */
    val proceedAction = Action<Unit>()

    /**
     * Fired once the notification prompt flow has finished, by whichever path; it drives the
     * config sync.
     */
    private val completeAction = Action<Unit>()

    /**
     * Fired by the image stage, either at once or after the fallback timer, and consumed by
     * FeatureDiscoveryModel.
     */
    private val featureDiscoveryAction = Action<Unit>()

    /**
     * Inverted on purpose: passing true stores false in splashAllowed.
     */
    fun setSplashBlocked(blocked: Boolean) {
        splashAllowed.pushState(!blocked)
    }

    override fun performBind() {
        super.performBind()
        featureDiscoveryModel.bindStreams()
        startAction.observable.subscribeFunctionUnbound {
            redirectCommand.executeCommand(RedirectTo.QUIT)
        }
    }

    override fun performCreate() {
        super.performCreate()
        // syncFirebaseConfig subscribes to completeAction inside bindAccessFlow before
        // bindPromptFlow emits checkAction, so a completion emitted synchronously during
        // bindPromptFlow still reaches the sync subscriber.
        getAccessModel.bindAccessFlow()
        postNotificationModel.bindPromptFlow()
        imageSplashModel.bindStreams()
        accessState.observable.subscribeFunction {
            Logger.info("Splash") { "Loading state: $it" }
        }
    }

    /**
     * Decides whether a prompt is shown and turns every way of finishing it into a single
     * completeAction.
     */
    inner class PostNotificationModel(
        private val permissionUtils: PermissionUtils,
        private val appPreferences: AppPreferences,
    ) {
        private val checkAction = Action<Unit>()
        val answerAction = Action<Boolean>()
        private val notificationsDoneAction = Action<Unit>()
        /**
         * Carries the title from permissionUtils to the view only when shouldPrompt holds.
         */
        val promptCommand = checkAction.observable
            .filter { shouldPrompt() }
            .toCommand { permissionUtils.getTitle() }
        val notificationDialog = dialogControl<Unit, Boolean>()
        /**
         * A false answer opens notificationDialog. Any result from that dialog marks completion,
         * but resultCommand fires only when that result is true; if the dialog yields no result,
         * the Maybe is empty and nothing completes.
         */
        val resultCommand = answerAction
            .observable
            .filter { !it }
            .flatMapMaybe { notificationDialog.showForResult(Unit) }
            .doOnNext {
                // Runs for both dialog answers, before the filter on the next step drops false
                // results.
                appPreferences.setCompactListEnabled(true)
                notificationsDoneAction.acceptUnitAction()
            }
            .filter { it }
            .toCommand()

        fun bindPromptFlow() {
            // Three completion paths: no prompt needed, an answer of true, or a finished follow-up
            // dialog. Because shouldPrompt is evaluated again here, each check emission takes
            // exactly one of this path or promptCommand, provided the preferences don't change in
            // between.
            Observable.merge(
                checkAction.observable.filter { !shouldPrompt() },
                answerAction.observable.filter { it },
                notificationsDoneAction.observable
            ).subscribeFunction {
                completeAction.acceptUnitAction()
            }
            // Emitted last so that both promptCommand and the merge above are already subscribed.
            checkAction.acceptUnitAction()
        }

        private fun shouldPrompt(): Boolean =
            !appPreferences.isLocationEnabled() &&
                permissionUtils.isCancelable()
    }

    /**
     * Shows the discovery content when there is some and splash is allowed, and otherwise
     * redirects straight away.
     */
    inner class FeatureDiscoveryModel(private val featuresController: FeaturesSplashController) {

        val discoveryState = State<FeaturesSplashController.FeatureDiscoveryVm>()
        val splashIdAction = Action<String>()
        val dismissAction = Action<Unit>()

        fun bindStreams() {
            // The controller is queried again on every featureDiscoveryAction emission.
            featureDiscoveryAction.observable
                .doOnNext { progressState.pushState(true) }
                .flatMapSingle { featuresController.getDiscoveryVm() }
                .subscribeFunctionUnbound { vm ->
                    progressState.pushState(false)
                    // With no splashScreenData, or with splash blocked, the discovery screen is
                    // skipped and navigation follows at once.
                    if (vm.splashScreenData == null || !splashAllowed.value) {
                        navigateNext()
                    } else {
                        // The discovery is marked seen before its state is pushed, so the mark is
                        // made whenever the screen is shown.
                        featuresController.markDiscoverySeen()
                        discoveryState.pushState(vm)
                    }
                }
            // Choosing a splash saves its id and then continues exactly as dismissing does.
            splashIdAction.observable
                .subscribeFunctionUnbound { splashId ->
                    featuresController.saveSplashId(splashId)
                    navigateNext()
                }
            // markDiscoveryShown runs before the redirect is emitted.
            dismissAction.observable
                .doOnNext {
                    featuresController.markDiscoveryShown()
                }
                .subscribeFunctionUnbound {
                    navigateNext()
                }
        }

        /**
         * Redirects to FEATURES only when the controller asks for it and splash is allowed; any
         * other case goes to MAIN.
         */
        private fun navigateNext() {
            if (featuresController.isNeedToShowFeaturesLinks() && splashAllowed.value) {
                // The counter is raised only on the FEATURES path.
                featuresController.incrementNotShowAgainCount()
                redirectCommand.executeCommand(RedirectTo.FEATURES)
            } else {
                redirectCommand.executeCommand(RedirectTo.MAIN)
            }
        }
    }

    /**
     * Runs the startup checks and maps each failure to a dialog, whose answer either retries, runs
     * a side command, or quits.
     */
    inner class GetAccessModel(
        private val serverAccessService: ServerAccessService,
        private val appChangesDetector: DetectorOfAppChanges,
        private val syncAdaptersHelper: SyncAdaptersHelper,
        private val crashlyticsManager: CrashlyticsManager,
        private val serviceApiDetector: ServiceApiAvailabilityDetector,
        private val pushProviderType: PushProviderType
    ) {

        /**
         * Debounced in bindAccessFlow before it feeds accessRetryAction.
         */
        private val connectionRetryAction = Action<Unit>()
        val quitAction = Action<Unit>()
        /**
         * The single entry point that starts the check chain in bindAccessFlow.
         */
        private val accessRetryAction = Action<Unit>()

        /**
         * Shown with an ErrorDialogType; the Boolean it returns is the user's answer.
         */
        val errorDialog = dialogControl<ErrorDialogType, Boolean>()
        val timeSettingsCommand = Command<Unit>()
        val marketUpdateCommand = Command<Unit>()
        val invalidVersionCommand = Command<Unit>()
        val timeErrorCommand = Command<Unit>()

        /**
         * Called from doOnError for every failed check, while the state is already ACCESS_ERROR.
         */
        private fun handleAccessError(errorThrowable: Throwable) {
            val errorType = resolveErrorType(errorThrowable, false)
            // A null result means timeErrorCommand has already been emitted inside
            // whichAppErrorDialogType, so no dialog is shown and nothing is recorded.
            val errorDialogType =
                whichAppErrorDialogType(errorThrowable, errorType) ?: return

            // Errors of type CONNECTION are never recorded. NetworkAttestationError is recorded in
            // whichAppErrorDialogType instead, and only when resolveErrorType does not classify it
            // as CONNECTION, because the CONNECTION branch is tested first there.
            when (errorType) {
                ERROR.CONNECTION -> {
                }
                else -> if (errorThrowable !is DeviceAttestationService.Companion.NetworkAttestationError) {
                    crashlyticsManager.recordException(errorThrowable)
                }
            }

            // subscribeMaybe handles an answer only if the dialog returns one.
            errorDialog.showForResult(errorDialogType)
                .subscribeMaybe { answer ->
                    when (errorDialogType) {
                        // Yes retries through the 300 ms debounce; no quits.
                        ErrorDialogType.CONNECTION -> if (answer) {
                            connectionRetryAction.acceptUnitAction()
                        } else {
                            redirectCommand.executeCommand(RedirectTo.QUIT)
                        }
                        // The settings command is sent only on yes, but the screen quits either
                        // way.
                        ErrorDialogType.TIME_SETTINGS -> {
                            if (answer) timeSettingsCommand.acceptUnitCommand()
                            redirectCommand.executeCommand(RedirectTo.QUIT)
                        }
                        ErrorDialogType.CHANGED_SERVER_TYPE_DETECTION -> redirectCommand.executeCommand(RedirectTo.QUIT)
                        ErrorDialogType.SYSTEM_SERVICES_NOT_AVAILABLE -> redirectCommand.executeCommand(RedirectTo.QUIT)
                        ErrorDialogType.NEED_UPDATE_PLAY_MARKET -> {
                            if (answer) marketUpdateCommand.acceptUnitCommand()
                            redirectCommand.executeCommand(RedirectTo.QUIT)
                        }
                        // Both answers quit; only yes first sends invalidVersionCommand.
                        ErrorDialogType.INVALID_VERSION -> {
                            if (answer) {
                                invalidVersionCommand.acceptUnitCommand()
                                redirectCommand.executeCommand(RedirectTo.QUIT)
                            } else redirectCommand.executeCommand(RedirectTo.QUIT)
                        }
                        // Yes retries at once, bypassing the debounce used for CONNECTION.
                        ErrorDialogType.UNKNOWN -> if (answer) {
                            accessRetryAction.acceptUnitAction()
                        } else {
                            redirectCommand.executeCommand(RedirectTo.QUIT)
                        }
                    }
                }
        }

        /**
         * Branches are tested in order, so a code 1009 error becomes INVALID_VERSION even if its
         * error type is CONNECTION.
         */
        private fun whichAppErrorDialogType(
            errorThrowable: Throwable,
            errorType: ERROR
        ): ErrorDialogType? = when {
            MobileApiException.isCode1009(errorThrowable) -> ErrorDialogType.INVALID_VERSION
            // For errors matching isAnyOfCodes3300To3302 but not isCode3302, this emits
            // timeErrorCommand as a side effect and returns null.
            errorThrowable.isAnyOfCodes3300To3302() -> {
                if (errorThrowable.isCode3302()) {
                    ErrorDialogType.TIME_SETTINGS
                } else {
                    timeErrorCommand.acceptUnitCommand()
                    null
                }
            }
            errorThrowable is ChangedFlavorServerTypeError -> ErrorDialogType.CHANGED_SERVER_TYPE_DETECTION
            errorThrowable is NotAvailableSystemServicesError -> ErrorDialogType.SYSTEM_SERVICES_NOT_AVAILABLE
            // This test comes before the attestation branch, so an attestation error classified as
            // CONNECTION gets the plain CONNECTION dialog.
            errorType == ERROR.CONNECTION -> ErrorDialogType.CONNECTION
            errorThrowable is DeviceAttestationService.Companion.AttestationError -> {
                when (errorThrowable) {
                    is DeviceAttestationService.Companion.NeedUpdatePlayMarketAttestationError -> {
                        ErrorDialogType.NEED_UPDATE_PLAY_MARKET
                    }
                    is DeviceAttestationService.Companion.NetworkAttestationError -> {
                        // The network attestation failure is recorded here because
                        // handleAccessError skips recording for this error type.
                        crashlyticsManager.recordException(errorThrowable)
                        ErrorDialogType.CONNECTION
                    }
                    is DeviceAttestationService.Companion.StrangeAttestationError -> {
                        ErrorDialogType.UNKNOWN
                    }
                    is DeviceAttestationService.Companion.TempUnavailableAttestationError -> {
                        ErrorDialogType.UNKNOWN
                    }
                }
            }
            else -> ErrorDialogType.UNKNOWN
        }

        /**
         * Declared as an inner class so that its message can include pushProviderType.name.
         */
        private inner class NotAvailableSystemServicesError :
            Throwable("Services for ${pushProviderType.name} are missing")

        private inner class ChangedFlavorServerTypeError : Throwable()

        /**
         * Wires the access check, debounced connection retries, the config sync and quitAction; it
         * is called once from performCreate.
         */
        fun bindAccessFlow() {
            /**
             * Retries arriving while a check is in flight are dropped; after an error or a success
             * the next emission passes.
             */
            accessRetryAction.observable
                .filter { accessState.valueOrNull != LoadingAccessState.WAITING_FOR_ACCESS }
                .doOnNext {
                    progressState.pushState(true)
                    accessState.pushState(LoadingAccessState.WAITING_FOR_ACCESS)
                }
                .flatMap {
                    // The checks are built when each emission arrives, so both detectors are
                    // queried then, and andThen reports errors in order: flavor change, then
                    // system services, then server access.
                    checkFlavorServerType()
                        .andThen(checkSystemServices())
                        .andThen(
                            serverAccessService
                                .checkServerAccess()
                                .andThen(Observable.just(Unit))
                        )
                }
                .doOnError {
                    // After the error is reported, retry() resubscribes, so the subscription
                    // outlives a failed check and later retry emissions still run the chain.
                    // Without it, the first error would end the stream for good.
                    Logger.info("Splash") { "get access error: $it" }
                    progressState.pushState(false)
                    accessState.pushState(LoadingAccessState.ACCESS_ERROR)
                    handleAccessError(it)
                }.retry()
                .subscribeFunction {
                    progressState.pushState(false)
                    accessState.pushState(LoadingAccessState.ACCESS_GOT)
                    // Runs after ACCESS_GOT has been pushed, which has already started the image
                    // stage.
                    syncAdaptersHelper.registerSyncAccount()
                }

            /**
             * Rapid CONNECTION retries within 300 ms collapse into one access check.
             */
            connectionRetryAction.observable
                .debounce(300, TimeUnit.MILLISECONDS, computationScheduler)
                .subscribeFunction {
                    accessRetryAction.acceptUnitAction()
                }

            syncFirebaseConfig()

            quitAction.observable.subscribeFunction {
                redirectCommand.executeCommand(RedirectTo.QUIT)
            }
        }

        /**
         * Each completeAction emission syncs the config off the main scheduler and then emits
         * firebaseSyncedCommand.
         */
        private fun syncFirebaseConfig() {
            completeAction.observable
                .observeOn(workScheduler)
                .map {
                    // When the unit is not ready, the map still emits Unit, so
                    // firebaseSyncedCommand fires without a sync.
                    if (fireBaseConfigSettingsSynchronizationUnit.isReady()) {
                        fireBaseConfigSettingsSynchronizationUnit.synchronize()
                    }
                }
                .onErrorReturn {
                    // The error is replaced by Unit, so firebaseSyncedCommand still fires, but
                    // onErrorReturn completes the stream and later completeAction emissions are no
                    // longer handled.
                    Logger.error({ "syncFirebaseConfig error" }, it)
                    crashlyticsManager.recordException(it)
                }
                .subscribeFunction {
                    firebaseSyncedCommand.acceptUnitCommand()
                }

            // proceedAction is handled here, so the access check starts only after proceedAction.
            proceedAction.observable.subscribeFunction {
                accessRetryAction.acceptUnitAction()
            }
        }

        /**
         * Evaluated eagerly when called, not on subscription.
         */
        private fun checkFlavorServerType(): Completable {
            return if (appChangesDetector.isProdFlavorChanged()) Completable.error(
                ChangedFlavorServerTypeError()
            ) else Completable.complete()
        }

        /**
         * Evaluated eagerly, like checkFlavorServerType, so both detectors are queried even when
         * the flavor check fails.
         */
        private fun checkSystemServices(): Completable =
            if (!serviceApiDetector.isAvailable()) Completable.error(
                NotAvailableSystemServicesError()
            ) else Completable.complete()
    }

    /**
     * Shows the splash image after access is granted, then moves on to discovery once its duration
     * has passed.
     */
    inner class ImageSplashModel(
        private val imageController: ImageSplashController,
        private val advMobileApi: AdvMobileApi,
    ) {

        val splashImageCommand = Command<String>()

        fun bindStreams() {
            // Starts only on ACCESS_GOT; the WAITING_FOR_ACCESS and ACCESS_ERROR states are
            // ignored.
            accessState.observable
                .filter { it == LoadingAccessState.ACCESS_GOT }
                .doOnNext {
                    progressState.pushState(true)
                }
                .flatMapSingle { imageController.getSplashImage() }
                .subscribeFunction { vm ->
                    progressState.pushState(false)
                    // With no image, or with splash blocked, discovery starts at once and no timer
                    // is set.
                    if (vm.imageUrl == null || !splashAllowed.value) {
                        featureDiscoveryAction.acceptUnitAction()
                    } else {
                        // imageUrl is resolved through advMobileApi before it is sent, and
                        // duration must be non-null whenever imageUrl is, or the !! on the next
                        // line throws.
                        splashImageCommand.executeCommand(advMobileApi.getImageUrl(vm.imageUrl!!).toStringUrl())
                        scheduleFallback(vm.duration!!)
                    }
                }
        }

        private fun scheduleFallback(seconds: Float) {
            // The fraction is truncated: 2.5 s gives 2500 ms and 1.0004 s gives 1000 ms.
            val fallbackMillis = (seconds * 1000).toLong()
            // onErrorReturn makes even a failed timer move on to discovery.
            Single.timer(fallbackMillis, TimeUnit.MILLISECONDS, computationScheduler)
                .onErrorReturn { 0L }
                .subscribeSingle {
                    featureDiscoveryAction.acceptUnitAction()
                }
        }
    }

    /**
     * Chosen by whichAppErrorDialogType; the answer handling in handleAccessError decides which
     * types can retry.
     */
    enum class ErrorDialogType {
        TIME_SETTINGS,
        CONNECTION,
        CHANGED_SERVER_TYPE_DETECTION,
        SYSTEM_SERVICES_NOT_AVAILABLE,
        INVALID_VERSION,
        NEED_UPDATE_PLAY_MARKET,
        UNKNOWN
    }

    /**
     * Private: visible only to the stages inside this class, through accessState.
     */
    private enum class LoadingAccessState {
        WAITING_FOR_ACCESS,
        ACCESS_ERROR,
        ACCESS_GOT
    }

    /**
     * Values emitted by redirectCommand.
     */
    enum class RedirectTo {
        QUIT,
        MAIN,
        FEATURES
    }
}
