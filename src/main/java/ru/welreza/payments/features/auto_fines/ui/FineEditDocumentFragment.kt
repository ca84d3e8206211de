package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.auto_fines.AutoFineEditDocumentParam

internal class FineEditDocumentFragment :
    BaseMenuFragment<PsFragmentFormBinding, FineEditDocumentViewModel>() {

    override val viewModel: FineEditDocumentViewModel by viewModels()
    override val menuResId: Int = R.menu.ps_menu_delete
    override val layoutId: Int = R.layout.ps_fragment_form


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is read directly, not through FineEditDocumentFragmentArgs. A missing or null
        // "params" therefore skips setup and does not throw.
        arguments?.getParcelable<AutoFineEditDocumentParam?>("params")?.let { params ->
            viewModel.setup(params)
        }
    }
}
