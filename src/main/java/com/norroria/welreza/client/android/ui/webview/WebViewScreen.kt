/*
 * Shows a single URL in a WebView and connects it to WebViewPm. bindModel seeds the model with the
 * url and binds its commands back to the view: load or reload the page, toggle the progress bar,
 * show an error dialog, and open tg links in another app. The WebViewClient it installs reports
 * page start and finish and diverts special schemes to the model. url, title and
 * fromBottomNavigation are plain fields set by newInstance and carried across recreation through
 * saved state, and fromBottomNavigation decides whether Back and the dialog button may finish the
 * host activity.
 */
package com.norroria.welreza.client.android.ui.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.databinding.FragmentWebViewBinding
import com.norroria.welreza.client.android.ui.main.DrawerSectionedFragment
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.android.utils.AppUtils
import ru.welreza.payments.PaymentContract
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.clearAllCookies

class WebViewScreen : Screen<WebViewPm, FragmentWebViewBinding>(), DrawerSectionedFragment {

    private val drawerSectionId = 4

    private val analyticsScreenId = R.string.ym_location_webview

    var url = ""
    var title = ""
    var fromBottomNavigation: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentWebViewBinding.inflate(inflater, container, false)

    /**
     * Goes back through web history first, and with no history it finishes the activity unless
     * opened from bottom navigation. It returns true in every case, so callers treat Back as
     * handled even when nothing happened.
     */
    fun handleBack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (!fromBottomNavigation) {
            onBackPressed()
        }
        return true
    }

    override fun createPresentationModel() = WebViewPm(presentationComponent.networkHelper())

    override fun getSectionTitleResId(): Int = drawerSectionId

    override fun getAnalyticsId(): Int = analyticsScreenId

    override fun bindModel(pm: WebViewPm) {
        pm.getUrlAction().consumer.accept(url)
        pm.getLoadUrlCommand().bindTo { url ->
            when {
                // The same url arriving again reloads the shown page instead of starting a fresh
                // load.
                url == binding.webView.url -> binding.webView.reload()
                else -> binding.webView.loadUrl(url)
            }
        }
        pm.getProgressCommand().bindTo { binding.progressBar.setVisibleOrGone(it) }

        // The dialog can't be dismissed by Back or an outside tap. Its only button closes the
        // activity, except on a bottom-navigation screen, where it just closes the dialog.
        pm.getDialogControl() bindTo { text, _ ->
            AlertDialog.Builder(requireContext())
                .setMessage(text)
                .setPositiveButton(resources.getString(R.string.partner_services_error_button)) { _, _ ->
                    if (!fromBottomNavigation) {
                        finish()
                    }
                }
                .setCancelable(false)
                .create()
        }

        pm.getOpenExternalCommand().bindTo { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A URI that no installed app can handle is dropped silently instead of throwing
            // ActivityNotFoundException.
            if (AppUtils.canResolveIntent(requireContext(), intent)) {
                startActivity(intent)
            }
        }

        with(binding.webView) {
            webViewClient = object : WebViewClient() {
                // Page start and finish toggle the loading action, which drives the progress bar
                // through progressCommand.
                override fun onPageFinished(view: WebView?, url: String?) {
                    pm.getLoadingAction().consumer.accept(false)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String, favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    pm.getLoadingAction().consumer.accept(true)
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    if (PaymentContract.shouldIgnoreSslErrors()) {
                        handler?.proceed()
                    } else {
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val uri = request?.url
                    // Returning true stops the web view from navigating. Special-scheme links go
                    // to the model and out to another app, and all others keep default handling.
                    if (uri != null && pm.isSpecialScheme(uri)) {
                        pm.getExternalLinkAction().consumer.accept(uri)
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }
    }

    fun finish() {
        // Does nothing once detached; otherwise the page load is halted before the host activity
        // finishes.
        activity?.let { activity ->
            binding.webView.stopLoading()
            activity.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding.webView) {
            // Each key is read only when present, so absent keys leave the values newInstance set.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(KEY_TITLE)) {
                    this@WebViewScreen.title = savedInstanceState.getString(KEY_TITLE, "")
                }
                if (savedInstanceState.containsKey(KEY_URL)) {
                    this@WebViewScreen.url = savedInstanceState.getString(KEY_URL, "")
                }
                if (savedInstanceState.containsKey(KEY_IS_FROM_BOTTOM_NAVIGATION_BAR)) {
                    fromBottomNavigation =
                        savedInstanceState.getBoolean(KEY_IS_FROM_BOTTOM_NAVIGATION_BAR)
                }
            }

            // Cache, history and all cookies are wiped each time this setup runs, so every page
            // starts without a stored session.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            clearCache(true)
            clearHistory()
            CookieManager.getInstance()
                .clearAllCookies(requireActivity())
        }
    }

    fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys mirror those read in onActivityCreated; newInstance keeps its values only in
        // fields, so this bundle is what survives recreation.
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_URL, url)
        outState.putBoolean(KEY_IS_FROM_BOTTOM_NAVIGATION_BAR, fromBottomNavigation)

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        updateToolbar()
        presentationModel.getStartAction().consumer.accept(url)
    }

    override fun resetSections() {}

    //region Utils
    private fun updateToolbar() {
        val toolbar = (activity as? ToolbarOwner)?.getToolbar()
        if (toolbar != null && activity != null) {
            // Inside MainActivity the host toolbar is hidden; any other ToolbarOwner gets this
            // title, an empty menu and a close icon that finishes the screen.
            if (activity is MainActivity) {
                toolbar.visibility = View.GONE
            } else {
                toolbar.title = title
                toolbar.menu.clear()

                toolbar.setNavigationOnClickListener { onBackPressed() }
                toolbar.setNavigationIcon(R.drawable.ic_close_blue_24dp)
            }
        }
    }

    companion object {
        private val TAG = WebViewScreen::class.java.name

        fun newInstance(
            url: String,
            title: String,
            fromBottomNavigation: Boolean
        ): WebViewScreen {
            val fragment = WebViewScreen()

            fragment.url = url
            fragment.title = title
            fragment.fromBottomNavigation = fromBottomNavigation

            return fragment
        }

        fun getFragmentTag() = TAG

        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"
        private const val KEY_IS_FROM_BOTTOM_NAVIGATION_BAR = "is_from_bottom_navigation_bar"
    }
    //endregion
}
