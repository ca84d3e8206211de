/*
 * Wires the shared confirmation screen from BaseConfirmationFragment to FineConfirmationViewModel
 * and the ps_fragment_form layout.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseConfirmationFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineConfirmationFragment :
    BaseConfirmationFragment<PsFragmentFormBinding, FineConfirmationViewModel>() {

    /**
     * viewModels() creates the view model lazily, on first access, and scopes it to this fragment.
     */
    override val viewModel: FineConfirmationViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_form
}
