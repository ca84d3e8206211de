/*
 * Shows the tax payment completion screen by reusing the generic payment-done fragment with the
 * shared form layout and a fragment-scoped view model.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.features.payment.ui.PaymentDoneFragment

@StabilityInferred(parameters = 0)
class UidTaxPaymentDoneFragment : PaymentDoneFragment<PsFragmentFormBinding, UidTaxPaymentDoneViewModel>() {

    override val viewModel by viewModels<UidTaxPaymentDoneViewModel>()

    override val layoutId: Int = R.layout.ps_fragment_form

}
