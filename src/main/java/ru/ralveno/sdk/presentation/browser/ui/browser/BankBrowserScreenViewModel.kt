/*
 * Connects a web page's JavaScript requests to native features: contacts, document and QR scans,
 * NFC card reads, biometry, PIN storage and file downloads. Each action calls a repository or
 * utility and hands the result back to the page as a BankBrowserScreenLoadQuery.JsFunction on one
 * event stream, which the screen observes. Navigation and failures go out on separate routing and
 * error event streams, while toolbar and web-view settings are held as state. The init block
 * publishes settings and toolbar state first, and the initial URL is loaded only after
 * browserReadyForWorkAction, and only once. Contacts and NFC reads keep their own disposables,
 * replaced on each request and disposed in onCleared, while downloads and token refreshes go into
 * subscriptions.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser

import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import ru.ralveno.phone_book.PhoneContact
import download.DownloadState
import download.DownloadUtils
import livedata.SingleLiveEvent
import loading.LoadingState
import mappers.NfcCardToWebParamMapper
import ru.ralveno.nfc.NfcReadingState
import ru.ralveno.sdk.domain.repositories.ContactsRepository
import ru.ralveno.sdk.domain.repositories.CookieRepository
import ru.ralveno.sdk.domain.repositories.LockDataRepository
import ru.ralveno.sdk.domain.repositories.NfcRepository
import ru.ralveno.sdk.domain.repositories.UserAgentRepository
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository
import ru.ralveno.sdk.presentation.browser.ui.browser.models.BankBrowserErrorState
import ru.ralveno.sdk.presentation.browser.ui.browser.models.BankBrowserScreenLoadQuery
import ru.ralveno.sdk.presentation.browser.ui.browser.models.BankBrowserScreenRotingState
import ru.ralveno.sdk.presentation.browser.ui.browser.models.BankBrowserToolbarUiState
import ru.ralveno.sdk.presentation.browser.ui.browser.models.BankBrowserWebViewSettings
import ru.ralveno.sdk.utils.BankLog
import ru.ralveno.camerascanner.data.models.OcrScanResult
import ru.ralveno.ui.base.mvvm.BaseViewModel

/**
 * url is the page opened once the browser reports ready. When titleIsShow is true and title is
 * null or blank, the toolbar title comes from the page description on load finish. useNativeLoader
 * decides whether page start and finish toggle the loading state.
 */
internal class BankBrowserScreenViewModel(
    private var url: String,
    private val titleIsShow: Boolean,
    private val title: String?,
    private val useNativeLoader: Boolean,
    private val userWidgetAuthRepository: BankUserWidgetAuthRepository,
    private val contactsRepository: ContactsRepository,
    private val cookieRepository: CookieRepository,
    private val userAgentRepository: UserAgentRepository,
    private val lockDataRepository: LockDataRepository,
    private val nfcRepository: NfcRepository,
    private val nfcCardToWebParamMapper: NfcCardToWebParamMapper,
    private val downloadUtils: DownloadUtils
): BaseViewModel() {

    private val TAG = "BrowserScreenViewModel"

    /* Browser ready */
    private var browserReadyForWork = false

    /* Contacts */
    private var contactsLoadDisposable: Disposable? = null

    /* Nfc */
    private var nfcReadingDisposable: Disposable? = null

    /* Web view states */
    private fun invalidateWebSettings() {
        // Cookies and user agent are re-read on every call, and toSet drops duplicate cookies. The
        // call is repeated after PIN data is saved or cleared, so the settings reflect the
        // repositories at that moment.
        val cookies = cookieRepository.getCookies().toSet()
        val userAgent = userAgentRepository.getUserAgent()
        browserWebViewSettingsStateData.value = BankBrowserWebViewSettings(
            cookies,
            userAgent
        )
    }

    /* Biometry */
    private fun hasPinCode(): Boolean {
        val code = lockDataRepository.getProtectionCode()
        // A null, empty or whitespace-only code counts as no PIN.
        return !code.isNullOrBlank()
    }

    private val toolbarStateData = MutableLiveData<BankBrowserToolbarUiState>()
    val toolbarState: LiveData<BankBrowserToolbarUiState> = toolbarStateData

    private val browserWebViewSettingsStateData = MutableLiveData<BankBrowserWebViewSettings>()
    val browserWebViewSettingsState: LiveData<BankBrowserWebViewSettings> = browserWebViewSettingsStateData

    /**
     * Carries either a URL to open or a JS function to call with parameters.
     */
    private val browserScreenLoadQueryData = SingleLiveEvent<BankBrowserScreenLoadQuery>()
    val browserScreenLoadQuery: LiveData<BankBrowserScreenLoadQuery> = browserScreenLoadQueryData

    private val errorStateData = SingleLiveEvent<BankBrowserErrorState>()
    val errorState: LiveData<BankBrowserErrorState> = errorStateData

    private val appRoutingStateData = SingleLiveEvent<BankBrowserScreenRotingState>()
    val appRoutingState: LiveData<BankBrowserScreenRotingState> = appRoutingStateData

    /**
     * Values set here are held by the LiveData, so an observer that attaches later still receives
     * them.
     */
    init {
        invalidateWebSettings()
        toolbarStateData.value = BankBrowserToolbarUiState(title, titleIsShow)
    }

    /* JavaScript actions */
    fun closeAction() {
        appRoutingStateData.value = BankBrowserScreenRotingState.Close
    }

    fun showAlertAndCloseAction(message: String) {
        // The alert carries a callback that routes to Close, so the screen closes only after the
        // message is dealt with.
        appRoutingStateData.value = BankBrowserScreenRotingState.ToCloseMessage(
            message = message,
            onSuccessDisposable = {
                closeAction()
            }
        )
    }

    /**
     * @param url - URL ссылки на загруженный сайт/сервис
     */
    fun loadStartAction(url: String) {
        // The loader is shown only when the native loader is enabled.
        if (useNativeLoader) _loadingViewState.value = LoadingState.Shown
    }

    /**
     *  @param url     - URL ссылки на загруженный сайт/сервис
     *  @param pageDescription    - Контекстное описание страницы
     */
    fun loadFinishAction(url: String, pageDescription: String? = null) {
        // The page description replaces the title only when a title is shown and none was fixed.
        // For example, with title null and titleIsShow true, a description of "Payments" becomes
        // the toolbar title, and a null description clears it.
        if (titleIsShow && title.isNullOrBlank()) {
            toolbarStateData.value?.let {
                toolbarStateData.value = it.copy(
                    title = pageDescription
                )
            }
        }

        if (useNativeLoader) _loadingViewState.value = LoadingState.Hidden
    }

    fun openUrlRequested(url: String) {
        browserScreenLoadQueryData.value =  BankBrowserScreenLoadQuery.Url(url)
    }

    /**
     * @param pinCode   - пин-код
     */
    fun lightAuthDataChangeRequested(pinCode: String) {
        // The settings are rebuilt after saving so that the web view receives freshly read
        // cookies.
        lockDataRepository.saveProtectionCode(pinCode)
        invalidateWebSettings()
    }

    /**
     * @description - удалить сохранённые pinCode и instanceId
     */
    fun lightAuthDataClearRequested() {
        // The instance id and the PIN are both cleared before the settings are rebuilt.
        lockDataRepository.saveInstanceId(null)
        lockDataRepository.saveProtectionCode(null)
        invalidateWebSettings()
    }

    /**
     * @description - получить номер телефона и его владельца из списка контактов на девайсе
     */
    fun fetchContactsRequested() {
        // Any earlier fetch is cancelled so that only the latest result reaches the page.
        contactsLoadDisposable?.dispose()
        contactsLoadDisposable = contactsRepository.getContacts()
            .subscribeOn(Schedulers.io())
            .map { recivedContacts ->
                val contacts = JsonArray()
                for (contact: PhoneContact in recivedContacts) {
                    val objectContacts = JsonObject()
                    // Escape the name for embedding into a JS string
                    objectContacts.addProperty("name", contact.name
                        .replace("\\", "\\\\")
                        .replace("\t", "\\t")
                        .replace("\b", "\\b")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r")
                        .replace("'", "\\'")
                        .replace("\"", "\\\"")
                        .replace("/", "\\/")
                    )
                    objectContacts.addProperty("phone", contact.phone)
                    contacts.add(objectContacts)
                }
                contacts
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result is observed on the main thread, which setting a LiveData value
                // requires.
                browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                    method = BankWebMethod.ADDRESS_BOOK_RESULT,
                    parameters = it.toString()
                )
            }, {
            })
    }

    fun sendLogRequested(value: String) {
        BankLog.log(TAG, value)
    }

    fun documentScanned(result: OcrScanResult?) {
        // A null result matches no branch, so nothing is sent. A passport is serialised whole with
        // Gson, while a card or SNILS result sends only its number.
        when (result) {
            is OcrScanResult.Passport ->  {
                val data = Gson().toJsonTree(result).toString()
                browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                    method = BankWebMethod.SCAN_PASSPORT_RESULT,
                    parameters = data
                )
            }
            is OcrScanResult.BankCard -> {
                browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                    method = BankWebMethod.CARD_SCANNED_RESULT,
                    parameters = result.number
                )
            }
            is OcrScanResult.Snils -> {
                browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                    method = BankWebMethod.SCAN_SNILS_RESULT,
                    parameters = result.number
                )
            }
        }
    }

    fun qrCodeScanned(webMethod: BankWebMethod, content: String, scanMethod: String) {
        // postValue lets this be called from a background thread. The parameters are passed in
        // order as the scanned content, then the scan method.
        browserScreenLoadQueryData.postValue(BankBrowserScreenLoadQuery.JsFunction(
            method = webMethod,
            parameters = arrayOf(content, scanMethod)
        ))
    }

    fun browserReadyForWorkAction() {
        if (browserReadyForWork.not()) {
            BankLog.log(TAG, "browserReadyForWorkAction")
            browserReadyForWork = true
            browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.Url(url)
        }
    }

    /* Files */
    fun openPdfRequested(url: String) {
        // A missing or blank guessed name falls back to document.pdf.
        var fileName: String? = URLUtil.guessFileName(url, null, null)
        if (fileName.isNullOrBlank()) {
            fileName = null
        }
        if (fileName == null) {
            fileName = "document.pdf"
        }
        // The MIME type is looked up from the text after the last dot. For report.pdf that is
        // "pdf", which gives application/pdf. A name with no dot passes the whole name.
        var mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.'))
        BankLog.log("testCase", "url $fileName mime-> $mime")
        // A name ending in .bin is renamed and treated as a PDF, whatever MIME type was looked up.
        if (fileName.endsWith(".bin")) {
            fileName = "downloaded_document.pdf"
            mime = "application/pdf"
        }

        downloadFileRequested(url, fileName, mime)
    }

    fun downloadFileRequested(url: String, fileName: String, mime: String?) {
        subscriptions.add(
            downloadUtils.createDownloadFileManager(url, fileName, mime)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { _loadingViewState.value = LoadingState.Hidden }
                .subscribe({
                    // Every state except Pending hides the loader, and Pending shows it. For
                    // example, Pending shows the loader, then Completed hides it and routes to the
                    // file reader with the path and MIME type.
                    if (it != DownloadState.Pending) _loadingViewState.value = LoadingState.Hidden
                    when (it) {
                        is DownloadState.Pending -> _loadingViewState.value = LoadingState.Shown
                        is DownloadState.Completed -> appRoutingStateData.value = BankBrowserScreenRotingState.ToReadingFile(it.path, it.mimeType)
                        is DownloadState.Failed -> errorStateData.value = BankBrowserErrorState.DownloadFail(it.reason)
                    }
                }, {
                    errorStateData.value = BankBrowserErrorState.DownloadFail(it.message)
                })
        )
    }

    fun nfcReadingStateChanged(isEnable: Boolean) {
        // The previous stream is always disposed, so disabling stops listening and enabling starts
        // one fresh subscription.
        nfcReadingDisposable?.dispose()
        if (isEnable) {
            nfcReadingDisposable = nfcRepository.getNfcReadingStates()
                .subscribe({
                    // Only Success states reach the page; other reading states are ignored.
                    if (it is NfcReadingState.Success) {
                        val date = it.date
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        // Calendar.MONTH is zero-based, hence the +1, and the year is reduced to
                        // two digits. For example, a date in March 2027 gives month 3 and year 27,
                        // which become "03/27".
                        val month: Int = calendar.get(Calendar.MONTH) + 1
                        val year: Int = calendar.get(Calendar.YEAR) % 100
                        var exp = ""

                        // A two-digit year of 0, as for the year 2000, leaves exp empty.
                        if (year > 0) {
                            exp += if (month > 9) month.toString() else "0$month"
                            exp += "/"
                            exp += if (year > 9) year.toString() else "0$year"
                        }
                        var json = ""
                        // If the card number or the expiry is empty, the page receives an empty
                        // string instead of JSON.
                        if (it.number.isNotEmpty() && exp.isNotEmpty()) {
                            json = String.format("{\"number\":\"%s\",\"date\":\"%s\"}", it.number, exp)
                        }
                        browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                            method = BankWebMethod.SCAN_NFC,
                            parameters = json
                        )
                    }
                }, {
                    // An error on the stream reports an NFC reading error. The subscription then
                    // ends until the next enable.
                    errorStateData.value = BankBrowserErrorState.ErrorNfcReading
                })
        }
    }

    /* Biometry JS */

    fun biometryUsingStateChanged(isScanBiometry: Boolean) {
        // Stores whether the page wants biometry to be used.
        lockDataRepository.setFingerprintEnable(isScanBiometry)
    }

    fun biometryUsingStateRequested(getBioState: Boolean) {
        // The result is true only if a PIN is stored, the page asked for it, and fingerprint use
        // is enabled. It is sent as the string "true" or "false".
        val getBiometryFromStorage = hasPinCode() && getBioState && lockDataRepository.isFingerPrintEnabled()

        /* String - result */
        browserScreenLoadQueryData.postValue(BankBrowserScreenLoadQuery.JsFunction(
            method = BankWebMethod.GET_BIOMETRY_USE_STATE_RESULT,
            parameters = getBiometryFromStorage.toString()
        ))
    }

    fun biometryScanSuccess() {
        // On success, the stored PIN is sent to the page together with "success".
        browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
            method = BankWebMethod.SCAN_BIOMETRY_RESULT,
            parameters = arrayOf("success", lockDataRepository.getProtectionCode())
        )
    }

    fun biometryScanError(errorCode: Int) {
        // Any other code is reported as "failed". Both cancel and failure send null in place of
        // the PIN.
        when (errorCode) {
            // user canceled, negative button
            10,
            13 -> browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                method = BankWebMethod.SCAN_BIOMETRY_RESULT,
                parameters = arrayOf("cancel", null)
            )
            else -> browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
                method = BankWebMethod.SCAN_BIOMETRY_RESULT,
                parameters = arrayOf("failed", null)
            )
        }
    }

    fun widgetTokenUpdateRequested() {
        // The refresh result is only logged; nothing is sent to the page.
        subscriptions.add(userWidgetAuthRepository.refreshIfNeedTokenWidget().subscribe({
            BankLog.log(TAG, "refreshIfNeedTokenWidget $it")
        }, {
            Log.e(TAG, "refreshIfNeedTokenWidget error. ${it.message}}")
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // The contacts and NFC streams are held outside subscriptions, so they are disposed here
        // as well.
        contactsLoadDisposable?.dispose()
        nfcReadingDisposable?.dispose()
    }

    /* Контакты */

    fun changedSelectPhoneNumber(phoneContact: PhoneContact?) {
          // Non-digits are stripped and the first ten digits are kept. For example, "+7 (912)
          // 345-67-89" becomes 79123456789, then 7912345678. A null contact or phone sends an
          // empty string.
          browserScreenLoadQueryData.value = BankBrowserScreenLoadQuery.JsFunction(
             method = BankWebMethod.OPEN_ADDRESS_BOOK,
             parameters = phoneContact
                ?.phone
                ?.replace(Regex("[^\\d]"), "")
                ?.take(10)
                ?: ""
          )
    }
}
