/*
 * Shows the ZAGS fee payment form using the shared form layout and its view model. Once the view
 * exists, it watches the previous back-stack entry's saved state for a Service and passes each one
 * to the view model, which fills the purpose and sum fields.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.gosposhlina.zags.Service

class ZagsPaymentFragment : BaseFragment<PsFragmentFormBinding, ZagsPaymentViewModel>() {
    override val layoutId: Int = R.layout.ps_fragment_form

    override val viewModel: ZagsPaymentViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Service picked on the services screen is handed back through the saved state
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Service>(
            "SERVICES_FRAGMENT_RESULT"
        )?.observe(viewLifecycleOwner) {
            // This runs for each new value while the view lifecycle is at least started, so a
            // service picked on the services screen is applied after returning here.
            viewModel.selectService(it)
        }

    }

}
