/*
 * Shows the tax payment completion screen on the shared form layout, reusing PaymentDoneFragment
 * behaviour.
 */
package ru.welreza.payments.features.tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.features.payment.ui.PaymentDoneFragment

class TaxPaymentDoneFragment : PaymentDoneFragment<PsFragmentFormBinding, TaxPaymentDoneViewModel>() {
    /**
     * The fragment-scoped view model is the tax-specific TaxPaymentDoneViewModel.
     */
    override val viewModel: TaxPaymentDoneViewModel by viewModels<TaxPaymentDoneViewModel>()

    override val layoutId: Int = R.layout.ps_fragment_form
}
