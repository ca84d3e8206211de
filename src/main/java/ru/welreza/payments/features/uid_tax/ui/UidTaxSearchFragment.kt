/*
 * Shows the UID tax search form: the fragment supplies the form layout and its view model, whose
 * fields are rendered by the shared base fragment.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class UidTaxSearchFragment : BaseFragment<PsFragmentFormBinding, UidTaxSearchViewModel>() {

    override val viewModel: UidTaxSearchViewModel get() {
        // The delegate is declared inside the getter, so each access creates one and reads the
        // view model through it.
        val vm: UidTaxSearchViewModel by viewModels()
        return vm
    }

    @LayoutRes
    override val layoutId: Int = R.layout.ps_fragment_form
}
