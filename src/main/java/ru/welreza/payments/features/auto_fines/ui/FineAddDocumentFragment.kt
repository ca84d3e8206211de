/*
 * Hosts the document-entry form screen. It reads the fine type stored under "params" in its
 * arguments and passes it to the view model, which builds the form.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.auto_fines.AutoFineType

class FineAddDocumentFragment : BaseFragment<PsFragmentFormBinding, FineAddDocumentViewModel>() {

    private val viewModelDelegate: FineAddDocumentViewModel by viewModels()

    override val layoutId: Int = R.layout.ps_fragment_form

    override val viewModel: FineAddDocumentViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If "params" is absent or null, init is not called and the form stays empty. This runs
        // again whenever the view is recreated, and the view model then keeps its existing fields.
        arguments?.getParcelable<AutoFineType?>("params")?.let { type ->
            viewModel.init(type)
        }
    }
}
