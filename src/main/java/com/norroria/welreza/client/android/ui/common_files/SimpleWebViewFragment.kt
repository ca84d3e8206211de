/*
 * Displays the page or HTML string it receives as arguments in the base class's WebView, and
 * leaves the choice between them to SimpleWebViewPresenter. The generated builder stores the
 * title, url and HTML text as arguments and injects them into the @Arg fields in onCreate. The
 * html and url properties then expose them to the presenter. After the view's first layout the
 * presenter calls back into showHtml or loadUrl. The fragment assumes SimpleWebViewActivity is its
 * host, both for the toolbar title and for the component that provides the presenter.
 */
package com.norroria.welreza.client.android.ui.common_files

import android.os.Bundle
import android.net.http.SslError
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewFragment

@FragmentWithArgs
class SimpleWebViewFragment : BaseWebViewFragment<SimpleWebViewV, SimpleWebViewPresenter, StubPm>(),
    SimpleWebViewV {

    @Arg
    lateinit var mTitle: String

    @Arg
    lateinit var mUrl: String

    @Arg
    lateinit var mHtmlText: String

    override fun getErrorMessage(): Int {
        return R.string.error_message_access_denied
    }

    override val html: String
        get() = mHtmlText

    override val url: String
        get() = mUrl


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any @Arg field is read, because the lateinit fields throw until
        // they are injected.
        SimpleWebViewFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentBaseWebViewBinding).webView.settings.javaScriptEnabled = true

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val activity: SimpleWebViewActivity = getActivity() as SimpleWebViewActivity

        activity.setToolbarTitle(mTitle)

        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at once, so content loads only on the first layout
                // pass and not on later layout changes.
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                presenter.loadContent()
            }
        })

        // ssl errors are ignored when the presenter allows it
        (binding as FragmentBaseWebViewBinding).webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView,
                                            handler: SslErrorHandler?,
                                            e: SslError?) {
                if (presenter.shouldIgnoreSslErrors()) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, e)
                }

            }
        }
    }

    /**
     * The base URL and history URL are null, and the string is rendered as UTF-8 text/html.
     */
    override fun showHtml(value: String) {
        (binding as FragmentBaseWebViewBinding).webView.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null)
    }

    override fun loadUrl(value: String) {
        (binding as FragmentBaseWebViewBinding).webView.loadUrl(value)
    }

    override fun createPm() = StubPm()

    /**
     * The hosting activity builds this component in onDelegateInit. The non-null assertion throws
     * if it does not exist yet.
     */
    override fun createPresenter(): SimpleWebViewPresenter =
        getComponent(SimpleWevViewComponent::class.java)!!.run {
            presenter
        }

    companion object {
        val TAG: String = SimpleWebViewFragment::class.java.name

        /**
         * The builder's create takes html, title and url in that order, which differs from the
         * order of this method's parameters.
         */
        fun newInstance(title: String, url: String, html: String): SimpleWebViewFragment =
            SimpleWebViewFragmentBuilder.create(html, title, url)
    }
}
