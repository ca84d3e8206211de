/*
 * Screen that lists saved tax documents, pairing the shared ps_fragment_form layout with a
 * UidTaxDocumentsViewModel created for this fragment through viewModels().
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

internal class UidTaxDocumentsFragment :
    BaseFragment<PsFragmentFormBinding, UidTaxDocumentsViewModel>() {

    @Suppress("MemberVisibilityCanBePrivate")
    override val viewModel: UidTaxDocumentsViewModel by viewModels()

    @LayoutRes
    override val layoutId = R.layout.ps_fragment_form
}
