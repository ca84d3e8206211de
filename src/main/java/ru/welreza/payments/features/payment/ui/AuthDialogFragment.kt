/*
 * Shows the auth dialog screen bound to AuthDialogViewModel, with no menu resource. It hides the
 * PaymentActivity toolbar for as long as its view exists.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseStartActivityFragment
import ru.welreza.payments.base.ui.PaymentActivity
import ru.welreza.payments.databinding.PsFragmentAuthDialogBinding

class AuthDialogFragment : BaseStartActivityFragment<PsFragmentAuthDialogBinding, AuthDialogViewModel>() {
    override val viewModel: AuthDialogViewModel by viewModels()
    override val layoutId = R.layout.ps_fragment_auth_dialog

    override val menuResId: Int?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates and binds the view first, and only then is the toolbar hidden.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        (requireActivity() as PaymentActivity).toolbar.visibility = View.GONE
        return result
    }

    /**
     * Restores the toolbar before the base teardown. Both casts throw if the host activity is not
     * a PaymentActivity.
     */
    override fun onDestroyView() {
        (requireActivity() as PaymentActivity).toolbar.visibility = View.VISIBLE
        super.onDestroyView()
    }
}
