/*
 * Hosts the fine search form, binding the shared form layout to a FineSearchViewModel that it
 * creates and scopes to this fragment.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineSearchFragment :
    BaseFragment<PsFragmentFormBinding, FineSearchViewModel>() {

    private val viewModelDelegate by viewModels<FineSearchViewModel>()

    override val layoutId: Int = R.layout.ps_fragment_form

    override val viewModel: FineSearchViewModel get() = viewModelDelegate
}
