/*
 * Shows the ESIA login page in a WebView and turns its navigation into an activity result. The
 * activity feeds page-load events and every URL it sees into EsiaAuthActivityPm. The model
 * classifies those URLs and answers with commands: a URL to load, the URL type, and a finish
 * request that carries a result code and an intent. A success URL puts a success flag and
 * pm.successUrl into the launch intent and finishes with RESULT_OK. A fail URL also finishes with
 * RESULT_OK, but with the flag set to false. Back navigation finishes with RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.auth.esia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityAuthEsiaBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.utils.extensions.clearAllCookies
import ru.welreza.android.utils.extensions.setVisibleOrGone

class EsiaAuthActivity : ActivityScreen<EsiaAuthActivityPm, ActivityAuthEsiaBinding>() {
    /**
     * This string resource id serves as the analytics screen id for every metric this screen
     * reports.
     */
    private val locationResId = R.string.ym_location_gosuslugi_auth

    /**
     * The analytics manager is resolved from the presentation component the first time a metric is
     * reported.
     */
    val analyticsManager by lazy {
        applicationContext.getPresentationComponent().analyticsManager()
    }

    override fun createBinding(inflater: LayoutInflater) =
        ActivityAuthEsiaBinding.inflate(inflater)

    override fun createPresentationModel(): EsiaAuthActivityPm {
        val component = applicationContext.getPresentationComponent()
        // The cast fails if the esiaLoginEntry extra is absent, so the activity must be started
        // through createIntent, which puts the entry under that key.
        return EsiaAuthActivityPm(
            networkHelper = component.networkHelper(),
            webHelper = component.webHelper(),
            loginEntry = intent.extras?.get("esiaLoginEntry") as EsiaLoginEntry,
            sendLogToBack = component.sendLogToBack(),
        )
    }

    override val analyticsScreenId: Int
        get() = locationResId

    /**
     * Any page still loading is stopped before the activity closes, including when finish is
     * reached through finishCommand.
     */
    override fun finish() {
        binding.webView.stopLoading()
        super.finish()
    }

    /**
     * Both hardware back and the toolbar arrow end here. This path reports a cancel metric and
     * finishes with RESULT_CANCELED through finishWithoutLog, whereas the success and failure
     * paths use finishWithLog.
     */
    override fun onBackPressed() {
        analyticsManager.reportMetric(
            screen = analyticsScreenId,
            target = R.string.ym_target_self,
            event = R.string.ym_id_cancel_by_user
        )
        presentationModel.finishWithoutLog(Activity.RESULT_CANCELED, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Cache, history and cookies are wiped on every creation, so the login page starts without
        // state left over from an earlier session.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        CookieManager.getInstance().apply {
            clearAllCookies(this@EsiaAuthActivity)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The open-screen metric is reported only on a fresh start, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            analyticsManager.reportMetric(
                screen = analyticsScreenId,
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen
            )
        }
    }

    override fun bindPresentationModel(pm: EsiaAuthActivityPm) {
        bindCommand(pm.loadUrlCommand) {
            binding.webView.loadUrl(it)
        }

        bindCommand(pm.urlTypeCommand) {
            // On success, the model's successUrl is stored as the esiaExtraToken extra before
            // finishing. The success metric is sent after finishWithLog returns. UrlType values
            // other than success and fail are ignored.
            if (it == EsiaAuthActivityPm.UrlType.SuccessClientUrl) {
                intent.putExtra("esiaLoginSuccess", true)
                intent.putExtra("esiaExtraToken", pm.successUrl)
                pm.finishWithLog(Activity.RESULT_OK, intent)

                analyticsManager.reportMetric(
                    screen = analyticsScreenId,
                    target = R.string.ym_target_ezp_gosuslugi_login_result,
                    event = R.string.ym_id_success
                )
            }
            // Failure still finishes with RESULT_OK, so callers must read esiaLoginSuccess to tell
            // it apart. No token extra is added in this case.
            if (it == EsiaAuthActivityPm.UrlType.FailClientUrl) {
                intent.putExtra("esiaLoginSuccess", false)
                pm.finishWithLog(Activity.RESULT_OK, intent)
            }
        }

        // The disableButtonsCommand string is loaded into the WebView just like loadUrlCommand's
        // string.
        bindCommand(pm.disableButtonsCommand) {
            binding.webView.loadUrl(it)
        }

        bindCommand(pm.finishCommand) {
            setResult(it.resultCode, it.data)
            finish()
        }

        binding.webView.webViewClient = object : WebViewClient() {

            // After a page loads, the progress bar is hidden and the model is told the page
            // loaded. The final URL is then forwarded to urlAction when it is not null.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.setVisibleOrGone(false)
                pm.pageLoadedAction.consumer.accept(Unit)
                url?.let { pm.urlAction.consumer.accept(it) }
                super.onPageFinished(view, url)
            }

            // A single URL can reach urlAction from this callback, from onPageFinished and from
            // the request callbacks, so the model must tolerate duplicates.
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                pm.urlAction.consumer.accept(url)
                binding.progressBar.setVisibleOrGone(true)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, url)
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Fires for every resource request, so pm.urlAction sees more URLs than page loads.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.let { pm.urlAction.consumer.accept(it.url.toString()) }
                return super.shouldInterceptRequest(view, request)
            }

            // Returning the default result leaves navigation to the WebView. The URL is only
            // reported to the model here, never blocked.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let { pm.urlAction.consumer.accept(it.url.toString()) }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.webView.setOnTouchListener { _, _ ->
            // A touch re-checks the network, enabling or disabling the page's buttons.
            pm.pageLoadedAction.consumer.accept(Unit)
            // Returning false leaves the touch event to the WebView, so scrolling and taps keep
            // working.
            false
        }
    }

    companion object {
        /**
         * The entry is stored under the same esiaLoginEntry key that createPresentationModel reads
         * back.
         */
        fun createIntent(context: Context, esiaLoginEntry: EsiaLoginEntry) =
            Intent(context, EsiaAuthActivity::class.java).apply {
                putExtra("esiaLoginEntry", esiaLoginEntry)
            }
    }
}
