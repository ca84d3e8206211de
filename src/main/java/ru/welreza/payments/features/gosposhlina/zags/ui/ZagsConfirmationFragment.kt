/*
 * Shows the ZAGS confirmation screen on the shared form layout, pairing BaseConfirmationFragment
 * with a ZagsConfirmationViewModel that viewModels() creates lazily on the first read of
 * viewModel.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseConfirmationFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class ZagsConfirmationFragment :
	BaseConfirmationFragment<PsFragmentFormBinding, ZagsConfirmationViewModel>() {

	private val viewModelLazy: Lazy<ZagsConfirmationViewModel> = viewModels()

	override val layoutId: Int = R.layout.ps_fragment_form

	override val viewModel: ZagsConfirmationViewModel get() = viewModelLazy.value
}
