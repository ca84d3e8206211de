/*
 * Hosts FineDetailViewModel on the shared ps_fragment_form layout through BaseMenuFragment and
 * supplies no menu resource.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class FineDetailFragment : BaseMenuFragment<PsFragmentFormBinding, FineDetailViewModel>() {

    override val viewModel: FineDetailViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_form
    override val menuResId: Int? = null
}
