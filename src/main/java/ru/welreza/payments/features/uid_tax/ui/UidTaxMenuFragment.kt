/*
 * Shows the tax-number menu screen with the shared form layout and a view model scoped to this
 * fragment. Screen behaviour is left to the base fragment class.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

@StabilityInferred(parameters = 0)
class UidTaxMenuFragment : BaseFragment<PsFragmentFormBinding, UidTaxMenuViewModel>() {
    override val viewModel by viewModels<UidTaxMenuViewModel>()
    override val layoutId: Int = R.layout.ps_fragment_form
}
