/*
 * Start screen of the payment form; on every onStart it asks the view model to check
 * authorisation, handing it a callback that rewinds navigation back to this screen.
 */
package ru.welreza.payments.base.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ru.welreza.payments.R
import ru.welreza.payments.databinding.PsFragmentFormBinding

class MainFragment :
    BaseStartActivityFragment<PsFragmentFormBinding, MainViewModel>() {

    override val viewModel: MainViewModel by viewModels()
    override val layoutId = R.layout.ps_fragment_form
    override val menuResId = R.menu.ps_menu_history

    override fun onStart() {
        super.onStart()
        viewModel.checkAuth(::backstackReset)
    }

    private fun backstackReset() {
        with(findNavController()) {
            // Pops everything above mainFragment but keeps it; skipped when it is already current.
            if (currentDestination?.id != R.id.mainFragment) {
                popBackStack(
                    R.id.mainFragment,
                    inclusive = false
                )
            }
        }
    }
}
