/*
 * Shows the activation flow in a WebView and implements the view callbacks that its presenter
 * calls. Page start, page load and navigation events are forwarded to the presenter. Outcomes
 * appear as toasts or close the host activity with RESULT_OK or RESULT_CANCELED. Two fields
 * survive recreation through the saveState and restoreState extensions.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.auth.pep.viewmodel.PepActivationInfoViewModel
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewFragment

import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.clearAllCookies

class PepFragment : BaseWebViewFragment<PepView, PepPresenter, StubPm>(),
    PepView {

    override var activationInfo: PepActivationInfoViewModel? = null

    /**
     * Set through setWebEnabled and carried across recreation by the state saver under its own
     * key.
     */
    @JvmField
    var shouldProceedOnSslError = false

    override fun setWebEnabled(enabled: Boolean) {
        shouldProceedOnSslError = enabled
    }

    /**
     * Cookies are cleared only while the fragment is attached; otherwise requireContext would
     * throw.
     */
    override fun showLoadingState() {
        if (context != null) {
            CookieManager.getInstance().clearAllCookies(requireContext())
        }
    }

    override fun openUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showLoadError() {
        val toast = ToastFactory.createLongToast(context, R.string.pep_unexpected_message)
        showToastWithFlag(toast, true)
    }

    override fun getErrorMessage() = R.string.pep_loading_error

    override fun showSuccessState() {
        val toast = ToastFactory.createShortToast(context, R.string.pep_success_message)
        showToastWithFlag(toast, true)
    }

    override fun showFailureState() {
        val toast = ToastFactory.createLongToast(context, R.string.pep_failed_message)
        showToastWithFlag(toast, true)
    }

    override fun finishActivation() {
        // Throws NullPointerException if the fragment is already detached when the presenter calls
        // this.
        val activity = activity!!
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun showActivationInfo(activationInfo: PepActivationInfoViewModel) {
        this.activationInfo = activationInfo
    }

    /**
     * Closes the host with RESULT_CANCELED rather than only hiding a loader.
     */
    override fun hideLoading() {
        val activity = activity!!
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * Every finished page load triggers the presenter's retry.
     */
    override fun onPageLoaded(url: String) {
        presenter.retry()
    }

    override fun onPageStarted2(url: String) {
        presenter.setRedirectUrl(url)
    }

    /**
     * A URL for which isMailTo is true goes to presenter.loadUrl and is consumed by returning
     * true. Any other URL is reported through onNavigate and left to the WebView by returning
     * false.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        if (isMailTo(url)) {
            presenter.loadUrl(url)
            return true
        } else {
            presenter.onNavigate(url)
        }
        return false
    }

    override fun isSslErrorIgnored(): Boolean {
        return false
    }

    override fun createPresenter(): PepPresenter {
        // Needs the host to provide a PepComponent; the !! throws otherwise.
        return getComponent(PepComponent::class.java)!!.presenter()
    }

    override fun createPm(): StubPm {
        return StubPm()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        initFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Runs after super so that the binding exists. Fields are replaced only when a saved
        // bundle is present.
        restoreState(state)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
    }

    companion object {

        /**
         * The class name doubles as the fragment-manager tag used by the host activity.
         */
        private val name = PepFragment::class.java.name

        fun newInstance(): PepFragment {
            return PepFragment()
        }

        fun tag(): String {
            return name
        }
    }
}
