/*
 * Hosts the confirmation step on the shared form layout. The base confirmation fragment drives the
 * screen, and this class only supplies the layout id and a view model from the viewModels
 * delegate.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseConfirmationFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

@StabilityInferred(parameters = 0)
class UidTaxConfirmationFragment :
    BaseConfirmationFragment<PsFragmentFormBinding, UidTaxConfirmationViewModel>() {

    override val viewModel: UidTaxConfirmationViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_form

}
