/*
 * Hosts the fine documents screen, pairing the shared form layout and its binding with a
 * FineDocumentsViewModel obtained lazily through viewModels().
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels

import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.R

class FineDocumentsFragment : BaseFragment<PsFragmentFormBinding, FineDocumentsViewModel>() {

    override val viewModel: FineDocumentsViewModel by viewModels()

    override val layoutId: Int = R.layout.ps_fragment_form
}
