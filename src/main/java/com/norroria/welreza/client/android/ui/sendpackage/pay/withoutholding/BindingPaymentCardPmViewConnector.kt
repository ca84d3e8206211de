/*
 * Connects a card-binding presentation model to a PmSupportFragment. The bind extension turns the
 * model's commands into bottom sheets, activity launches and snackbars. The host must forward
 * activity results and dialog callbacks to onActivityResult, onDialogDismissed and
 * onAddCardResult, which feed the model's actions. Each callback is routed by matching request
 * codes by value, so the codes must differ; with equal codes the first matching when branch wins.
 * A weak reference to the progress sheet is shared between bind and these callbacks, so a later
 * success can close the sheet.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplate

import java.lang.ref.WeakReference
import me.soldavio.rxpm.base.PmSupportFragment

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.mobileapp.widget.Snackbar

class BindingPaymentCardPmViewConnector(
    private val paymentCardBindingPm: PaymentCardBindingPm,
    private val rootViewForSnackBar: () -> View,
    private val anchorViewProvider: (() -> View?)?,
    private val addCardRequestCode: Int,
    private val bindingProgressRequestCode: Int,
    private val payOnlineRequestCode: Int,
    private val signInRequestCode: Int
) {
    /**
     * Holds only the progress sheet, because the add-card sheet is shown without being recorded.
     * The reference is weak, so get() may return null once the fragment is gone.
     */
    private var bottomSheetRef = WeakReference<BottomSheetDialogFragment>(null)

    private fun clearBottomSheetRef() {
        bottomSheetRef = WeakReference(null)
    }

    /**
     * This is an extension on the fragment, so it must be called from inside one. It uses that
     * fragment's childFragmentManager and launches activities from it.
     */
    fun PmSupportFragment<*>.bind() {
        bindCommand(paymentCardBindingPm.addCardDialogCommand) {
            val bottomSheetDialog = BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.ADD_PAYMENT_CARD_DIALOG,
                addCardRequestCode
            )

            // Both sheets use the same tag.
            bottomSheetDialog.show(childFragmentManager, BottomSheetDialog::class.java.name)
        }
        bindCommand(paymentCardBindingPm.paymentDataCommand) {
            // The result of the payment screen comes back to onActivityResult under
            // payOnlineRequestCode.
            startActivityForResult(
                PayOnlineSendPackageActivity.createCardBindingIntent(
                    requireActivity(),
                    it,
                    PayOnlineSendPackagePm.MessageType.BINDING_PAY_CARD_DESCRIPTION
                ),
                payOnlineRequestCode
            )
        }
        bindCommand(paymentCardBindingPm.progressDialogCommand) {
            val bottomSheetDialog = BottomSheetDialog.newInstanceFromTemplate(
                BottomSheetDialogTemplate.BINDING_CARD_IN_PROGRESS_DIALOG,
                bindingProgressRequestCode
            )
            // The sheet is recorded before it is shown, so that a SUCCESS result arriving later
            // can find it and dismiss it.
            setBottomSheetRef(bottomSheetDialog)
            bottomSheetDialog.show(childFragmentManager, BottomSheetDialog::class.java.name)
        }
        bindCommand(paymentCardBindingPm.bindingResultCommand) {
            // The result is acknowledged before any snackbar is built, for both outcomes.
            paymentCardBindingPm.bindingResultShownAction.consumer.accept(Unit)

            val snackbar = when (it) {
                PaymentCardBindingPm.BindingCardResult.SUCCESS -> {
                    // Only success closes the progress sheet; on FAILURE it stays open. The
                    // reference is cleared before dismiss, so it never points at a dismissed
                    // sheet.
                    bottomSheetRef.get()?.let { dialog ->
                        clearBottomSheetRef()
                        dialog.dismiss()
                    }
                    Snackbar.makeWithResource(
                        rootViewForSnackBar.invoke(),
                        R.string.binding_pay_card_success,
                        Snackbar.Style.SUCCESS
                    ).apply {
                        setIconRes(R.drawable.ic24_action_done)
                    }
                }
                PaymentCardBindingPm.BindingCardResult.FAILURE -> {
                    Snackbar.makeWithResource(
                        rootViewForSnackBar.invoke(),
                        R.string.binding_pay_card_failure,
                        Snackbar.Style.ERROR
                    ).apply {
                        setIconRes(R.drawable.ic24_finance_payment_failure)
                    }
                }
            }

            // With no provider, or a provider that returns null, the snackbar keeps its default
            // position.
            anchorViewProvider?.invoke()?.let { snackbar.setAnchorView(it) }
            snackbar.show()
        }
        bindCommand(paymentCardBindingPm.payOnlineFromDialogCommand.observable) {
            // The signed-in user comes back through onActivityResult under signInRequestCode.
            val intent = SignInActivity.createIntent(requireActivity(), null)
            startActivityForResult(intent, signInRequestCode)
        }
    }

    fun onActivityResult(requestCode: Int, intent: Intent?) {
        when (requestCode) {
            signInRequestCode -> {
                // A null intent, a missing extra or a value that is not a UserInfo is ignored, and
                // the model is told nothing.
                val userInfo = intent?.getSerializableExtra("EXTRA_USER_INFO")
                if (userInfo != null && userInfo is UserInfo) {
                    paymentCardBindingPm.userInfoAction.consumer.accept(userInfo)
                }
            }

            payOnlineRequestCode -> {
                // The result code is never passed in, so any return from the payment screen,
                // including a cancel, counts as finished.
                paymentCardBindingPm.bindingFinishedAction.consumer.accept(Unit)
            }
        }
    }

    fun onDialogDismissed(requestCode: Int) {
        when (requestCode) {
            // When either sheet closes, the reference is dropped, so a later success does not try
            // to dismiss it.
            bindingProgressRequestCode,
            addCardRequestCode -> {
                clearBottomSheetRef()
            }
        }
    }

    fun onAddCardResult(requestCode: Int) {
        when (requestCode) {
            addCardRequestCode -> {
                // The model builds finishWithCardCommand from this action's observable, so this
                // call can also start a binding request.
                paymentCardBindingPm.screenViewAction.consumer.accept(Unit)
                clearBottomSheetRef()
            }
        }
    }

    /**
     * bind calls this for the progress sheet. It is public, so the host can record a sheet too.
     */
    fun setBottomSheetRef(bottomSheet: BottomSheetDialogFragment) {
        bottomSheetRef = WeakReference(bottomSheet)
    }
}
