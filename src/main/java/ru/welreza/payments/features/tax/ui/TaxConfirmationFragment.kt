/*
 * Hosts the tax confirmation form, binding the shared form layout and handing screen behaviour to
 * TaxConfirmationViewModel through the confirmation base fragment.
 */
package ru.welreza.payments.features.tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseConfirmationFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class TaxConfirmationFragment : BaseConfirmationFragment<PsFragmentFormBinding, TaxConfirmationViewModel>() {

    override val layoutId = R.layout.ps_fragment_form
    override val viewModel by viewModels<TaxConfirmationViewModel>()
}
