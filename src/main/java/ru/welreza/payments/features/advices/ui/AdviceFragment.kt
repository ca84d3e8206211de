package ru.welreza.payments.features.advices.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

/**
 * One advice (the to_advice_action's destination), picked by the id the action carries in
 * "params". Declared nowhere: written from its view model and the graphs' advice action.
 */
class AdviceFragment : BaseFragment<PsFragmentFormBinding, AdviceViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: AdviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setStartParams(arguments?.getString("params").orEmpty())
    }
}
