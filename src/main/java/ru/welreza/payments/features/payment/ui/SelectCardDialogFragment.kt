package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseBottomDialogFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

internal class SelectCardDialogFragment :
    BaseBottomDialogFragment<PsFragmentFormBinding, SelectCardDialogViewModel>() {

    override val viewModel: SelectCardDialogViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.ps_fragment_form
    private val args: SelectCardDialogFragmentArgs by navArgs()

    /**
     * The cards are handed over in onCreate, which runs before the view is created. A view
     * model that survives recreation already holds its rows and does not receive them again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.primaryFieldItems.value.isNullOrEmpty()) viewModel.setStartParams(args.params)
    }
}
