/*
 * Shows one agreement as HTML in the base web-view screen. The presenter comes from the host's
 * SignUpComponent, with its type copied from the arguments. When the presenter delivers text,
 * showAgreement stores it in agreementViewModel and loads it into the web view. Link taps go to
 * the presenter, which calls back openExternalUrl. The view model is written to the saved state
 * and read back in onViewCreated.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.auth.signup.SignUpComponent
import com.norroria.welreza.client.android.ui.auth.signup.agreement.viewmodel.SignUpAgreementViewModel
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewFragment

import ru.welreza.android.domain.model.aboutapp.AboutAppItem

class SignUpAgreementFragment : BaseWebViewFragment<SignUpAgreementView, SignUpAgreementPresenter, StubPm>(),
    SignUpAgreementView {

    /**
     * Read only by openExternalUrl; as a lateinit, it throws if nothing has set it by then.
     */
    lateinit var navigator: ExternalAppNavigator

    /**
     * Read in createPresenter from the arguments that newInstance sets, so a fragment that the
     * system re-creates keeps it.
     */
    val type: AboutAppItem.AgreementType
        get() = requireArguments().getSerializable(ARG_TYPE) as AboutAppItem.AgreementType

    var agreementViewModel: SignUpAgreementViewModel = SignUpAgreementViewModel()

    override fun getErrorMessage(): Int = R.string.user_agreement_error_loading

    override fun onDelegateInit() {
        super.onDelegateInit()
        getComponent(SignUpComponent::class.java)!!.injectAgreementFragment(this)
    }

    /**
     * The type must be set here, because the presenter's onPermissionResult reads agreementType to
     * choose where to load from.
     */
    override fun createPresenter(): SignUpAgreementPresenter {
        val presenter = getComponent(SignUpComponent::class.java)!!.getSignUpAgreementPresenter()
        presenter.agreementType = type
        return presenter
    }

    override fun createPm(): StubPm = StubPm()

    override fun shouldOverrideUrl(url: String): Boolean {
        presenter.onUrlClicked(url)
        // The presenter hears of every URL the web view asks about, while the base class still
        // decides whether loading is overridden.
        return super.shouldOverrideUrl(url)
    }

    override fun openExternalUrl(url: String) {
        navigator.openEmailClient(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveViewModel(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreViewModel(savedInstanceState)
    }

    override fun showAgreement(agreement: String) {
        agreementViewModel.agreementText = agreement
        // The text is kept in the view model before loading, so the saved state holds what is on
        // screen.
        binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8", null)
    }

    companion object {
        fun newInstance(type: AboutAppItem.AgreementType): Fragment =
            SignUpAgreementFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
            }

        private const val ARG_TYPE = "type"

        val className: String = SignUpAgreementFragment::class.java.name
    }
}
