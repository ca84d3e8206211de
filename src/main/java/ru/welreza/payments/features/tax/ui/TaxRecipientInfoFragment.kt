/*
 * Hosts the tax recipient form: it inflates the shared ps_fragment_form layout and gets its
 * TaxRecipientInfoViewModel through viewModels(), scoped to this fragment.
 */
package ru.welreza.payments.features.tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class TaxRecipientInfoFragment :
    BaseFragment<PsFragmentFormBinding, TaxRecipientInfoViewModel>() {

    override val layoutId: Int
        get() = R.layout.ps_fragment_form

    override val viewModel: TaxRecipientInfoViewModel by viewModels()
}
