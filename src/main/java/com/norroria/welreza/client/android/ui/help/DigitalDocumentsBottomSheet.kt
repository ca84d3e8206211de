/*
 * Bottom sheet dialog for electronic claims with two cells: one opens a claims web page and the
 * other opens the claims screen. Taps are pushed into the presentation model's actions. The
 * model's commands come back through bindTo, start the target activity and then dismiss the sheet.
 * The view binding is created in onCreateDialog and cleared in onDestroyView. The model is built
 * in providePresentationModel from the presentation component's analytics manager.
 */
package com.norroria.welreza.client.android.ui.help

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.norroria.welreza.client.android.databinding.BottomSheetDigitalDocumentsBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

class DigitalDocumentsBottomSheet : PmSupportBottomSheetDialogFragment<DigitalDocumentsBottomSheetPm>() {

    private var _binding: BottomSheetDigitalDocumentsBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    val binding: BottomSheetDigitalDocumentsBinding get() = _binding!!

    override fun onBindPresentationModel(pm: DigitalDocumentsBottomSheetPm) {
        with(binding) {
            writeClaimsCell.setOnClickListener(::onCreateClaimClick)
            trackStatusCell.setOnClickListener(::onMyClaimsClick)
        }
        presentationModel.openClaimsSiteCommand.bindTo(::openWebPage)
        presentationModel.myClaimsCommand.bindTo(::openClaimsScreen)
    }

    private fun onCreateClaimClick(view: View) {
        presentationModel.createClaimAction.consumer.accept(Unit)
    }

    private fun onMyClaimsClick(view: View) {
        presentationModel.myClaimsAction.consumer.accept(Unit)
    }

    private fun openWebPage(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
        // The sheet is dismissed right after the activity starts, so it is not still showing when
        // the user returns.
        dismiss()
    }

    private fun openClaimsScreen(it: Unit) {
        startActivity(AppActivity.createIntent(requireContext(), ClaimsScreen.getContract()))
        dismiss()
    }

    override fun providePresentationModel(): DigitalDocumentsBottomSheetPm {
        return DigitalDocumentsBottomSheetPm(
            analyticsManager = getPresentationComponent(requireContext()).analyticsManager()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The open event is reported only on first creation, so a dialog recreated with saved
        // state does not count again.
        if (savedInstanceState == null) {
            presentationModel.screenOpenedAction.consumer.accept(Unit)
        }
        return super.onCreateDialog(savedInstanceState).apply {
            _binding = BottomSheetDigitalDocumentsBinding.inflate(layoutInflater)
            setContentView(wrapContentView(binding.root))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = DigitalDocumentsBottomSheet()
    }
}
