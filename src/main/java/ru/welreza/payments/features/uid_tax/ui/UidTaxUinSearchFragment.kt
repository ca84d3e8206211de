/*
 * Hosts the UIN search form screen, pairing the shared form layout with its search view model.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class UidTaxUinSearchFragment : BaseFragment<PsFragmentFormBinding, UidTaxUinSearchViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    /**
     * Fragment-scoped and created on first access.
     */
    override val viewModel: UidTaxUinSearchViewModel by viewModels()
}
