package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import java.util.Collections
import java.util.WeakHashMap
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
     * model that survives recreation receives them from the navigation arguments only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (startedViewModels.add(viewModel)) viewModel.setStartParams(args.params)
    }

    private companion object {
        val startedViewModels: MutableSet<SelectCardDialogViewModel> =
            Collections.newSetFromMap(WeakHashMap())
    }
}
