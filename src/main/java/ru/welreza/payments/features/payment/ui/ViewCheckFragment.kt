/*
 * Displays a document file in the layout's pdfView. The file path comes from the navigation
 * argument "params", and the view is loaded while the fragment view is being created.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import java.io.File
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentViewCheckBinding

internal class ViewCheckFragment : BaseFragment<PsFragmentViewCheckBinding, ViewCheckViewModel>() {
    private val args: ViewCheckFragmentArgs by navArgs()

    override val viewModel: ViewCheckViewModel by viewModels()
    override val layoutId: Int = R.layout.ps_fragment_view_check

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used only after the base class has created the view.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // If "params" was absent, the path is the empty string from fromBundle.
        binding.pdfView.initWithFile(File(args.params))

        return view
    }
}
