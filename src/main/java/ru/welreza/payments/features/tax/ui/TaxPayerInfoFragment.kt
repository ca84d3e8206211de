/*
 * Hosts the payer details entry screen, using the shared form layout and a TaxPayerInfoViewModel
 * that builds the form fields.
 */
package ru.welreza.payments.features.tax.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

/**
 * Фрагмент для ввода данных о плательщике
 */

class TaxPayerInfoFragment : BaseFragment<PsFragmentFormBinding, TaxPayerInfoViewModel>() {

    /**
     * The view model is scoped to this fragment through viewModels.
     */
    override val viewModel: TaxPayerInfoViewModel by viewModels<TaxPayerInfoViewModel>()

    override val layoutId: Int = R.layout.ps_fragment_form
}
