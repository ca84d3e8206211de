/*
 * Shows the agreement HTML for one delivery type in a web view and acts as the view for
 * UserAgreementPresenter. The delivery type arrives as a fragment argument. The presenter reads
 * it, together with agreementText, to decide whether to fetch or redisplay. showAgreement both
 * stores the text in agreementViewModel and renders it. The model is saved and restored through
 * the state-saver helpers, so a recreated fragment keeps text it has already loaded.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBaseWebViewBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewFragment

@FragmentWithArgs
class UserAgreementFragment : BaseWebViewFragment<UserAgreementView, UserAgreementPresenter, StubPm>(),
    UserAgreementView {

    @Arg
    lateinit var mDeliveryType: String

    /**
     * Starts with empty text, which the presenter treats as a signal to fetch the agreement.
     */
    var agreementViewModel = UserAgreementViewModel()

    override fun getLayoutResource(): Int {
        return R.string.ym_location_delivery_user_agreement
    }

    override fun getErrorMessage(): Int {
        return R.string.user_agreement_error_loading
    }

    override fun createPresenter(): UserAgreementPresenter {
        // Fails with a NullPointerException if the lookup returns no DeliveryComponent.
        return getComponent(DeliveryComponent::class.java)!!.getUserAgreementPresenter()
    }

    override fun createPm(): StubPm {
        return StubPm()
    }

    override val agreementText: String
        get() = agreementViewModel.text

    override fun showAgreement(value: String) {
        // Stored first so that agreementText and the saved state match the shown text. The HTML is
        // then loaded as UTF-8 with no base URL.
        agreementViewModel.text = value
        (binding as FragmentBaseWebViewBinding).webView.loadDataWithBaseURL(
            null,
            agreementText, "text/html", "UTF-8",
            null
        )
    }

    override val deliveryType: String
        get() = mDeliveryType

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserAgreementFragmentBuilder.injectArguments(this)
        restoreState(savedInstanceState)
    }

    companion object {

        private val TAG = UserAgreementFragment::class.java.name

        fun getFragmentTag(): String {
            return TAG
        }

        fun newInstance(deliveryType: String): UserAgreementFragment {
            return UserAgreementFragmentBuilder.newUserAgreementFragment(deliveryType)
        }
    }
}
