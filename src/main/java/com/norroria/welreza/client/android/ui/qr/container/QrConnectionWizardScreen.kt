/*
 * Hosts a two-step flow in a ViewPager2: an SMS input page built from the launch type passed in
 * the arguments, then a completion page. Swiping is turned off, so the page changes only when the
 * presentation model emits initialCommand. The SMS page reports that it has closed through
 * onInputSmsClosed, which sends page index 1 into startAction. Back and close clicks go to
 * different presentation model actions depending on the visible page. The model answers with
 * commands that finish the screen through the router, show confirm dialogs or open the system date
 * settings.
 */
package com.norroria.welreza.client.android.ui.qr.container

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.base.findRouter
import com.norroria.welreza.client.android.ui.qr.completed.QrCompletedScreen
import com.norroria.welreza.client.android.ui.qr.inputsms.QrInputSmsScreen
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.utils.intentfactory.SystemSettings
import ru.welreza.feature.qrAuth.databinding.FragmentQrConnectionWizardBinding

/**
 * Implements the SMS screen's listener so the child page can tell the wizard that it has closed.
 */
class QrConnectionWizardScreen : LeafScreen<QrConnectionWizardPM, FragmentQrConnectionWizardBinding>(),
    QrInputSmsScreen.QrInputSmsScreenListener {

    companion object {
        /**
         * createContract stores the launch type under this key and createFragment reads it back,
         * so both must use the same key.
         */
        private const val ARG_LAUNCH_TYPE = "ARG_LAUNCH_TYPE"

        fun createContract(qrConnectLaunchType: QrConnectLaunchType): ScreenContract =
            ScreenContract(
                QrConnectionWizardScreen::class.java,
                Bundle().apply {
                    putSerializable(ARG_LAUNCH_TYPE, qrConnectLaunchType)
                }
            )
    }

    private inner class QrConnectionAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        /**
         * Matches the two positions handled in createFragment; any other position throws.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Reads the launch type from the wizard's own arguments, since this is an
                    // inner class; the cast fails if the screen was built without createContract.
                    val launchType = requireArguments().getSerializable(ARG_LAUNCH_TYPE) as QrConnectLaunchType
                    QrInputSmsScreen.newInstance(launchType)
                }
                1 -> QrCompletedScreen()
                else -> throw IllegalArgumentException("$this has not correct number of fragment")
            }
        }
    }

    private var analyticsScreenId = 0

    /**
     * Reports analyticsScreenId, which nothing in this class changes from 0.
     */
    override fun getAnalyticsId(): Int = analyticsScreenId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()

        // The bundle is null only on first creation, so the open action is not sent again after
        // recreation, such as on rotation.
        if (savedInstanceState == null) {
            runAction(presentationModel.screenOpenAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrPager.adapter = QrConnectionAdapter(this)
        // With swiping disabled, the user cannot move to the completion page before the SMS step
        // reports closing.
        binding.qrPager.isUserInputEnabled = false
        // The close button reuses the back handling, so it follows the same per-page routing.
        binding.closeButton.setOnClickListener { onBackPressed() }
    }

    override fun createPresentationModel(): QrConnectionWizardPM = presentationComponent.qrConnectionWizardPm()

    override fun bindPresentationModel(pm: QrConnectionWizardPM) {
        with(pm) {
            bindCommand(initialCommand, ::setCurrentPage)
            bindCommand(secondaryCommand, ::navigateBack)
            bindCommand(closeScreenCommand, ::navigateToRoot)
            bindDialog(exitDialogControl, ::createExitDialog)
            bindDialog(alertDialogControl, ::createConfirmDialog)
            bindCommand(restartCommand, ::openSystemSettings)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrConnectionWizardBinding =
        FragmentQrConnectionWizardBinding.inflate(inflater, container, false)

    override fun onInputSmsClosed() {
        // 1 is the completion page's position in the adapter.
        presentationModel.startAction.consumer.accept(1)
    }

    override fun onBackPressed() {
        // Page 0 maps to backClickAction and page 1 to secondaryClickAction; with two pages, no
        // other index occurs.
        when (binding.qrPager.currentItem) {
            0 -> presentationModel.backClickAction.consumer.accept(Unit)
            1 -> presentationModel.secondaryClickAction.consumer.accept(Unit)
            else -> {
                // Ignored
            }
        }
    }

    private fun setCurrentPage(page: Int) {
        binding.qrPager.setCurrentItem(page)
    }

    private fun navigateBack(Unit: Unit) {
        // Finishes with RESULT_OK, whereas navigateToRoot finishes with result code 0, the value
        // of RESULT_CANCELED.
        findRouter().finishWithResult(RESULT_OK, null)
    }

    private fun navigateToRoot(Unit: Unit) {
        findRouter().finishWithResult(0, null)
    }

    /**
     * The dialog is not cancelable, so the model gets a result only from a button: true for
     * positive, false for negative.
     */
    private fun createExitDialog(
        data: QrConnectionWizardPM.ConfirmExitFromQrInputSmsScreedDialogData,
        dialogControl: DialogControl<QrConnectionWizardPM.ConfirmExitFromQrInputSmsScreedDialogData, Boolean>,
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(data.title)
        .setMessage(data.message)
        .setCancelable(false)
        .setPositiveButton(data.positiveButtonTitle) { _, _ -> dialogControl.sendResult(true) }
        .setNegativeButton(data.negativeButtonTitle) { _, _ -> dialogControl.sendResult(false) }
        .create()

    private fun createConfirmDialog(
        data: AlertData,
        dc: DialogControl<AlertData, Boolean>
    ): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(false)
            .setPositiveButton(
                data.positiveButtonText,
            ) { _: DialogInterface?, _: Int ->
                dc.sendResult(true)
            }

        // A negative button is added only when the alert data has negative text; otherwise the
        // dialog can send only true.
        data.negativeButtonText?.let {
            builder.setNegativeButton(
                data.negativeButtonText,
            ) { _: DialogInterface?, _: Int ->
                dc.sendResult(false)
            }
        }

        return builder.create()
    }

    private fun openSystemSettings(Unit: Unit) {
        // restartCommand leads here to open the system date and time settings.
        startActivity(SystemSettings.dateSettingsIntent())
    }
}
