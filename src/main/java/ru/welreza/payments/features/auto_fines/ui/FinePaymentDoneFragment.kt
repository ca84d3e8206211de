/*
 * Shows the fine payment-done screen by pairing the shared payment-done fragment with the
 * ps_fragment_form layout and FinePaymentDoneViewModel, obtained through viewModels.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.features.payment.ui.PaymentDoneFragment
import ru.welreza.payments.R

class FinePaymentDoneFragment : PaymentDoneFragment<PsFragmentFormBinding, FinePaymentDoneViewModel>() {
    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: FinePaymentDoneViewModel by viewModels<FinePaymentDoneViewModel>()
}
