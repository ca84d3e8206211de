/*
 * Declares the fragment for the ZAGS recipient step, pairing the form layout ps_fragment_form with
 * a ZagsRecipientViewModel that supplies its fields.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class ZagsRecipientFragment : BaseFragment<PsFragmentFormBinding, ZagsRecipientViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form

    override val viewModel by viewModels<ZagsRecipientViewModel>()
}
