/*
 * Runs an OpenID Connect authorization-code login through AppAuth, opening the provider's page
 * either in a matched Custom Tabs browser or in the app's own WebView activity, then exchanges the
 * returned code for tokens. authorize builds an RxJava chain: it fetches the discovery document
 * and stores it in config, tries for a Custom Tabs session for up to five seconds, builds the
 * AuthorizationRequest (optionally with a JWT from LoginRepository), and picks the launch intent.
 * handleAuthorizationResponse later parses the redirect intent, restoring config and authService
 * if they are missing, and performs the token request. config, authService, authState and
 * customTabsConnection are mutable state shared by these steps, and every AppAuth HTTP call uses
 * the injected SSLContext.
 */
package ru.welreza.android.data.auth

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.net.toUri
import androidx.webkit.WebViewCompat

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.ConnectionBuilder

import ru.welreza.android.domain.auth.OpenIdService
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.LoginRepository
import ru.welreza.entities.auth.WebViewItemConfig
import ru.welreza.entities.ti.auth.StartLoginData

/**
 * The discovery document is loaded from host with "/pc/.well-known/openid-configuration" appended,
 * and redirectUrl is both the request's redirect URI and the value sent when issuing a JWT.
 */
class OpenIdServiceImpl(
    private val context: Context,
    private val host: String,
    private val redirectUrl: String,
    private val sslContext: SSLContext,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val crashlyticsManager: CrashlyticsManager,
    private val loginRepository: LoginRepository
) : OpenIdService {

    /**
     * Creating AuthState reads config, so the first access must come after
     * fetchServiceConfiguration has set it, or the lateinit read throws. The instance keeps the
     * config current at that moment even if config is reassigned later.
     */
    private val authState by lazy { createAuthState() }
    /**
     * Read once per service instance; later changes to the remote config are not seen by this
     * object.
     */
    private val openIdConfig by lazy { remoteConfigPreferences.getOpenIdConfig() }
    private val appAuthConfiguration by lazy { createAppAuthConfiguration() }
    private val connectionBuilder by lazy { createConnectionBuilder() }
    private lateinit var config: AuthorizationServiceConfiguration
    private lateinit var authService: AuthorizationService
    /**
     * Remembers the connection bound in getCustomTabsTwaSession so the next call can unbind it
     * before binding again.
     */
    private var customTabsConnection: CustomTabsServiceConnection? = null

    /**
     * Queried again on every access and null when the system reports no WebView package.
     */
    private val webViewPackageInfo: PackageInfo?
        get() = WebViewCompat.getCurrentWebViewPackage(context)

    private val webViewItemConfigs
        get() = openIdConfig.webViews

    private val isWebViewInstalled: Boolean
        get() = webViewPackageInfo != null

    /**
     * Uses longVersionCode on API 28 and later and the deprecated int versionCode below that. If
     * no package info is available the check passes; with minVersion 0 it passes for any version.
     */
    private fun isVersionCodeSupported(minVersion: Long): Boolean {
        val currentVersionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                webViewPackageInfo?.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                webViewPackageInfo?.versionCode?.toLong()
            }
        return currentVersionCode?.let { currentVersionCode >= minVersion } ?: true
    }

    /**
     * Exact string match against the excluded names; a missing versionName counts as allowed.
     */
    private fun isVersionNameAllowed(excludeVersions: List<String>): Boolean {
        val currentVersionName = webViewPackageInfo?.versionName
        return currentVersionName?.let { !excludeVersions.contains(currentVersionName) } ?: true
    }

    private val enabledBrowserItems
        get() = openIdConfig.browsers.filter { it.enabled }

    /**
     * AppAuth's browser matcher accepts a browser only when its package name equals,
     * case-sensitively, an enabled entry and its version string is not in that entry's exclusions.
     * Any other browser yields false, which can leave browserDescriptor null and sends
     * launchAuthRequest down the WebView branch.
     */
    private fun createAppAuthConfiguration(): AppAuthConfiguration {
        return AppAuthConfiguration.Builder()
            .setConnectionBuilder(connectionBuilder)
            .setBrowserMatcher { browserDescriptor ->
                enabledBrowserItems
                    .find { it.packageName.equals(browserDescriptor.packageName, false) }
                    ?.let { !it.excludeVersions.contains(browserDescriptor.version) }
                    ?: false
            }.build()
    }

    private fun createAuthState(): AuthState {
        return AuthState(config)
    }

    /**
     * Disposes the previous service before replacing it, so repeated authorize calls do not keep
     * several services alive.
     */
    private fun resetAuthService() {
        if (::authService.isInitialized) {
            authService.dispose()
        }
        authService = AuthorizationService(context, appAuthConfiguration)
    }

    private fun createConnectionBuilder(): ConnectionBuilder {
        return ConnectionBuilder { uri -> openConnection(uri) }
    }

    /**
     * Every connection AppAuth opens comes through here; HTTPS connections get the injected
     * SSLContext's socket factory. The final cast throws ClassCastException for a URI whose
     * connection is not HTTP(S).
     */
    private fun openConnection(uri: Uri): HttpURLConnection {
        val connection = URL(uri.toString()).openConnection()
        (connection as? HttpsURLConnection)?.sslSocketFactory = sslContext.socketFactory
        return connection as HttpURLConnection
    }

    /**
     * Wraps the authorization URI in an intent for AuthorizationManagementActivity, the way
     * AppAuth's own intent does, but aimed at a chosen package.
     */
    private fun createAuthorizationIntent(
        authRequest: AuthorizationRequest,
        customTabPackageName: String
    ): Intent {
        // When the target package is this app, the inner intent uses the custom ACTION_OPEN_ID
        // action instead of ACTION_VIEW; handleRedirect applies the same rule.
        val intent = Intent(
            if (context.packageName == customTabPackageName) {
                ACTION_OPEN_ID
            } else {
                Intent.ACTION_VIEW
            }
        )
        intent.data = authRequest.toUri()
        intent.`package` = customTabPackageName
        return Intent(context, AuthorizationManagementActivity::class.java).apply {
            putExtra(EXTRA_AUTH_INTENT, intent)
            putExtra(EXTRA_AUTH_REQUEST, authRequest.jsonSerializeString())
            putExtra(EXTRA_AUTH_REQUEST_TYPE, AUTHORIZATION_REQUEST_TYPE)
        }
    }

    /**
     * Reads back the inner intent stored under EXTRA_AUTH_INTENT; its package becomes the package
     * reported in IntentInfo.
     */
    @Suppress("DEPRECATION")
    private fun Intent.getAuthIntent(): Intent? =
        extras?.getParcelable<Intent>(EXTRA_AUTH_INTENT)

    private fun Intent.getAuthIntentPackage(): String? =
        getAuthIntent()?.`package`

    /**
     * Wraps AppAuth's callback-based discovery fetch in a Single that starts only on subscription.
     * On success it also assigns config as a side effect, which buildAuthRequest and authState
     * depend on.
     */
    private fun fetchServiceConfiguration(): Single<AuthorizationServiceConfiguration> {
        return Single.create {
            AuthorizationServiceConfiguration.fetchFromUrl(
                "$host/pc/".toUri()
                    .buildUpon()
                    .appendPath(WELL_KNOWN)
                    .appendPath(OPENID_CONFIGURATION)
                    .build(),
                { serviceConfiguration, ex ->
                    if (ex != null) {
                        Logger.debug { "Getting config failed: $ex" }
                        // tryOnError avoids an undeliverable-error crash if the subscriber has
                        // already been disposed.
                        it.tryOnError(ex)
                    } else {
                        config = requireNotNull(serviceConfiguration)
                        Logger.debug { "config: ${config.discoveryDoc?.docJson}" }
                        it.onSuccess(config)
                    }
                },
                connectionBuilder
            )
        }
    }

    /**
     * Never fails: if no session arrives within five seconds, or the session Single errors, the
     * data is returned without a session and the Custom Tab opens without one.
     */
    private fun createAuthRequestData(
        authorizationServiceConfiguration: AuthorizationServiceConfiguration
    ): Single<AuthRequestData> {
        return getCustomTabsTwaSession()
            .timeout(5, TimeUnit.SECONDS)
            .map { session ->
                AuthRequestData(authConfig = authorizationServiceConfiguration, customTabsSession = session)
            }
            .onErrorReturnItem(AuthRequestData(authConfig = authorizationServiceConfiguration))
    }

    /**
     * Builds a code-flow request with scope "openid" and display "touch"; prompt is "create" for
     * registration and "login" otherwise. The login hint is set only for a non-blank login, so
     * null, empty and whitespace are all omitted.
     */
    private fun buildAuthRequest(
        clientId: String,
        loginViaTin: Boolean,
        login: String?,
        isRegistration: Boolean,
        isDarkMode: Boolean,
        authRequestData: AuthRequestData
    ): Single<AuthRequestData> {
        val authorizationRequestBuilder =
            AuthorizationRequest.Builder(
                config,
                clientId,
                ResponseTypeValues.CODE,
                redirectUrl.toUri()
            )
                .setScope("openid")
                .setDisplay("touch")

        val normalizedLogin = login?.takeIf { it.isNotBlank() }
        if (normalizedLogin != null) {
            authorizationRequestBuilder.setLoginHint(normalizedLogin)
        }

        if (isRegistration) {
            authorizationRequestBuilder.setPrompt("create")
        } else {
            authorizationRequestBuilder.setPrompt("login")
        }

        val additionalParameters = LinkedHashMap<String, String>()
        // The "dm" parameter is "d" for dark mode and "l" for light, e.g. isDarkMode false sends
        // dm=l.
        additionalParameters[DARK_MODE_PARAM] = if (isDarkMode) DARK_MODE else LIGHT_MODE

        // For TIN login a request is built once only to read its PKCE code challenge, which is
        // sent with redirectUrl to issueJwt. The returned token goes into the "request" parameter,
        // the client id is replaced by the one from the response, and the same builder then
        // produces the final request.
        return if (loginViaTin) {
            loginRepository.issueJwt(authorizationRequestBuilder.build().codeVerifierChallenge!!, redirectUrl).map { authJwtResponse ->
                additionalParameters[REQUEST] = authJwtResponse.token
                authorizationRequestBuilder.setAdditionalParameters(additionalParameters)
                authorizationRequestBuilder.setClientId(authJwtResponse.options.clientId)

                // deviceId and clientId are filled only in this branch, so authorize returns
                // StartLoginData only for TIN login.
                return@map authRequestData.copy(
                    deviceId = authJwtResponse.deviceId,
                    clientId = authJwtResponse.options.clientId,
                    authRequest = authorizationRequestBuilder.build(),
                    jwtToken = authJwtResponse.token
                )
            }
        } else {
            authorizationRequestBuilder.setAdditionalParameters(additionalParameters)
            Single.just(
                authRequestData.copy(authRequest = authorizationRequestBuilder.build())
            )
        }
    }

    /**
     * Binds to the browser package AppAuth matched and emits a new session once the service
     * connects. If the bind returns false, this Single never signals and the five-second timeout
     * in createAuthRequestData takes over.
     */
    private fun getCustomTabsTwaSession(): Single<CustomTabsSession> {
        return Single.create { emitter ->
            val customTabsPackageName = authService.browserDescriptor?.packageName
            Logger.debug { "customTabsPackageName: $customTabsPackageName" }

            val connection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    // warmup asks the browser to preload, and the session is created without a
                    // callback.
                    client.warmup(0)
                    val session = client.newSession(null)
                    if (session != null) {
                        // The timeout may already have disposed the emitter, so success is emitted
                        // only while it is still live.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(session)
                        }
                    } else {
                        emitter.tryOnError(RuntimeException("Custom tabs session is null"))
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    // After a success this is a no-op, because tryOnError ignores a Single that
                    // has already finished.
                    emitter.tryOnError(RuntimeException("Custom tabs session service disconnected"))
                }
            }
            // Unbinds the previous connection first so each call leaves at most one binding held
            // by this object.
            customTabsConnection?.let { context.unbindService(it) }
            customTabsConnection = null
            if (CustomTabsClient.bindCustomTabsService(
                context,
                customTabsPackageName,
                connection
            )) {
                customTabsConnection = connection
            }
        }
    }

    /**
     * Chooses the launch path in order: a matched browser through AppAuth with a Custom Tabs
     * intent, then the in-app WebView if one is installed, otherwise a NotExistWebViewException.
     */
    private fun launchAuthRequest(
        authRequestData: AuthRequestData
    ): Single<Pair<Intent, AuthRequestData>> {
        Logger.debug { "authRequest url: ${authRequestData.authRequest?.toUri()}" }
        val authRequest = authRequestData.authRequest!!

        val customTabsIntent = CustomTabsIntent.Builder(authRequestData.customTabsSession)
            .build()

        // The intent asks to open as a Trusted Web Activity and asks for portrait orientation
        // through the androidx.browser extra keys.
        customTabsIntent.intent.putExtra(
            EXTRA_LAUNCH_AS_TRUSTED_WEB_ACTIVITY,
            true
        )
        customTabsIntent.intent.putExtra(
            EXTRA_CUSTOM_TABS_SCREEN_ORIENTATION,
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )

        return when {
            authService.browserDescriptor != null -> {
                Single.just(
                    authService.getAuthorizationRequestIntent(
                        authRequest,
                        customTabsIntent
                    )
                ).map {
                    it to authRequestData
                }
            }

            // With a known config, the in-app launch needs both checks to pass. For example,
            // minVersion 500 with installed code 480 fails the first check and yields
            // NotSupportedVersionWebViewException. A WebView in neither list is logged to
            // Crashlytics as a non-fatal exception but still opened in-app.
            isWebViewInstalled -> {
                val currentWebViewItemConfig = findWebViewItemConfig()
                when {
                    currentWebViewItemConfig != null && isVersionCodeSupported(currentWebViewItemConfig.minVersion) && isVersionNameAllowed(currentWebViewItemConfig.excludeVersions) ->
                        Single.just(
                            createAuthorizationIntent(
                                authRequest,
                                context.packageName
                            )
                        ).map {
                            it to authRequestData
                        }

                    currentWebViewItemConfig != null -> {
                        Single.error(
                            BaseWebViewException.NotSupportedVersionWebViewException(
                                currentWebViewItemConfig.packageName,
                                "WebView is not supported: packageName: ${currentWebViewItemConfig.packageName}, versionName: ${webViewPackageInfo!!.versionName}"
                            )
                        )
                    }

                    else -> {
                        crashlyticsManager.recordException(
                            IllegalArgumentException(
                                "Undefined WebView in current system: packageName: ${webViewPackageInfo!!.packageName}}"
                            )
                        )
                        Single.just(
                            createAuthorizationIntent(
                                authRequest,
                                context.packageName
                            )
                        ).map {
                            it to authRequestData
                        }
                    }
                }
            }

            else -> {
                Single.error(
                    BaseWebViewException.NotExistWebViewException("WebView Feature not available")
                )
            }
        }
    }

    /**
     * Looks in the webViews list first, then the enabled browsers list. A browser match becomes a
     * config with minVersion 0, so only its version exclusions are applied.
     */
    private fun findWebViewItemConfig(): WebViewItemConfig? {
        val packageName = webViewPackageInfo?.packageName
        if (packageName != null) {
            val webViewItemConfig =
                webViewItemConfigs.find { it.packageName == packageName }
            if (webViewItemConfig != null) {
                return webViewItemConfig
            } else {
                val browserConfig =
                    enabledBrowserItems.find { it.packageName == packageName }
                if (browserConfig != null) {
                    return WebViewItemConfig(
                        browserConfig.packageName,
                        browserConfig.excludeVersions,
                        0L
                    )
                }
            }
        }
        return null
    }

    /**
     * blockingGet blocks whichever thread subscribed to handleAuthorizationResponse until
     * discovery finishes or fails. A missing authService is recreated for the same reason config
     * is refetched.
     */
    private fun handleAuthResponse(
        data: Intent,
        deviceId: String,
        emitter: SingleEmitter<OpenIdService.TokenResponseInfo>,
    ) {
        // The service configuration may be missing if the process was recreated during authorization
        if (!::config.isInitialized) {
            try {
                fetchServiceConfiguration().blockingGet()
            } catch (ex: Exception) {
                Logger.error(ex)
                emitter.tryOnError(RuntimeException("Getting auth config error"))
                return
            }
        }

        if (!::authService.isInitialized) {
            authService = AuthorizationService(context, appAuthConfiguration)
        }

        val authCode = AuthorizationResponse.fromIntent(data)
        val authException = AuthorizationException.fromIntent(data)

        // authState records the authorization result, error included, before either outcome is
        // emitted.
        authState.update(authCode, authException)

        // An error in the intent takes precedence; a missing response with no error is reported
        // separately.
        if (authException != null) {
            Logger.debug {
                "auth code exception: $authException"
            }
            emitter.tryOnError(authException)
        } else if (authCode == null) {
            emitter.tryOnError(RuntimeException("auth code is null"))
        } else {
            Logger.debug {
                "authCode received"
            }

            // The device id travels as the extra device_id parameter of the code-for-token
            // exchange, and the result is handled in onTokenResponse.
            authService.performTokenRequest(
                authCode.createTokenExchangeRequest(
                    mapOf(KEY_DEVICE_ID to deviceId)
                )
            ) { tokenResponse, ex ->
                onTokenResponse(emitter, authCode, tokenResponse, ex)
            }
        }
    }

    /**
     * Replaces authService before returning its builder, so any earlier service is disposed.
     */
    override fun createCustomTabsBuilder(browserPackageName: String?): CustomTabsIntent.Builder {
        resetAuthService()
        return authService.createCustomTabsIntentBuilder()
    }

    override fun authorize(
        clientId: String,
        isRegistration: Boolean,
        login: String?,
        isDarkMode: Boolean,
        loginViaTin: Boolean
    ): Single<OpenIdService.IntentInfo> {
        // A new service per attempt lets AppAuth's browser matching see the browsers installed
        // now.
        resetAuthService()

        Logger.debug {
            authParamsLogMessage(
                clientId,
                isRegistration,
                login,
                isDarkMode
            )
        }

        // Order matters: the discovery step assigns config, which buildAuthRequest reads directly
        // from the field rather than from authRequestData.authConfig.
        return fetchServiceConfiguration()
            .flatMap { createAuthRequestData(it) }
            .flatMap { authRequestData ->
                buildAuthRequest(
                    clientId,
                    loginViaTin,
                    login,
                    isRegistration,
                    isDarkMode,
                    authRequestData
                )
            }
            .flatMap { authRequestData ->
                launchAuthRequest(authRequestData)
            }
            .flatMap { (intent, authRequestData) ->
                Single.just(
                    OpenIdService.IntentInfo(
                        intent,
                        intent.getAuthIntentPackage(),
                        if (authRequestData.clientId != null && authRequestData.deviceId != null) {
                            // Present only when both clientId and deviceId are set, which happens
                            // only in the TIN branch.
                            StartLoginData(
                                authRequestData.deviceId,
                                StartLoginData.Options(authRequestData.clientId)
                            )
                        } else {
                            null
                        }
                    )
                )
            }
    }

    /**
     * Applies to the redirect the same action rule as createAuthorizationIntent and restricts it
     * to the package from IntentInfo; a null package removes the restriction.
     */
    override fun handleRedirect(intent: Intent, authIntentPackageName: String?) {
        if (authIntentPackageName == context.packageName) {
            intent.action = ACTION_OPEN_ID
        }
        intent.`package` = authIntentPackageName
    }

    override fun handleAuthorizationResponse(
        data: Intent,
        deviceId: String,
    ): Single<OpenIdService.TokenResponseInfo> {
        // Nothing runs until subscription, and each new subscription processes the intent again.
        return Single.create { emitter ->
            handleAuthResponse(data, deviceId, emitter)
        }
    }

    /**
     * True for every code except 1.
     */
    override fun isRequestCode(requestCode: Int) =
        requestCode != 1

    /**
     * True only for 9.
     */
    override fun isErrorCode(requestCode: Int) =
        requestCode == 9

    /**
     * authService is disposed before the disposal check, so it is released even when nobody is
     * listening any more. authState is updated only for a live subscriber.
     */
    private fun onTokenResponse(
        emitter: SingleEmitter<OpenIdService.TokenResponseInfo>,
        authCode: AuthorizationResponse,
        tokenResponse: TokenResponse?,
        ex: AuthorizationException?
    ) {
        authService.dispose()

        if (emitter.isDisposed) {
            return
        }

        authState.update(tokenResponse, ex)

        if (tokenResponse != null) {
            Logger.debug {
                "token received"
            }
            emitter.onSuccess(
                OpenIdService.TokenResponseInfo(
                    tokenResponse,
                    authCode
                )
            )
        } else {
            Logger.debug {
                "createTokenExchangeRequest exception: $ex"
            }
            emitter.tryOnError(ex as Throwable)
        }
    }

    private fun authParamsLogMessage(
        clientId: String,
        isRegistration: Boolean,
        login: String?,
        isDarkMode: Boolean
    ) = "clientId: $clientId, isRegistration: $isRegistration, login :$login, isDarkMode: $isDarkMode "

    /**
     * Carries values through authorize's chain; each step adds fields with copy, and the fields it
     * does not set stay null.
     */
    private data class AuthRequestData(
        val authConfig: AuthorizationServiceConfiguration,
        val customTabsSession: CustomTabsSession? = null,
        val deviceId: String? = null,
        val clientId: String? = null,
        val authRequest: AuthorizationRequest? = null,
        val jwtToken: String? = null
    )

    companion object {
        private const val DARK_MODE_PARAM = "dm"
        private const val DARK_MODE = "d"
        private const val LIGHT_MODE = "l"
        private const val ACTION_OPEN_ID = "AUTH_OPEN_ID"
        /**
         * EXTRA_AUTH_INTENT is both written by createAuthorizationIntent and read by
         * getAuthIntent.
         */
        private const val EXTRA_AUTH_INTENT = "authIntent"
        private const val EXTRA_AUTH_REQUEST = "authRequest"
        private const val EXTRA_AUTH_REQUEST_TYPE = "authRequestType"
        private const val AUTHORIZATION_REQUEST_TYPE = "authorization"
        private const val WELL_KNOWN = ".well-known"
        private const val OPENID_CONFIGURATION = "openid-configuration"
        private const val REQUEST = "request"
        private const val KEY_DEVICE_ID = "device_id"
        /**
         * Full extra keys put straight on the Custom Tabs intent in launchAuthRequest.
         */
        private const val EXTRA_LAUNCH_AS_TRUSTED_WEB_ACTIVITY =
            "android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY"
        private const val EXTRA_CUSTOM_TABS_SCREEN_ORIENTATION =
            "androidx.browser.trusted.extra.SCREEN_ORIENTATION"
    }
}
