/*
 * Drives an OpenID sign-in screen. On creation it obtains login data, asks OpenIdService for an
 * authorization intent and emits that intent for the view to open in a browser. When the browser
 * result returns through handleAuthIntent, a normal login exchanges the token response through
 * loginService.completeLogin, while external auth hands the access and id tokens straight back.
 * Errors from both chains go to handleErrorInternal, which shows a dialog, closes the screen or
 * offers a WebView install or update, and every dialog result ends by emitting closeCommand. Login
 * data, the chosen browser package and the started flag live in saved state, and progressState is
 * raised while a chain runs.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid

import android.content.ActivityNotFoundException
import android.content.Intent
import com.norroria.welreza.client.android.R
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.Serializable
import me.soldavio.rxpm.state.CustomBundle
import me.soldavio.rxpm.state.savedProperty
import me.soldavio.rxpm.widget.dialogControl
import net.openid.appauth.AuthorizationException
import ru.welreza.android.data.auth.BaseWebViewException
import ru.welreza.android.domain.auth.LoginService
import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.auth.OpenIdService.IntentInfo
import ru.welreza.android.domain.auth.OpenIdService.TokenResponseInfo
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.logger.Logger
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack
import ru.welreza.entities.ti.auth.StartLoginData

class OpenIdScreenPm(
    private val openIdService: OpenIdService,
    private val loginService: LoginService,
    private val scheduler: Scheduler,
    private val analyticsManager: AnalyticsManager,
    private val resourcesStringProvider: ResourcesStringProvider,
    private val crashlyticsManager: CrashlyticsManager,
    private val userExperiencePreferences: UserExperiencePreferences,
    private val sendLogToBack: SendLogToBack,
) : ScreenPresentationModel() {

    /**
     * Holds title and message as already resolved strings, shared by the generic error dialog and
     * both WebView dialogs.
     */
    data class ErrorDialogData(val title: String, val message: String)

    val errorDialog = dialogControl<ErrorDialogData, Unit>()
    /**
     * Shown for an AuthorizationException whose code openIdService treats as both a request code
     * and an error code; a true result emits retryCommand before the screen closes.
     */
    val confirmDialog = dialogControl<Unit, Boolean>()
    /**
     * A true result sends the outdated WebView package name through updateWebViewCommand.
     */
    val webViewOldDialog = dialogControl<ErrorDialogData, Boolean>()
    /**
     * A true result emits installWebViewCommand; the screen closes either way.
     */
    val webViewMissingDialog = dialogControl<ErrorDialogData, Boolean>()

    /**
     * Emitted once the authorize request succeeds, carrying the intent the view should launch.
     */
    val openBrowserCommand = Command<Intent>()
    val closeCommand = Command<Unit>()
    val loginSuccessCommand = Command<UserInfo>()
    val retryCommand = Command<Unit>()
    val updateWebViewCommand = Command<String>()
    val installWebViewCommand = Command<Unit>()
    val errorCommand = Command<Unit>()
    /**
     * Emitted instead of loginSuccessCommand when the saved login data is flagged extAuth.
     */
    val extAuthResultCommand = Command<ExternalAuthProtocol.ExtAuthResult>()

    /**
     * Starts true so the progress indicator shows before the first chain subscribes.
     */
    val progressState by savedState(true)
    /**
     * Its value at request time is passed to openIdService.authorize as the fourth argument.
     */
    val signUpState = State(false)

    init {
        // instance state only accepts types supported by the custom bundle
        require(CustomBundle.Types.canSave(ExtStartLoginData::class.java)) {
            "instanceState support only custom types. Type: " + ExtStartLoginData::class.java + " is not supported"
        }
    }

    /**
     * Null until the start chain delivers; handleAuthIntent and exchangeToken read its value, so
     * both need the start chain to have succeeded first.
     */
    private val loginDataState by savedState<ExtStartLoginData>(null)
    /**
     * Package name of the browser chosen for authorization, or empty if the service reported none;
     * written to preferences only after a successful login.
     */
    private val selectedAuthBrowserState by savedState("")
    private var wasStartedAuthState: Boolean by savedProperty(false)

    /**
     * Must be assigned before performCreate, because loadStartLoginData and requestAuthIntent both
     * read it.
     */
    lateinit var params: OpenIdScreenParams

    override fun performCreate() {
        super.performCreate()

        // The flag is set before the request chain starts, so a repeated performCreate call returns early and
        // authorization is requested at most once per screen.
        if (wasStartedAuthState) {
            return
        }

        wasStartedAuthState = true

        // Login data is stored in saved state before authorize is requested, so a later browser
        // response can find its sessionId. Progress is set true on subscribe and false after
        // either success or error.
        loadStartLoginData()
            .doOnSuccess { loginDataState.consumer.accept(it) }
            .flatMap { requestAuthIntent(it) }
            .doOnSubscribe { acceptValue(progressState, true) }
            .doAfterTerminate { acceptValue(progressState, false) }
            .subscribeOn(scheduler)
            .subscribe(
                { handleIntentInfo(it) },
                { handleErrorInternal(it) }
            )
            .untilDestroy()
    }

    fun handleAuthIntent(data: Intent) {
        // Needs the login data stored by the start chain in performCreate; its sessionId pairs the browser
        // response with the session that was opened.
        val authServiceAuthorizationResponse =
            openIdService.handleAuthorizationResponse(data, loginDataState.value.startLoginData.sessionId)
        (
            if (loginDataState.value.extAuth) {
                // With extAuth the token response is returned without a server login; otherwise it
                // is exchanged for a UserInfo.
                subscribeExtAuth(authServiceAuthorizationResponse)
            } else {
                subscribeLogin(authServiceAuthorizationResponse)
            }
        ).untilDestroy()
    }

    /**
     * Public, and also reached from handleErrorInternal for ActivityNotFoundException; it always
     * records the error and uses the no-WebView title with the try-later text.
     */
    fun handleError(error: Throwable) {
        crashlyticsManager.recordException(error)
        showErrorDialog(R.string.system_does_not_have_web_view_title, R.string.try_later)
    }

    /**
     * Records the exception and emits errorCommand without showing any dialog.
     */
    fun onInvalidArgument(error: IllegalArgumentException) {
        crashlyticsManager.recordException(error)
        acceptUnit(errorCommand)
    }

    /**
     * Logs the intent's action and data under the authorization tag, then closes; a null intent
     * logs the text "null" for both.
     */
    fun onNotAuthResult(intent: Intent?) {
        sendAuthFailureLog(describeAuthIntent(intent))
        acceptUnit(closeCommand)
    }

    /**
     * Title and text are picked first from resolveErrorType: CONNECTION gives the network-error
     * pair and any other type gives the auth-not-available pair. Only the AuthorizationException
     * branch and the fallback branch use them.
     */
    private fun handleErrorInternal(e: Throwable) {
        Logger.error(e)
        val errorType = resolveErrorType(e, false)
        val (title, text) = if (errorType == ScreenPresentationModel.ERROR.CONNECTION) {
            R.string.error_main_error_title to R.string.error_network
        } else {
            R.string.auth_is_not_available to R.string.try_later
        }

        when (e) {
            is AuthorizationException -> {
                sendAuthFailureLog(e.toJsonString())
                // Codes that are not request codes close the screen without a dialog or crash
                // report. Recognized codes show the sign-up confirmation when they are also error
                // codes and the error dialog otherwise, and they are recorded.
                if (openIdService.isRequestCode(e.code)) {
                    if (openIdService.isErrorCode(e.code)) {
                        showSignUpConfirmDialog();
                    } else {
                        showErrorDialog(title, text)
                    }
                    crashlyticsManager.recordException(e)
                } else {
                    acceptUnit(closeCommand)
                }
            }
            is ActivityNotFoundException -> {
                sendAuthFailureLog(e.message)
                handleError(e)
            }
            is BaseWebViewException -> {
                crashlyticsManager.recordException(e)
                // The exception is already recorded; only the missing-WebView and outdated-WebView
                // subtypes lead to a dialog here.
                when (e) {
                    is BaseWebViewException.NotExistWebViewException -> {
                        ErrorDialogData(
                            resourcesStringProvider.getString(R.string.system_does_not_have_web_view_title),
                            resourcesStringProvider.getString(R.string.system_does_not_have_web_view_message),
                        ).let {
                            untilDestroy(webViewMissingDialog.showForResult(it)) { confirmed ->
                                onWebViewMissingConfirmed(confirmed)
                            }
                        }
                    }

                    is BaseWebViewException.NotSupportedVersionWebViewException -> {
                        ErrorDialogData(
                            resourcesStringProvider.getString(R.string.system_web_view_is_old_title),
                            resourcesStringProvider.getString(R.string.old_version_web_view),
                        ).let {
                            untilDestroy(webViewOldDialog.showForResult(it)) { confirmed ->
                                onWebViewUpdateConfirmed(e, confirmed)
                            }
                        }
                    }
                }
            }
            else -> {
                showErrorDialog(title, text)

                // In this fallback branch connection errors are shown to the user but kept out of
                // crash reporting.
                if (errorType != ScreenPresentationModel.ERROR.CONNECTION) {
                    crashlyticsManager.recordException(e)
                }
            }
        }
    }

    private fun describeAuthIntent(intent: Intent?): String =
        "onNotAuthResult: " + " Action: " + intent?.action.toString() + ", Data: " + intent?.data.toString()

    private fun sendAuthFailureLog(message: String?) {
        sendLogToBack.sendLogWithTag(ViewTypeForSendLogToBack.AUTHORIZATION.key, message.orEmpty())
    }

    /**
     * The message is the authorization key followed by "/success", sent with that key as its tag.
     */
    private fun sendAuthSuccessLog() {
        val key = ViewTypeForSendLogToBack.AUTHORIZATION.key
        sendLogToBack.sendLog("$key/success", key)
    }

    /**
     * Returns the Disposable instead of registering it, so handleAuthIntent can tie either path to
     * destroy.
     */
    private fun subscribeLogin(single: Single<TokenResponseInfo>): Disposable {
        return single
            .flatMap { exchangeToken(it) }
            .doOnSubscribe { acceptValue(progressState, true) }
            .doAfterTerminate { acceptValue(progressState, false) }
            .subscribeOn(scheduler)
            .subscribe(
                { onLoginSuccess(it) },
                { handleErrorInternal(it) }
            )
    }

    /**
     * Runs inside flatMap, so the success log is sent when a token response arrives and before
     * completeLogin runs with the saved startLoginData.
     */
    private fun exchangeToken(tokenResponseInfo: TokenResponseInfo): Single<UserInfo> {
        sendAuthSuccessLog()
        Logger.info { "token received" }
        return loginService.completeLogin(
            loginDataState.value.startLoginData,
            tokenResponseInfo.tokenResponse
        )
    }

    /**
     * The saved browser package is stored as the last banner id only here. After that the user
     * info is emitted and a "login" analytics event is logged.
     */
    private fun onLoginSuccess(userInfo: UserInfo) {
        userExperiencePreferences.setLastBannerId(selectedAuthBrowserState.value)
        acceptValue(loginSuccessCommand, userInfo)
        analyticsManager.logEvent("login")
    }

    /**
     * Skips completeLogin; the token response goes straight to sendExtAuthResult, with the same
     * progress handling as the normal login.
     */
    private fun subscribeExtAuth(single: Single<TokenResponseInfo>): Disposable {
        return single
            .doOnSuccess { Logger.info { "token received" } }
            .doOnSubscribe { acceptValue(progressState, true) }
            .doAfterTerminate { acceptValue(progressState, false) }
            .subscribeOn(scheduler)
            .subscribe(
                { sendExtAuthResult(it) },
                { handleErrorInternal(it) }
            )
    }

    private fun sendExtAuthResult(tokenResponseInfo: TokenResponseInfo) {
        // Both tokens come from the same token response and are wrapped together in an
        // ExtAuthResult.
        val accessToken = tokenResponseInfo.tokenResponse.accessToken!!
        val idToken = tokenResponseInfo.tokenResponse.idToken!!
        acceptValue(extAuthResultCommand, ExternalAuthProtocol.ExtAuthResult(accessToken, idToken))
    }

    /**
     * When the service returns its own startLoginData, that data replaces the saved login data
     * with extAuth forced to true, so handleAuthIntent later takes the external path. Otherwise
     * the browser package is saved. The intent is emitted in both cases.
     */
    private fun handleIntentInfo(intentInfo: IntentInfo) {
        if (intentInfo.startLoginData != null) {
            acceptValue(loginDataState, ExtStartLoginData(intentInfo.startLoginData!!, true))
        } else {
            acceptValue(selectedAuthBrowserState, intentInfo.browserPackageName ?: "")
            Logger.info { describeSelectedBrowser() }
        }
        acceptValue(openBrowserCommand, intentInfo.intent)
    }

    private fun describeSelectedBrowser(): String =
        "selectedAuthBrowserState: " + selectedAuthBrowserState.value

    /**
     * Resolves both resource ids to strings; dismissing the dialog closes the screen.
     */
    private fun showErrorDialog(title: Int, text: Int) {
        ErrorDialogData(resourcesStringProvider.getString(title), resourcesStringProvider.getString(text))
            .let {
                untilDestroy(errorDialog.showForResult(it)) { result -> onErrorDialogDismissed(result) }
            }
    }

    private fun showSignUpConfirmDialog() {
        untilDestroy(confirmDialog.showForResult(Unit)) {
            onSignUpConfirmed(it)
        }
    }

    private fun onWebViewMissingConfirmed(confirmed: Boolean) {
        if (confirmed) {
            acceptUnit(installWebViewCommand)
        }
        acceptUnit(closeCommand)
    }

    private fun onWebViewUpdateConfirmed(
        e: BaseWebViewException,
        confirmed: Boolean
    ) {
        if (confirmed) {
            // Only reached from the NotSupportedVersionWebViewException branch, so the cast
            // matches the exception that opened the dialog.
            consumerOf(updateWebViewCommand).accept((e as BaseWebViewException.NotSupportedVersionWebViewException).packageName)
        }
        acceptUnit(closeCommand)
    }

    /**
     * External mode creates no login session and builds the data locally with extAuth true. Normal
     * mode wraps the session from createLoginSession with extAuth false.
     */
    private fun loadStartLoginData(): Single<ExtStartLoginData> =
        if (params.isExternal) {
            // external auth starts with placeholder login data
            Single.fromCallable {
                ExtStartLoginData(
                    StartLoginData(
                        "",
                        StartLoginData.Options("tempClientId")
                    ), true
                )
            }
        } else {
            loginService.createLoginSession().map {
                ExtStartLoginData(it, false)
            }
        }

    /**
     * Sends the clientId from the login data, the sign-up flag and login from params, the current
     * signUpState value and the extAuth flag.
     */
    private fun requestAuthIntent(it: ExtStartLoginData): Single<IntentInfo> =
        openIdService.authorize(
            it.startLoginData.options.clientId,
            params.isSignUp,
            params.login,
            signUpState.value,
            it.extAuth
        )

    /**
     * A true result requests a retry; the screen closes in both cases.
     */
    private fun onSignUpConfirmed(signUp: Boolean) {
        if (signUp) {
            acceptUnit(retryCommand)
        }

        acceptUnit(closeCommand)
    }

    private fun onErrorDialogDismissed(it: Unit) {
        acceptUnit(closeCommand)
    }

    private companion object

    /**
     * By default there is no login value, sign-up is on and the flow is not external.
     */
    data class OpenIdScreenParams(
        val login: String? = null,
        val isSignUp: Boolean = true,
        val isExternal: Boolean = false
    )

    /**
     * Serializable so the custom bundle can keep it in saved state, which the init block checks.
     */
    data class ExtStartLoginData(
        val startLoginData: StartLoginData,
        val extAuth: Boolean
    ) : Serializable
}
