/*
 * Hosts PaymentDoneDialogViewModel in a bottom dialog over the form layout; viewModels() keeps one
 * view model per fragment across configuration changes.
 */
package ru.welreza.payments.features.payment.ui

import androidx.fragment.app.viewModels

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseBottomDialogFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class PaymentDoneDialogFragment :
    BaseBottomDialogFragment<PsFragmentFormBinding, PaymentDoneDialogViewModel>() {

    override val viewModel by viewModels<PaymentDoneDialogViewModel>()

    override fun getLayoutId() = R.layout.ps_fragment_form
}
