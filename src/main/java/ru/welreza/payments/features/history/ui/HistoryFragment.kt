package ru.welreza.payments.features.history.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.base.ui.PaymentActivity
import ru.welreza.payments.databinding.PsFragmentFormBinding

/**
 * The payment history screen, where the history navigation graph starts (the main screen's history
 * menu item leads there): the payer's payments, listed again each time it shows (back from the
 * filter, which its menu opens). Declared nowhere: written from the graph, which names it, its view
 * model and the history's row, on the form layout that the payments screens share.
 */
class HistoryFragment : BaseMenuFragment<PsFragmentFormBinding, HistoryViewModel>() {

    override val layoutId = R.layout.ps_fragment_form

    override val viewModel: HistoryViewModel by viewModels()

    override val menuResId = R.menu.ps_menu_history_filter

    override fun onResume() {
        super.onResume()
        viewModel.showHistory((requireActivity() as PaymentActivity).component.historyRepository())
    }
}
