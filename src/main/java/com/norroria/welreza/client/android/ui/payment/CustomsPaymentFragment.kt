/*
 * Shows the customs payment form in a WebView and reports its outcome as toasts and an activity
 * result. The presenter comes from CustomsPaymentComponent and drives this class through
 * CustomsPaymentView. It stores the form's view model here, loads URLs and calls the finish
 * methods, which set RESULT_OK or RESULT_CANCELED and close the activity. WebView callbacks and
 * URL checks are forwarded to the presenter. The view model and the SSL flag survive recreation
 * through saveState and restoreState.
 */
package com.norroria.welreza.client.android.ui.payment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.payment.viewmodel.CustomsPaymentInfoViewModel
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewFragment
import ru.welreza.android.utils.ToastFactory

@FragmentWithArgs
class CustomsPaymentFragment: BaseWebViewFragment<CustomsPaymentView, CustomsPaymentPresenter, StubPm>(),
        CustomsPaymentView {

    companion object {
        val TAG: String = CustomsPaymentFragment::class.java.name

        fun newInstance(barcode: String): CustomsPaymentFragment =
            CustomsPaymentFragmentBuilder.create(barcode)
    }

    /**
     * Filled by injectArguments in onCreate; reading it before then throws, because it is
     * lateinit.
     */
    @Arg
    lateinit var mBarcode: String

    /**
     * Stays null until the presenter maps a loaded form or restoreState brings one back; the
     * presenter fetches the form only while this is null.
     */
    @JvmField
    var paymentInfoViewModel: CustomsPaymentInfoViewModel? = null

    @JvmField
    var shouldProceedOnSslError = false

    override fun loadUrl(url: String) {
        getBinding().webView.loadUrl(url)
    }

    override fun setViewModel(viewModel: CustomsPaymentInfoViewModel) {
        this.paymentInfoViewModel = viewModel
    }

    override fun getViewModel(): CustomsPaymentInfoViewModel? = paymentInfoViewModel

    override fun getBarcode(): String = mBarcode

    override fun showSuccess() {
        showToastWithFlag(ToastFactory.createShortToast(context, R.string.customs_payment_success_message), true)
    }

    override fun getErrorMessage(): Int {
        return R.string.customs_payment_loading_error
    }

    override fun showFailure() {
        showToastWithFlag(ToastFactory.createLongToast(context, R.string.customs_payment_failed_message), true)
    }

    override fun showCancelled() {
        showToastWithFlag(ToastFactory.createShortToast(context, R.string.customs_payment_cancelled_message), true)
    }

    override fun showUnexpectedError() {
        showToastWithFlag(ToastFactory.createLongToast(context, R.string.customs_payment_unexpected_message), true)
    }

    /**
     * The activity!! call throws if the fragment is no longer attached when the presenter calls
     * this.
     */
    override fun finishWithSuccess() {
        activity!!.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun finishWithCancel() {
        activity!!.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onPageLoaded(url: String) {
        presenter.onPageStarted()
    }

    override fun onPageStarted2(url: String) {
        presenter.onPageFinished()
    }

    /**
     * A URL that isMailTo accepts goes to the presenter to be opened, and the method returns true.
     * Every other URL is compared against the form's result URLs, and the method returns false.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        if (isMailTo(url)) {
            presenter.onRedirectUrl(url)
            return true
        }
        presenter.handleUrlNavigation(url)
        return false
    }

    override fun isSslErrorIgnored(): Boolean = false

    override fun setShouldProceedOnSslError(shouldProceedOnSslError: Boolean) {
        this.shouldProceedOnSslError = shouldProceedOnSslError
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomsPaymentFragmentBuilder.injectArguments(this)
    }

    override fun createPresenter(): CustomsPaymentPresenter {
        // The !! throws when the hosting activity supplies no CustomsPaymentComponent.
        return getComponent(CustomsPaymentComponent::class.java)!!.customsPaymentPresenter()
    }

    override fun createPm(): StubPm = StubPm()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores paymentInfoViewModel and the SSL flag so a recreated screen can skip refetching the form.
        saveState(outState)
    }

    /**
     * With a null bundle, restoreState leaves both fields unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        getBinding().webView.apply {
            settings.javaScriptEnabled = true
        }
    }

}
