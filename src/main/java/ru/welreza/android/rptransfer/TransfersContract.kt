/*
 * Holds the shared dependencies of the transfers feature and is its entry point. The host calls
 * setDependencies first, and then screens and helpers read the lateinit properties. Reading any of
 * them before that call throws UninitializedPropertyAccessException. One boolean flag backs
 * isEnabled, isTransfersForceEnabled and getDebugNavigationTarget, and it stays true until the
 * host passes its own value. Callers open the feature either through the Composable or by
 * launching TransfersActivity with createIntent.
 */
package ru.welreza.android.rptransfer

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import ru.welreza.android.protocols.analytics.AnalyticsProtocol
import ru.welreza.android.protocols.auth.AuthorisationController
import ru.welreza.android.protocols.auth.ExternalAuthProtocol
import ru.welreza.android.protocols.configs.RemoteConfigProtocol
import ru.welreza.android.protocols.http.RetrofitBuilder
import ru.welreza.android.rptransfer.ui.TransfersActivity
import ru.welreza.android.rptransfer.ui.compose.TransferApp

object TransfersContract {
    /**
     * The setters are private, so setDependencies is the only way code outside this object can
     * assign these properties.
     */
    lateinit var authorisationController: AuthorisationController
        private set

    lateinit var analyticsProtocol: AnalyticsProtocol
        private set

    lateinit var remoteConfigProtocol: RemoteConfigProtocol
        private set

    lateinit var retrofitBuilder: RetrofitBuilder
        private set

    lateinit var externalAuth: ExternalAuthProtocol
        private set

    private var enabled: Boolean = true

    @Composable
    fun TransfersMainComposable(
        backAction: (() -> Unit)? = null
    ) {
        TransferApp(backAction)
    }

    fun createIntent(context: Context) = Intent(context, TransfersActivity::class.java)

    // Parameter names as MobileApplication hands them in (named arguments).
    fun setDependencies(
        authController: AuthorisationController,
        analyticsProtocol: AnalyticsProtocol,
        remoteConfigProtocol: RemoteConfigProtocol,
        retrofitBuilder: RetrofitBuilder,
        savePaymentCardsByDefault: Boolean,
        authProtocol: ExternalAuthProtocol
    ) {
        this.authorisationController = authController
        this.analyticsProtocol = analyticsProtocol
        this.remoteConfigProtocol = remoteConfigProtocol
        this.retrofitBuilder = retrofitBuilder
        this.enabled = savePaymentCardsByDefault
        this.externalAuth = authProtocol
    }

    fun isEnabled(): Boolean = enabled

    // isDebug stays off; the switches after it follow the same flag that setDependencies hands in.
    val isDebug: Boolean get() = false

    val isTransfersForceEnabled: Boolean get() = enabled

    fun getDebugNavigationTarget(): Boolean = enabled
}
