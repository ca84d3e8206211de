/*
 * Hosts FineAddDocumentDialogViewModel in a bottom dialog that uses the shared form layout.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseBottomDialogFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineAddDocumentDialogFragment: BaseBottomDialogFragment<PsFragmentFormBinding, FineAddDocumentDialogViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so it is created lazily and survives
     * configuration changes.
     */
    override val viewModel: FineAddDocumentDialogViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.ps_fragment_form
}
