/*
 * Base for payment confirmation screens. Once the view exists, it asks the view model to create
 * the transfer for the recipient address passed in the arguments, and it retries through the view
 * model whenever notPublicOfficial emits false.
 */
package ru.welreza.payments.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import ru.welreza.payments.entities.payment.Address
import ru.welreza.payments.features.payment.ui.ConfirmationViewModel

/**
 * Базовый фрагмент подтверждения оплаты (штрафа, госпошлины и прочее)
 */
abstract class BaseConfirmationFragment<Binding : ViewDataBinding, WM : ConfirmationViewModel> :
    BaseFragment<Binding, WM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // If the arguments or the recipientAddress key are missing, null is passed.
        viewModel.makeTransferCreateCall(arguments?.getParcelable("recipientAddress"))
        // The returned address is not used here.
        navController.currentBackStackEntry?.savedStateHandle?.get<Address>("ADDRESS_FRAGMENT_RESULT")
        viewModel.notPublicOfficial.observe(viewLifecycleOwner) {
            if(!it) viewModel.onRetryClick()
        }
    }
}
