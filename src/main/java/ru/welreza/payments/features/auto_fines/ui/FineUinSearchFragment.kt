/*
 * Fragment that shows the shared form layout, with its FineUinSearchViewModel obtained through
 * viewModels() and so scoped to this fragment.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineUinSearchFragment : BaseFragment<PsFragmentFormBinding, FineUinSearchViewModel>() {

	override val layoutId: Int = R.layout.ps_fragment_form
	override val viewModel: FineUinSearchViewModel by viewModels()

}
