package ru.welreza.payments

import android.content.Context
import android.content.Intent
import okhttp3.OkHttpClient
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.protocols.auth.AuthorisationController
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.android.protocols.configs.RemoteConfigProtocol
import ru.welreza.android.protocols.http.RetrofitBuilder

/**
 * The payments module's entry: the host application hands in its services with [start] and opens
 * the payments screen with [createIntent].
 */
object PaymentContract {
    lateinit var appContext: Context
        private set
    lateinit var authorisationController: AuthorisationController
        private set
    lateinit var externalAuth: ExternalAuthProtocol
        private set
    lateinit var analytics: AnalyticsProtocol
        private set
    lateinit var primaryRemoteProtocol: RemoteConfigProtocol
        private set
    lateinit var retrofitBuilder: RetrofitBuilder
        private set
    lateinit var httpClient: OkHttpClient
        private set
    var savePaymentCardsByDefault: Boolean = true
        private set
    var opayUrl: String = ""
        private set

    /** The link that opened the payments screen, until the main screen has handled it. */
    var deepLinkIntent: Intent? = null

    var partnerId: String? = null
    var isAccountsEnabled: Boolean = false
    var isOtherPaymentsEnabled: Boolean = false

    fun start(
        appContext: Context,
        authController: AuthorisationController,
        authProtocol: ExternalAuthProtocol,
        analytics: AnalyticsProtocol,
        primaryRemoteProtocol: RemoteConfigProtocol,
        retrofitBuilder: RetrofitBuilder,
        httpClient: OkHttpClient,
        savePaymentCardsByDefault: Boolean,
        opayUrl: String
    ) {
        this.appContext = appContext
        this.authorisationController = authController
        this.externalAuth = authProtocol
        this.analytics = analytics
        this.primaryRemoteProtocol = primaryRemoteProtocol
        this.retrofitBuilder = retrofitBuilder
        this.httpClient = httpClient
        this.savePaymentCardsByDefault = savePaymentCardsByDefault
        this.opayUrl = opayUrl
    }

    /** Opens the module's PaymentActivity, named so that the contract does not load the screens. */
    fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "ru.welreza.payments.base.ui.PaymentActivity")

    /** Keeps a link that carries data for the main screen to follow. */
    fun handleIntent(intent: Intent?) {
        if (intent?.data != null) deepLinkIntent = intent
    }

    fun isTestMode(): Boolean = false

    fun isDemoMode(): Boolean = false

    fun shouldIgnoreSslErrors(): Boolean = false

    fun isUinAttentionEnabled(): Boolean = false

    /** The payments server that relative paths (advice images) are read from. */
    object BuildConfig {
        fun getBASE_URL(): String = opayUrl
    }
}
