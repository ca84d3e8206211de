/*
 * Shows the tax payment info form with the ps_fragment_form layout and a fragment-scoped
 * TaxPaymentInfoViewModel, with no options menu because menuResId is null.
 */
package ru.welreza.payments.features.tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class TaxPaymentInfoFragment :
    BaseMenuFragment<PsFragmentFormBinding, TaxPaymentInfoViewModel>() {

    override val viewModel by viewModels<TaxPaymentInfoViewModel>()

    override val layoutId: Int = R.layout.ps_fragment_form

    override val menuResId: Int? = null
}
