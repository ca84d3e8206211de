/*
 * Shows the card payment page in a WebView and lets PaymentCardViewModel judge each URL. Resource
 * requests it flags get a local empty HTML page from assets instead of network content.
 * Navigations it marks as external are handed to another app through ACTION_VIEW. If no app can
 * take the link, the page retries it inside the WebView as https. The client is installed in
 * onViewCreated, after the base fragment has set up the binding.
 */
package ru.welreza.payments.features.payment.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentCardPaymentBinding

class PaymentCardFragment :
    BaseFragment<PsFragmentCardPaymentBinding, PaymentCardViewModel>() {

    override val viewModel: PaymentCardViewModel by viewModels()
    override val layoutId = R.layout.ps_fragment_card_payment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            webViewClient = object : WebViewClient() {

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Разрешаем ssl сертификат для тестового режима
                    if (PaymentContract.isTestMode()) {
                        handler?.proceed()
                    } else {
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                // The WebView calls this for every resource the page loads, not only top-level
                // navigations.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    val urlString = request?.url.toString()

                    return if (viewModel.shouldInterceptUrl(urlString)) {
                        // A new asset stream is opened for each intercepted request, because the
                        // WebView consumes the stream it is given.
                        createEmptyPageResponse(context)
                    } else {
                        super.shouldInterceptRequest(view, request)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val urlString = request?.url.toString()
                    val requestUrl = request?.url?.toString() ?: ""
                    // requestUrl is empty when the request is null, so the view model sees ""
                    // rather than the string "null".
                    if (viewModel.shouldOpenExternally(requestUrl)) {
                        try {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(urlString)
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Если не удалось открыть внешнее приложение, пытаемся загрузить как HTTPS
                            Handler(Looper.getMainLooper()).post {
                                val httpsUrl = "https://" +
                                        urlString.removePrefix("mirpay://")
                                view?.loadUrl(httpsUrl)
                            }
                        }

                        // Returning true stops the WebView from loading the URL itself, whether
                        // the external app opened or not.
                        return true // Обрабатываем сами
                    }

                    // Returning false lets the WebView load every other URL normally.
                    return false // Пропускаем остальные URL
                }
            }
        }
    }

    /**
     * If the asset file is missing, the open call throws from inside shouldInterceptRequest.
     */
    private fun createEmptyPageResponse(context: Context): WebResourceResponse {
        return WebResourceResponse(
            "text/html",
            Charsets.UTF_8.name(),
            context.assets.open("demo/empty_page.html")
        )
    }
}
