/*
 * Supplies the form layout id and a GosposhlinaViewModel to BaseFragment; viewModels() creates the
 * view model lazily, scoped to this fragment, on the first read of viewModel.
 */
package ru.welreza.payments.features.gosposhlina.main.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class GosposhlinaFragment : BaseFragment<PsFragmentFormBinding, GosposhlinaViewModel>() {

    private val viewModelLazy: Lazy<GosposhlinaViewModel> = viewModels()

    override val layoutId: Int = R.layout.ps_fragment_form

    override val viewModel: GosposhlinaViewModel get() = viewModelLazy.value
}
