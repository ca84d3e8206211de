/*
 * Turns each AlertType entry into a preconfigured AlertDialog.Builder: build reads the entry's
 * title, message and button text resources and routes button clicks to the caller's lambdas
 * through the private click handlers. The builder is returned unshown, and a second button appears
 * only when a negative callback is supplied.
 */
package com.norroria.welreza.client.android.ui.base

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R

object AlertBuilder {

    /**
     * Each entry bundles four string resource IDs read by build; negativeButtonTextRes is used
     * only when build receives a negative callback.
     */
    enum class AlertType(
        @StringRes
        val titleRes: Int,
        @StringRes
        val messageRes: Int,
        @StringRes
        val positiveButtonTextRes: Int,
        @StringRes
        val negativeButtonTextRes: Int
    ) {
        TIME_SYNC_ERROR(
            titleRes = R.string.check_time_settings_title,
            messageRes = R.string.check_time_settings_message,
            positiveButtonTextRes = R.string.setup,
            negativeButtonTextRes = R.string.cancel
        ),
        ABORT_DELIVERY_ORDER(
            titleRes = R.string.delivery_order_abort_title,
            messageRes = R.string.delivery_order_abort_message,
            positiveButtonTextRes = R.string.ok,
            negativeButtonTextRes = R.string.cancel
        ),
        SHIPMENT_NOT_FOUND(
            titleRes = R.string.consolidate_delivery_shipment_not_found_title,
            messageRes = R.string.consolidate_delivery_shipment_not_found_message,
            positiveButtonTextRes = R.string.ok,
            negativeButtonTextRes = R.string.cancel
        ),
        POST_NOTIFICATION_PERMISSION_EXPLANATION(
            titleRes = R.string.post_notification_permission_title,
            messageRes = R.string.post_notification_permission_message,
            positiveButtonTextRes = R.string.setup,
            negativeButtonTextRes = R.string.cancel
        ),
        SMS_PERMISSION_EXPLANATION(
            titleRes = R.string.permission_explain,
            messageRes = R.string.sms_receiving_permission_explanation,
            positiveButtonTextRes = R.string.ok,
            negativeButtonTextRes = R.string.cancel
        )
    }

    /**
     * Returns the builder rather than a dialog, so the caller must still call show or create and
     * may change settings first; for example build(TIME_SYNC_ERROR, context, { ... }) yields a
     * dialog with just the setup button.
     */
    fun build(
        alertType: AlertType,
        context: Context,
        positiveCallback: () -> Unit,
        negativeCallback: (() -> Unit)? = null
    ): AlertDialog.Builder {
        // With setCancelable(false), back presses and outside taps do not close the dialog, which
        // leaves its buttons as the only way out.
        val builder = AlertDialog.Builder(context)
            .setTitle(alertType.titleRes)
            .setMessage(alertType.messageRes)
            .setCancelable(false)
            .setPositiveButton(alertType.positiveButtonTextRes) { dialogInterface, i ->
                onPositiveClick(positiveCallback, dialogInterface, i)
            }

        // Without a negative callback no negative button is added at all.
        if (negativeCallback != null) {
            builder.setNegativeButton(alertType.negativeButtonTextRes) { dialogInterface, i ->
                onNegativeClick(negativeCallback, dialogInterface, i)
            }
        }

        return builder
    }

    /**
     * Runs the caller's positive action; AlertDialog dismisses the dialog itself after a button
     * click.
     */
    private fun onPositiveClick(
        positiveCallback: () -> Unit,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        positiveCallback()
    }

    private fun onNegativeClick(
        negativeCallback: () -> Unit,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        negativeCallback()
    }


}
