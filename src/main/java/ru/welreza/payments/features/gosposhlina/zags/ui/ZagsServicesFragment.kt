/*
 * Shows the form screen that lists services and passes the one chosen back to the previous screen.
 * Once the view exists, it observes the view model's selection, and only a value that is a Service
 * is written into the previous back stack entry's saved state under the key
 * SERVICES_FRAGMENT_RESULT.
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

class ZagsServicesFragment : BaseFragment<PsFragmentFormBinding, ZagsServicesViewModel>() {
    companion object {
        // Hands the chosen service back to the previous screen
        private fun publishResult(
            fragment: ZagsServicesFragment,
            result: Service
        ) {
            // With no previous back stack entry, the safe calls skip the write and the result is
            // dropped.
            fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "SERVICES_FRAGMENT_RESULT",
                result
            )
        }
    }

    override val viewModel: ZagsServicesViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_form

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription follows the view lifecycle, so it stops when the view is destroyed.
        viewModel.selectedItem().observe(viewLifecycleOwner) { service ->
            if (service is Service) publishResult(this@ZagsServicesFragment, service)
        }
    }
}
