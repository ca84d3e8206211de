/*
 * Presentation model for a screen that hosts a web view. View events arrive as actions, are folded
 * into states, and leave as commands the view consumes. Load start, finish and error actions
 * combine into one UiData state that decides between the web view and an error panel. Web view
 * permission and file chooser requests pass through PermissionUtils checks. They become either
 * permission requests or direct camera and audio commands, and a later permission result replays
 * the stored request. Media processing results are turned into a Uri-or-empty command.
 */
package com.norroria.welreza.client.android.ui.jamjob

import android.net.Uri
import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import java.util.Optional
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.rxpm.ScreenPresentationModel

class JamJobPm(
    webHelper: WebHelper,
    mediaProcessingService: MediaProcessingService,
    private val fileHelper: FileHelper,
    private val stringProvider: StringProvider,
    private val permissionUtils: PermissionUtils
) : ScreenPresentationModel() {

    val retryAction = Action<Unit>()
    val loadStartAction = Action<String>()
    val loadFinishAction = Action<Unit>()
    val connectionErrorAction = Action<Unit>()
    val apiErrorAction = Action<Unit>()
    val reloadAction = Action<Unit>()
    val mediaSelectedAction = Action<Unit>()
    val cameraPermissionRequestAction = Action<Array<String>>()
    val fileChooserAction = Action<String>()
    val permissionResultAction = Action<Map<String, Boolean>>()
    val closeAction = Action<Uri>()
    val backAction = Action<Unit>()

    /**
     * Holds the last requested resource array so a granted camera result can open the camera with
     * that same array.
     */
    private val requiredPermissionsState = cameraPermissionRequestAction.observable.toState { it }

    /**
     * Holds the last file chooser value, replayed to the audio commands once the permission result
     * arrives.
     */
    private val audioPermissionState = fileChooserAction.observable.toState { it }

    /**
     * Starts as true, so the screen shows loading before any load start arrives.
     */
    private val loadingState = Observable.merge(
        loadStartAction.observable.map { true },
        loadFinishAction.observable.map { false }
    ).toState(true) { it }

    var networkAvailableState = State(webHelper.isWebAvailable)
        private set

    /**
     * switchMap opens a fresh window on each load start, and take(1) keeps only the first error or
     * finish inside it. For start, connection error, finish, the state stays CONNECTION until the
     * next start. Errors sent before any start are ignored.
     */
    private val errorTypeState = loadStartAction.observable.switchMap {
        Observable.merge(
            connectionErrorAction.observable.map { ErrorType.CONNECTION },
            apiErrorAction.observable.map { ErrorType.API },
            loadFinishAction.observable.map { ErrorType.NONE }
        ).take(1)
    }.toState { it }

    /**
     * Either state emitting triggers a rebuild from current values, and data class equality lets
     * distinctUntilChanged drop identical results.
     */
    val uiDataState = Observable.merge(
        loadingState.observable,
        errorTypeState.observable
    ).map {
        // Null means no load window has ended yet, which shows no error, the same as NONE.
        val error = when (errorTypeState.valueOrNull) {
            null -> null
            ErrorType.NONE -> null
            ErrorType.CONNECTION -> UiData.ErrorData(
                icon = R.drawable.ic36_device_no_signal,
                title = stringProvider.getString(R.string.error_main_error_title),
                subtitle = stringProvider.getString(R.string.notification_connection__error_subtitle)
            )
            ErrorType.API -> UiData.ErrorData(
                icon = R.drawable.ic36_sign_warning,
                title = stringProvider.getString(R.string.service_not_available),
                subtitle = stringProvider.getString(R.string.service_not_available_message)
            )
        }
        // The web view is hidden only when an error exists, and the loading flag is set
        // independently of it.
        UiData(
            isLoading = loadingState.value,
            isShowWebView = error == null,
            error = error
        )
    }.distinctUntilChanged().toState { it }

    /**
     * Retry and reload both emit the fixed start URL.
     */
    val openUrlCommand = Observable.merge(
        retryAction.observable,
        reloadAction.observable
    ).toCommand { getJamUrl() }

    val openExternalCommand = Command<String>()

    /**
     * PROCESSING steps are dropped. SUCCESS with data yields the file Uri, and any other final
     * step yields empty. A media selection emits empty at once.
     */
    val fileProcessedCommand = Observable.merge(
        mediaProcessingService.observeProcessing()
            .filter { it.stepState != MediaProcessingService.Companion.StepState.PROCESSING }
            .map {
                val data = it.precessedData
                if (it.stepState == MediaProcessingService.Companion.StepState.SUCCESS && data != null) {
                    java.util.Optional.of(fileHelper.getFileUri(data.filePath))
                } else {
                    java.util.Optional.empty()
                }
            },
        mediaSelectedAction.observable.map { java.util.Optional.empty<Uri>() }
    ).toCommand()

    val requestPermissionsCommand = Command<Array<String>>()
    val openCameraCommand = Command<Array<String>>()
    val showPermissionRationaleCommand = Command<Unit>()
    val audioPermissionCommand = Command<String>()
    val audioDeniedCommand = Command<String>()

    val closeCommand = closeAction.observable.toCommand()

    val backCommand = backAction.observable.toCommand()

    // Routes WebView permission requests and permission results to commands.
    override fun performCreate() {
        super.performCreate()
        // Only a request containing VIDEO_CAPTURE leads toward the camera. When permissionUtils
        // says permission is required, cameraPermissions is requested. Otherwise the original
        // array goes straight to the camera command.
        untilDestroy(cameraPermissionRequestAction.observable) {
            if (it.contains("android.webkit.resource.VIDEO_CAPTURE")) {
                if (permissionUtils.isRequired()) {
                    acceptValue(requestPermissionsCommand, permissionUtils.cameraPermissions)
                } else {
                    acceptValue(openCameraCommand, it)
                }
            } else {
                acceptUnit(showPermissionRationaleCommand)
            }
        }
        untilDestroy(fileChooserAction.observable) {
            // Depending on shouldShowRationale, either the permission named by getMessage is
            // requested, or the chooser value goes to the audio command.
            if (permissionUtils.shouldShowRationale()) {
                acceptValue(requestPermissionsCommand, arrayOf(permissionUtils.getMessage()))
            } else {
                acceptValue(audioPermissionCommand, it)
            }
        }
        // One result map may hold both the camera and audio keys, and each is handled separately.
        // Only the first camera permission is checked, and a false value leads to the denied
        // branch.
        untilDestroy(permissionResultAction.observable) {
            if (it.keys.contains(permissionUtils.cameraPermissions.first())) {
                if (it[permissionUtils.cameraPermissions.first()] == true) {
                    acceptValue(openCameraCommand, requiredPermissionsState.value)
                } else {
                    acceptUnit(showPermissionRationaleCommand)
                }
            }
            if (it.keys.contains(permissionUtils.getMessage())) {
                if (it[permissionUtils.getMessage()] == true) {
                    acceptValue(audioPermissionCommand, audioPermissionState.value)
                } else {
                    acceptValue(audioDeniedCommand, audioPermissionState.value)
                }
            }
        }
    }

    fun shouldOverrideUrlLoading(url: Uri): Boolean {
        // URLs with the start URL's scheme and authority, under its path, load in the web view
        // (false). Any other URL is sent out for external opening and its load is cancelled (true).
        val jamUri = Uri.parse(getJamUrl())
        return if (url.scheme == jamUri.scheme && url.authority == jamUri.authority &&
            url.path.orEmpty().startsWith(jamUri.path.orEmpty())
        ) {
            false
        } else {
            acceptValue(openExternalCommand, url.toString())
            true
        }
    }

    companion object {
        private fun getJamUrl(): String = "https://careers.example"
    }

    /**
     * NONE marks a load that finished with no error reported first.
     */
    private enum class ErrorType {
        CONNECTION,
        API,
        NONE
    }

    data class UiData(
        val isLoading: Boolean,
        val isShowWebView: Boolean,
        val error: ErrorData?
    ) {

        data class ErrorData(
            val icon: Int,
            val title: String,
            val subtitle: String
        )
    }
}
