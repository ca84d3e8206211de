/*
 * Hosts the tax detail form on the shared menu fragment base without a menu. Once the view exists,
 * it hands the incoming charge to its fragment-scoped view model.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding
import ru.welreza.payments.entities.charges.Charge

internal class UidTaxDetailFragment : BaseMenuFragment<PsFragmentFormBinding, UidTaxDetailViewModel>() {

    override val layoutId: Int = R.layout.ps_fragment_form
    override val viewModel: UidTaxDetailViewModel by viewModels()
    override val menuResId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are null or the "params" entry is missing, load receives null.
        viewModel.load(arguments?.getParcelable<Charge>("params"))
    }
}
