/*
 * Presentation model for a chat screen shown in a web view. A refresh or retry fetches the chat
 * session, and page-load events from the view drive loading and error states. Those two states are
 * combined into a single UiData state. Commands tell the view which URL to open, which
 * local-storage script to run, which links to open externally and which processed media file to
 * use.
 */
package com.norroria.welreza.client.android.ui.chat

import android.net.Uri
import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import java.util.Optional
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.provider.MediaProcessingService
import ru.welreza.android.domain.provider.MediaProcessingService.Companion.StepState
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.chat.WebChatInit
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

class WebChatPm(
  webGetLink: String,
  chatRepository: ChatRepository,
  webHelper: WebHelper,
  mediaProcessingService: MediaProcessingService,
  private val fileHelper: FileHelper,
  private val stringProvider: StringProvider
): ScreenPresentationModel() {

  val refreshAction = Action<Unit>()
  val loadStartedAction = Action<String>()
  val loadFinishedAction = Action<Unit>()
  val connectionErrorAction = Action<Unit>()
  val apiErrorAction = Action<Unit>()
  val retryAction = Action<Unit>()
  val clearMediaAction = Action<Unit>()

  /**
   * Starts as true, so the screen shows loading until the first page finish is reported.
   */
  private val loadingState = Observable.merge(
    loadStartedAction.observable.map { true },
    loadFinishedAction.observable.map { false }
  ).toState(true) { loading: Boolean -> loading }

  val webAvailableState = State(webHelper.isWebAvailable)

  /**
   * A failed fetch sets the error state through handleError, and retry then resubscribes, so the
   * next refresh or retry fetches again. switchMapSingle drops a pending fetch when a new refresh
   * or retry arrives.
   */
  private val initState = Observable.merge(refreshAction.observable, retryAction.observable)
    .switchMapSingle { chatRepository.getChatSession() }
    .doOnError(::handleError)
    .retry()
    .toState { init: WebChatInit -> init }

  // Each page load ends with the first of: connection error, API error or successful finish
  private val errorState = loadStartedAction.observable.switchMap {
    // Because of switchMap, a new load start drops the previous load's listener, and take(1)
    // ignores later events within the same load. For example, an API error followed by a finish
    // yields only API.
    Observable.merge(
      connectionErrorAction.observable.map { ErrorType.CONNECTION },
      apiErrorAction.observable.map { ErrorType.API },
      loadFinishedAction.observable.map { ErrorType.NONE }
    ).take(1)
  }.toState { type: ErrorType -> type }

  /**
   * Both inputs are merged only as triggers. Each emission rebuilds UiData from the current values
   * of both states, and distinctUntilChanged drops repeats.
   */
  val uiState = Observable.merge(loadingState.observable, errorState.observable)
    .map {
      // Before any load has been reported, the error value is null and falls to the else branch,
      // so no error is shown.
      val errorData = when(errorState.valueOrNull) {
        ErrorType.CONNECTION -> {
          UiData.ErrorData(
            icon = R.drawable.ic36_device_no_signal,
            title = stringProvider.getString(R.string.error_main_error_title),
            subtitle = stringProvider.getString(R.string.notification_connection__error_subtitle)
          )
        }
        ErrorType.API -> UiData.ErrorData(
          icon = R.drawable.ic36_sign_warning,
          title = stringProvider.getString(R.string.service_not_available),
          subtitle = stringProvider.getString(R.string.service_not_available_message)
        )
        ErrorType.NONE -> null
        else           -> null
      }

      UiData(
        isLoading = loadingState.value,
        isShowWebView = errorData == null,
        error = errorData
      )
    }
    .distinctUntilChanged()
    .toState { data: UiData -> data }

  /**
   * Emits the chat URL once per refresh or retry, using the first session value initState delivers
   * after that trigger.
   */
  val openChatCommand = Observable.merge(refreshAction.observable, retryAction.observable)
    .switchMap { initState.observable.take(1) }
    .toCommand { init: WebChatInit -> getChatUrl(init) }

  /**
   * The script is sent only for loads whose URL starts with the chat address and only once a
   * session exists. Loads before the first successful fetch get no script.
   */
  val storageScriptCommand = loadStartedAction.observable
    .filter { it.startsWith(CHAT_URL) && initState.hasValue() }
    .map { initState.value }
    .toCommand { init: WebChatInit -> getWebStorageScript(webGetLink, init) }

  val externalUrlCommand = Command<String>()

  /**
   * PROCESSING steps are skipped. A SUCCESS step with data yields the file's Uri, and any other
   * finished step or clearMediaAction yields an empty Optional.
   */
  val mediaPathCommand = Observable.merge(
    mediaProcessingService.observeProcessing()
      .filter { it?.stepState != StepState.PROCESSING }
      .map { processingState ->
        val data = processingState?.precessedData
        if (processingState?.stepState == StepState.SUCCESS && data != null) {
          java.util.Optional.of(fileHelper.getFileUri(data.filePath))
        } else {
          java.util.Optional.empty()
        }
      },
    clearMediaAction.observable.map { java.util.Optional.empty<Uri>() }
  ).toCommand()

  /**
   * Connection failures map to the connection error and any other unmatched failure to the API
   * error. Both are pushed straight into errorState, outside the page-load flow.
   */
  private fun handleError(throwable: Throwable) {
    when {
      MobileApiException.isCode1005(throwable)       -> handleCommonErrorWithDefaults(throwable)
      MobileApiException.isCode1005Or1020(throwable) -> handleCommonErrorWithDefaults(throwable)
      MobileApiException.isCode1009(throwable)       -> handleCommonErrorWithDefaults(throwable)
      throwable is ConnectionException -> {
        errorState.acceptValue(ErrorType.CONNECTION)
      }
      else -> {
        errorState.acceptValue(ErrorType.API)
      }
    }
  }

  // URLs outside the chat are handed over to be opened externally instead of in the web view
  fun shouldOverrideUrl(url: Uri): Boolean {
    // The match is by substring, so the chat address with a query string, or any URL containing
    // it, stays in the web view.
    return if (url.toString().contains(CHAT_URL)) {
      false
    } else {
      externalUrlCommand.acceptValue(url.toString())
      true
    }
  }

  private fun getChatUrl(webChatInit: WebChatInit): String {
    return CHAT_URL
  }

  // Script that passes the chat session to the page's local storage
  private fun getWebStorageScript(webGetLink: String, webChatInit: WebChatInit): String {
    val uuid = "localStorage.setItem('uuid','${webChatInit.uuid}');"
    val hash = "localStorage.setItem('hash','${webChatInit.hash}');"
    // Written without quotes, unlike the other three values, so the boolean goes into the script
    // as a literal.
    val authorised = "localStorage.setItem('authorised',${webChatInit.authorised});"
    val getLink = "localStorage.setItem('get_link','$webGetLink');"
    return uuid + hash + authorised + getLink
  }

  private enum class ErrorType {
    CONNECTION,
    API,
    NONE
  }

  companion object {
    private const val CHAT_URL = "https://www.postal-portal.example/person/mobilechat"
  }

  /**
   * isShowWebView is true exactly when error is null, so the web view and the error view never
   * show together.
   */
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
