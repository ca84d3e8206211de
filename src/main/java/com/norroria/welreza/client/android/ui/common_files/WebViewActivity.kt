/*
 * Opens the URL from the launching intent's data in a full-screen WebView. When the page navigates
 * to a redirect or deeplink URL, it hands control back to the rest of the app. onCreate either
 * loads the intent URL fresh or, after recreation, restores the WebView's own saved state; both
 * paths apply the same settings and client through configureWebView. The client shows a progress
 * bar while pages load and sends every navigation through handleUrlOverride. On a match,
 * handleUrlOverride starts an ACTION_VIEW intent and finishes this activity. Back presses walk the
 * WebView history before closing.
 */
package com.norroria.welreza.client.android.ui.common_files

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.fitDecorView
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: FragmentBaseWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = FragmentBaseWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // State is restored only when the nested bundle written by onSaveInstanceState exists;
        // otherwise the URL is loaded again from the intent.
        val nullableSavedInstanceState: Bundle? = savedInstanceState
        if (nullableSavedInstanceState != null) {
            val bundle = nullableSavedInstanceState.getBundle(WEB_VIEW_ACTIVITY_STATE)
            if (bundle != null) {
                // restoreState brings back history and pages but not settings or the client, so
                // those are applied first.
                configureWebView()
                binding.webView.restoreState(bundle)
            } else {
                setupWebView()
            }
        } else {
            setupWebView()
        }
        fitDecorView()
        setSystemBarsAppearance(lightNavigationBars = !isDarkMode(), lightStatusBars = !isDarkMode())
    }

    /**
     * For example, after two links are followed from the first page, two back presses return to it
     * and a third closes the activity.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val bundle = Bundle()
        binding.webView.saveState(bundle)
        outState.putBundle(WEB_VIEW_ACTIVITY_STATE, bundle)
    }

    private fun configureWebView() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {

            // This overload serves newer platform versions and the String overload below serves
            // older ones; both share one decision.
            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  request: WebResourceRequest?): Boolean {
                return handleUrlOverride(request?.url?.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrlOverride(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun setupWebView() = binding.webView.run {
        configureWebView()
        // History is cleared so back navigation starts from the intent URL. requireNotNull throws
        // IllegalArgumentException when the intent has no data.
        clearHistory()
        val url = requireNotNull(intent.data).toString()
        loadUrl(url)
    }

    private fun handleUrlOverride(url: String?): Boolean {
        // A missing URL returns false, which lets the WebView load as usual.
        val requestUrl = url ?: return false

        val isRedirect = requestUrl.startsWith(REDIRECT_URL)
        val isDeeplink = requestUrl.startsWith(DEEPLINK_PREFIX)

        Logger.debug { "request: $requestUrl" }
        Logger.debug { "isRedirect: $isRedirect isDeeplink: $isDeeplink" }

        return if (isRedirect || isDeeplink) {
            val it = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
            startActivity(it)
            finish()
            true
        } else {
            false
        }
    }

    companion object {

        private const val WEB_VIEW_ACTIVITY_STATE = "WEB_VIEW_ACTIVITY_STATE"

        private const val REDIRECT_URL = "exampleoidc://mobile.example"

        private const val DEEPLINK_PREFIX = "mobileapp://"
    }
}
