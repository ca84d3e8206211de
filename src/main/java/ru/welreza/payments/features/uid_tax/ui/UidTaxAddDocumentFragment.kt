/*
 * Hosts the add-document form: the base fragment inflates the shared form layout and binds it to a
 * view model from the viewModels delegate.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

@StabilityInferred(parameters = 0)
class UidTaxAddDocumentFragment :
    BaseFragment<PsFragmentFormBinding, UidTaxAddDocumentViewModel>() {

    override val viewModel: UidTaxAddDocumentViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_form

}
