/*
 * Shows the fine menu screen, tying the shared form layout to a FineMenuViewModel that is scoped
 * to this fragment.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineMenuFragment : BaseFragment<PsFragmentFormBinding, FineMenuViewModel>() {

    override val viewModel: FineMenuViewModel by viewModels()

    override val layoutId = R.layout.ps_fragment_form
}
