/*
 * Provides an abstract base fragment for screens that show web content, with a progress view, an
 * error view and the web view swapped inside one animator. Each show method records the chosen
 * screen in a parcelable model and then switches the animator, so the model can answer queries and
 * survive recreation. onViewCreated restores that model, sets the error text and installs a
 * WebViewClient that forwards page callbacks to protected hooks. Subclasses must supply the error
 * message and may override the hooks to intercept URLs or react to page loads.
 */
package com.norroria.welreza.client.android.ui.shared.web

import android.graphics.Bitmap
import android.net.MailTo
import android.net.http.SslError
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import com.norroria.welreza.client.android.ui.shared.web.viewmodel.BaseWebViewModel
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.showChildView
import ru.welreza.core.rxpm.ScreenPresentationModel

abstract class BaseWebViewFragment<
    V : BaseWebViewView,
    T : ApiCheckerPresenter<V>,
    PM : ScreenPresentationModel> : ApiCheckerMvpFragment<V, T, PM, FragmentBaseWebViewBinding>(),
    BaseWebViewView {

    /**
     * Exposed as a plain field and replaced wholesale by restoreState, so other code should read
     * it through this field rather than keep its own reference.
     */
    @JvmField
    var viewModel: BaseWebViewModel = BaseWebViewModel()

    override fun scrollToTop() {
        binding.webView?.scrollTo(0, 0)
    }

    /**
     * Does nothing while the fragment has no context; otherwise it starts the mailto intent only
     * if some app can handle it, and shows a toast when none can.
     */
    override fun openMailTo(uri: String) {
        context?.let { context ->
            IntentFactory.newMailToIntent(context, Uri.parse(uri)).run {
                if (AppUtils.canOpenLink(context, this)) {
                    startActivity(this)
                } else {
                    showToast(ToastFactory.createShortToast(context, R.string.cant_open_mailto))
                }
            }
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_base_web_view

    /**
     * Inflates without the container, so the root's layout params are not resolved against a
     * parent.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBaseWebViewBinding = FragmentBaseWebViewBinding.inflate(inflater)

    /**
     * The model is updated before the animator so that isLoading and isWebViewShown report the
     * child being shown; showError2 and showWebView follow the same order.
     */
    override fun showLoading() {
        viewModel.showLoading()
        binding.animator.showChildView(binding.progress)
    }

    override fun isLoading(): Boolean = viewModel.isLoading()

    override fun showError2() {
        viewModel.showError()
        binding.animator.showChildView(binding.error)
    }

    override fun showWebView() {
        viewModel.showWebView()
        binding.animator.showChildView(binding.webView)
    }

    override fun isWebViewShown(): Boolean = viewModel.isWebViewShown()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the model is added to the bundle the base class has already filled.
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the model is restored here, and the animator is not switched, so subclass code
        // running after super.onViewCreated can query isLoading or isWebViewShown against the
        // saved state.
        restoreState(savedInstanceState)

        binding.error.setText(getErrorMessage())

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                onPageStarted2(url)
            }

            // Both overloads, the request-based one and the older string-based one, go to the same
            // hook, so interception behaves the same on every API level; returning true stops the
            // WebView from loading the URL.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return shouldOverrideUrl(request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return shouldOverrideUrl(url)
            }

            override fun onPageFinished(view: WebView?, url: String) {
                onPageLoaded(url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Subclasses may opt in to ignoring certificate errors
                if (isSslErrorIgnored()) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
    }

    @StringRes
    abstract fun getErrorMessage(): Int

    protected open fun isSslErrorIgnored(): Boolean = false

    /**
     * Default false lets the WebView load every URL itself.
     */
    protected open fun shouldOverrideUrl(url: String): Boolean = false

    /**
     * Lets a subclass's shouldOverrideUrl detect mailto links and pass them to openMailTo.
     */
    protected fun isMailTo(url: String): Boolean = MailTo.isMailTo(url)

    protected open fun onPageStarted2(url: String) = Unit

    protected open fun onPageLoaded(url: String) = Unit
}
