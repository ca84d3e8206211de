/*
 * Shows a web page in a WebView whose address comes from the fragment's "params" argument, and
 * leaves the screen at once when that argument is absent. JavaScript is turned on before loading,
 * and a custom WebViewClient decides for each certificate error whether to continue or fall back
 * to the default handling.
 */
package ru.welreza.payments.base.ui

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.databinding.PsFragmentWebViewBinding

class SimpleWebViewFragment : BaseFragment<PsFragmentWebViewBinding, SimpleWebViewViewModel>() {

    override val layoutId = R.layout.ps_fragment_web_view
    override val viewModel by viewModels<SimpleWebViewViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true

        // Read straight from the arguments Bundle rather than through SimpleWebViewFragmentArgs,
        // so a missing key gives null here and triggers the back navigation instead of loading an
        // empty address.
        val params = arguments?.getString("params")

        if (params != null) {
            binding.webView.loadUrl(params)
        } else {
            findNavController().popBackStack()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, e: SslError) {
                // Certificate errors are skipped only when the payment contract allows it
                if (PaymentContract.shouldIgnoreSslErrors()) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, e)
                }
            }
        }
    }
}
