/*
 * Shows the tax requisites form. When the view is created, it reads the Charge stored under
 * "params" in the arguments and hands it to the ViewModel, which fills the form. With no such
 * argument, bindCharge is never called.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.charges.Charge

class UidTaxRequisitesFragment : BaseFragment<PsFragmentFormBinding, UidTaxRequisitesViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: UidTaxRequisitesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<Charge>("params")?.let { viewModel.bindCharge(it) }
    }
}
