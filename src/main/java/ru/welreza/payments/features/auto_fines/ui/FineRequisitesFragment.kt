/*
 * Displays a fine's payment requisites. On view creation the fragment reads the "params" Charge
 * from its arguments and hands it to its view model's bindCharge, which builds the cells the form
 * shows.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.charges.Charge

internal class FineRequisitesFragment :
    BaseFragment<PsFragmentFormBinding, FineRequisitesViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: FineRequisitesViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is bound when the arguments or the "params" entry are missing, so the form keeps
        // whatever the view model already holds.
        arguments?.let { args ->
            val params = args.getParcelable<Charge>("params")
            params?.let { viewModel.bindCharge(it) }
        }
    }
}
