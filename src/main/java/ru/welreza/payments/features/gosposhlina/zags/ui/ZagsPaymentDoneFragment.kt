/*
 * Shows the Zags payment-done screen through the shared payment-done base class. It supplies the
 * form layout and a ViewModel scoped to this fragment.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.features.payment.ui.PaymentDoneFragment

class ZagsPaymentDoneFragment :
    PaymentDoneFragment<PsFragmentFormBinding, ZagsPaymentDoneViewModel>() {

    override val layoutId: Int
        get() = R.layout.ps_fragment_form

    override val viewModel: ZagsPaymentDoneViewModel
        by viewModels()
}
