/*
 * A fragment that shows the recipient address form with a fragment-scoped
 * RecipientAddressViewModel and scrolls the secondary list to the top after the view is created.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class RecipientAddressFragment: BaseFragment<PsFragmentFormBinding, RecipientAddressViewModel>() {
    companion object {}

    override val layoutId = R.layout.ps_fragment_form
    override val viewModel by viewModels<RecipientAddressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Прокручиваем список в начало
        binding.secondaryList.post {
            // Posting delays the scroll until queued layout work has run, so the list's first
            // layout does not undo it.
            binding.secondaryList.scrollToPosition(0)
        }
    }
}
