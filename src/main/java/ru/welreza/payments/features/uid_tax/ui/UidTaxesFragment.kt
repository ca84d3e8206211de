/*
 * Hosts UidTaxesViewModel, scoped to this fragment, on the shared form layout and adds the
 * settings menu; binding and menu handling come from BaseMenuFragment.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class UidTaxesFragment : BaseMenuFragment<PsFragmentFormBinding, UidTaxesViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: UidTaxesViewModel by viewModels()
    override val menuResId: Int? = R.menu.ps_menu_settings
}
