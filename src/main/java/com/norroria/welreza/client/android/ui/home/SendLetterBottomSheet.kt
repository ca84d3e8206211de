/*
 * Bottom sheet with three destinations: the EZP send screen, the EZP onboarding screen, and a web
 * page for a paper letter. Clicks only push Unit into actions of SendLetterDialogPm, and the sheet
 * opens a screen when that model emits the matching command. The binding exists from
 * onCreateDialog until onDestroyView. Onboarding is started for a result and closes the sheet only
 * on RESULT_OK, while the other two destinations dismiss it at once.
 */
package com.norroria.welreza.client.android.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norroria.welreza.client.android.databinding.DialogSendLetterBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendezp.onboarding.EzpOnboardingScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

class SendLetterBottomSheet : PmSupportBottomSheetDialogFragment<SendLetterDialogPm>() {

    private var _binding: DialogSendLetterBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    /**
     * The aboutEzp click feeds serviceInfoAction, which the model turns into onboardingCommand,
     * not the web view; the web view comes only from the paper-letter button. This reads binding,
     * so it must run after onCreateDialog has inflated it.
     */
    override fun onBindPresentationModel(pm: SendLetterDialogPm) {
        binding.sendEzp.setOnClickListener(::onEzpCardClicked)
        binding.aboutEzp.setOnClickListener(::onServiceInfoClicked)
        binding.sendPaperLetter.setOnClickListener(::onPaperLetterClicked)
        bindCommand(pm.webViewCommand, ::openWebView)
        bindCommand(pm.ezpScreenCommand, ::openEzpScreen)
        bindCommand(pm.onboardingCommand, ::openEzpOnboarding)
    }

    override fun createPresentationModel(): SendLetterDialogPm {
        return SendLetterDialogPm(requireContext().getPresentationComponent().analyticsManager())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reported only on a fresh start, so recreating the dialog from saved state does not send
        // the screen-open event again.
        if (savedInstanceState == null) {
            pm.screenOpenAction.consumer.accept(Unit)
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        _binding = DialogSendLetterBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(wrapContentView(binding.root))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result other than RESULT_OK leaves the sheet open so another option can be
            // picked; other request codes go to the base class.
            REQUEST_EZP_ONBOARDING -> {
                if (resultCode == Activity.RESULT_OK) dismiss()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onEzpCardClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        pm.ezpAction.consumer.accept(Unit)
    }

    private fun onServiceInfoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        pm.serviceInfoAction.consumer.accept(Unit)
    }

    private fun onPaperLetterClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        pm.paperLetterAction.consumer.accept(Unit)
    }

    private fun openWebView(url: String) {
        val activity = requireContext()
        startActivity(WebViewActivity.createIntent(activity, "", url))
        dismiss()
    }

    private fun openEzpScreen(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        AppActivity.start(requireContext(), SendEzpScreen.screenContract)
        dismiss()
    }

    private fun openEzpOnboarding(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // Unlike the other two destinations, the sheet stays open here; it is closed in
        // onActivityResult when this request code returns RESULT_OK.
        AppActivity.startForResultFromFragment(
            this,
            EzpOnboardingScreen.createContract(false),
            REQUEST_EZP_ONBOARDING
        )
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the onboarding result.
         */
        private const val REQUEST_EZP_ONBOARDING = 1001
        fun newInstance(): SendLetterBottomSheet {
            return SendLetterBottomSheet()
        }
    }
}
