/*
 * Bridges an SBP subscription presentation model to either an activity screen or a support
 * fragment. One of the two bind extensions turns the model's commands into bottom sheets, alert
 * dialogs, a web view launch and a success snackbar. The host then routes its activity and dialog
 * results back through the on...Result methods, which push actions into the model. Between showing
 * a sheet and receiving its result, the connector keeps a weak reference to that sheet so a later
 * progress result can dismiss it.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.sbp

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.lang.ref.WeakReference
import me.soldavio.rxpm.base.PmSupportFragment
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.mobileapp.widget.Snackbar

/**
 * The three request codes are compared with plain equality, so they should differ: if
 * infoRequestCode equaled awaitingRequestCode, one result would fire both screenOpenedAction and
 * activateAction.
 */
class SBPSubscriptionPmViewConnector(
    private val sbpSubscriptionPm: SBPSubscriptionPm,
    private val rootViewForSnackBar: () -> View,
    private val snackBarAnchor: (() -> View?)?,
    private val infoRequestCode: Int,
    private val awaitingRequestCode: Int,
    private val webViewRequestCode: Int
) {
    /**
     * Weak, so a sheet the fragment manager has already destroyed is not kept alive; get() may
     * return null at any time, and every use null-checks it.
     */
    private var bottomSheetRef = WeakReference<BottomSheetDialogFragment>(null)

    /**
     * Any return from the web view, whatever its result code or data, is reported to the model as
     * a cancel.
     */
    fun onWebViewResult(requestCode: Int) {
        if (requestCode == webViewRequestCode) {
            sbpSubscriptionPm.cancelAction.consumer.accept(Unit)
        }
    }

    /**
     * Only drops the sheet reference and sends nothing to the model, for example when a dialog
     * result was handled somewhere else.
     */
    fun onDialogResultHandled(requestCode: Int) {
        if (requestCode == infoRequestCode || requestCode == awaitingRequestCode || requestCode == webViewRequestCode) {
            clearBottomSheetRef()
        }
    }

    /**
     * With infoRequestCode = 101, onInfoResult(101) pushes screenOpenedAction and forgets the
     * sheet, while onInfoResult(102) does nothing.
     */
    fun onInfoResult(requestCode: Int) {
        val pm = sbpSubscriptionPm
        if (requestCode == infoRequestCode) {
            pm.screenOpenedAction.consumer.accept(Unit)
            clearBottomSheetRef()
        }
    }

    /**
     * Pushes activateAction before forgetting the sheet, mirroring onInfoResult for the awaiting
     * sheet.
     */
    fun onAwaitingResult(requestCode: Int) {
        val pm = sbpSubscriptionPm
        if (requestCode == awaitingRequestCode) {
            pm.activateAction.consumer.accept(Unit)
            clearBottomSheetRef()
        }
    }

    /**
     * Passed to also() in both bind methods, so the reference is set before show(); each new sheet
     * replaces the previous reference.
     */
    fun setBottomSheet(bottomSheet: BottomSheetDialogFragment) {
        bottomSheetRef = WeakReference(bottomSheet)
    }

    private fun clearBottomSheetRef() {
        bottomSheetRef = WeakReference(null)
    }

    /**
     * For hosts based on ActivityScreen; sheets go to supportFragmentManager and the activity
     * itself is the dialog context.
     */
    fun ActivityScreen<*, *>.bindActivityScreen() {
        val pm = sbpSubscriptionPm
        // Both sheets are shown under the same tag, the BottomSheetDialog class name.
        bindCommand(pm.activationCommand) {
            BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.SBP_SUBSCRIPTION_INFO_DIALOG,
                infoRequestCode
            ).also(::setBottomSheet)
                .show(supportFragmentManager, BottomSheetDialog::class.java.name)
        }
        bindCommand(pm.cancelCommand) {
            BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.SBP_SUBSCRIPTION_ACTIVATION_AWAITING_DIALOG,
                awaitingRequestCode
            ).also(::setBottomSheet)
                .show(supportFragmentManager, BottomSheetDialog::class.java.name)
        }
        // The activity variant hands results to handleActivityActivationResult, which closes the
        // sheet only on success.
        bindCommand(pm.progressCommand) {
            handleActivityActivationResult(pm, it)
        }
        // The Boolean sent back is true for retry and false for cancel; the model decides what
        // follows.
        bindDialog(pm.failureDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(this)
                .setTitle(R.string.sbp_subscription_failure_dialog_title)
                .setMessage(R.string.sbp_subscription_failure_dialog_message)
                .setPositiveButton(R.string.retry) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
                .create()
        }
        bindDialog(pm.confirmDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(this)
                .setTitle(R.string.sbp_subscription_cancelled_dialog_title)
                .setMessage(R.string.sbp_subscription_cancelled_dialog_message)
                .setPositiveButton(R.string.bind) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
                .create()
        }
        // The button has a null listener, so the dialog just closes and this builder never calls
        // control.sendResult.
        bindDialog(pm.apiErrorDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(this)
                .setTitle(R.string.sbp_subscription_service_failure_dialog_title)
                .setMessage(R.string.sbp_subscription_service_failure_dialog_message)
                .setPositiveButton(R.string.clear, null)
                .create()
        }
        // The emitted value is passed as the third argument of WebViewActivity.createIntent; its
        // return arrives via onWebViewResult under webViewRequestCode.
        bindCommand(pm.activationResultCommand) {
            startActivityForResult(
                WebViewActivity.createIntent(this, "", it),
                webViewRequestCode
            )
        }
    }

    /**
     * Unlike handleActivationResult, only the SUCCESS branch dismisses the tracked sheet; on
     * FAILURE the sheet stays open while the confirm flow starts.
     */
    private fun handleActivityActivationResult(
        pm: SBPSubscriptionPm,
        subscriptionActivationResult: SBPSubscriptionPm.SBPSubscriptionActivationResult
    ) {
        // Sent first, before any UI reaction, for both results.
        pm.resetAction.consumer.accept(Unit)
        when (subscriptionActivationResult) {
            SBPSubscriptionPm.SBPSubscriptionActivationResult.SUCCESS -> {
                // The reference is cleared before dismiss(), so any later result callback for this
                // sheet finds nothing left to dismiss.
                bottomSheetRef.get()
                    ?.let { dialog ->
                        clearBottomSheetRef()
                        dialog.dismiss()
                    }
                // rootViewForSnackBar is invoked only here, so the view is looked up at display
                // time rather than at construction.
                Snackbar
                    .makeWithResource(
                        view = rootViewForSnackBar.invoke(),
                        messageRes = R.string.sbp_subscription_completed,
                        style = Snackbar.Style.SUCCESS
                    )
                    .apply {
                        setIconRes(R.drawable.ic24_action_done)
                        // The anchor is set only when both the provider and its returned view are
                        // non-null; otherwise the snackbar keeps its default position.
                        snackBarAnchor
                            ?.invoke()
                            ?.let { anchorView -> setAnchorView(anchorView) }
                    }
                    .show()
            }
            // Makes the model emit confirmDialog, whose bind or cancel answer goes back through
            // its DialogControl.
            SBPSubscriptionPm.SBPSubscriptionActivationResult.FAILURE -> {
                pm.confirmAction.consumer.accept(Unit)
            }
        }
    }

    /**
     * Fragment counterpart of bindActivityScreen: sheets go to childFragmentManager, and
     * requireContext() throws if the fragment is not attached when a dialog or intent is built.
     */
    fun PmSupportFragment<*>.bindScreen() {
        val pm = sbpSubscriptionPm
        bindCommand(pm.activationCommand) {
            BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.SBP_SUBSCRIPTION_INFO_DIALOG,
                infoRequestCode
            ).also(::setBottomSheet)
                .show(childFragmentManager, BottomSheetDialog::class.java.name)
        }
        bindCommand(pm.cancelCommand) {
            BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.SBP_SUBSCRIPTION_ACTIVATION_AWAITING_DIALOG,
                awaitingRequestCode
            ).also(::setBottomSheet)
                .show(childFragmentManager, BottomSheetDialog::class.java.name)
        }
        // The fragment variant uses handleActivationResult, which closes the sheet before
        // branching.
        bindCommand(pm.progressCommand) {
            handleActivationResult(pm, it)
        }
        bindDialog(pm.failureDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.sbp_subscription_failure_dialog_title)
                .setMessage(R.string.sbp_subscription_failure_dialog_message)
                .setPositiveButton(R.string.retry) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
                .create()
        }
        bindDialog(pm.confirmDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.sbp_subscription_cancelled_dialog_title)
                .setMessage(R.string.sbp_subscription_cancelled_dialog_message)
                .setPositiveButton(R.string.bind) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
                .create()
        }
        bindDialog(pm.apiErrorDialog) { _, control: DialogControl<Unit, Boolean> ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.sbp_subscription_service_failure_dialog_title)
                .setMessage(R.string.sbp_subscription_service_failure_dialog_message)
                .setPositiveButton(R.string.clear, null)
                .create()
        }
        // Launched from the fragment, so the result comes back through the fragment's own
        // onActivityResult and must be passed to onWebViewResult.
        bindCommand(pm.activationResultCommand) {
            startActivityForResult(
                WebViewActivity.createIntent(requireContext(), "", it),
                webViewRequestCode
            )
        }
    }

    /**
     * Same reset-then-branch order as handleActivityActivationResult, except that sheet dismissal
     * happens before the result check.
     */
    private fun handleActivationResult(
        pm: SBPSubscriptionPm,
        subscriptionActivationResult: SBPSubscriptionPm.SBPSubscriptionActivationResult
    ) {
        pm.resetAction.consumer.accept(Unit)
        // The bottom sheet is closed whatever the result is
        bottomSheetRef.get()
            ?.let { dialog ->
                clearBottomSheetRef()
                dialog.dismiss()
            }
        // On SUCCESS only the snackbar is shown, with the same icon and anchor rules as the
        // activity variant; on FAILURE only confirmAction is sent.
        when (subscriptionActivationResult) {
            SBPSubscriptionPm.SBPSubscriptionActivationResult.SUCCESS -> {
                Snackbar
                    .makeWithResource(
                        view = rootViewForSnackBar.invoke(),
                        messageRes = R.string.sbp_subscription_completed,
                        style = Snackbar.Style.SUCCESS
                    )
                    .apply {
                        setIconRes(R.drawable.ic24_action_done)
                        snackBarAnchor
                            ?.invoke()
                            ?.let { anchorView -> setAnchorView(anchorView) }
                    }
                    .show()
            }
            SBPSubscriptionPm.SBPSubscriptionActivationResult.FAILURE -> {
                pm.confirmAction.consumer.accept(Unit)
            }
        }
    }
}
