/*
 * Pairs the shared form layout with the settings view model to host the settings screen.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class UidTaxSettingsFragment : BaseFragment<PsFragmentFormBinding, UidTaxSettingsViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    /**
     * Fragment-scoped through viewModels() and resolved lazily on first access.
     */
    override val viewModel: UidTaxSettingsViewModel by viewModels()
}
