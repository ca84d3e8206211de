package ru.welreza.payments.features.history.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

/**
 * The payment history screen, where the history navigation graph starts (the main screen's history
 * menu item leads there). Declared nowhere: written from the graph, which names it, and its view
 * model, on the form layout that the payments screens share.
 */
class HistoryFragment : BaseFragment<PsFragmentFormBinding, HistoryViewModel>() {

    override val layoutId = R.layout.ps_fragment_form

    override val viewModel: HistoryViewModel by viewModels()
}
