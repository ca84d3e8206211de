/*
 * Fines screen that gets a FinesViewModel scoped to itself through viewModels(), inflates the
 * shared ps_fragment_form layout and gives BaseMenuFragment the settings menu.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

@StabilityInferred(parameters = 0)
class FinesFragment : BaseMenuFragment<PsFragmentFormBinding, FinesViewModel>() {

    override val viewModel: FinesViewModel by viewModels()

    override val layoutId: Int =  R.layout.ps_fragment_form

    override val menuResId: Int? = R.menu.ps_menu_settings
}
