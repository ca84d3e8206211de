package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

/**
 * Edits one saved INN, which arrives as the navigation argument.
 */
internal class UidTaxEditDocumentFragment :
    BaseMenuFragment<PsFragmentFormBinding, UidTaxEditDocumentViewModel>() {

    @Suppress("MemberVisibilityCanBePrivate")
    override val viewModel: UidTaxEditDocumentViewModel by viewModels()

    override val layoutId: Int = R.layout.ps_fragment_form

    override val menuResId: Int? = R.menu.ps_menu_delete

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key set by actionEditDocument. Without it, init is never called and the view
        // model keeps its initial state.
        arguments?.getString("params")?.let {
            viewModel.init(it)
        }
    }
}
