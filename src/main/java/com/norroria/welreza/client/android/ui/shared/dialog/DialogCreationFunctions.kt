/*
 * Factory helpers for two dialogs: an alert built from the not-available title and message
 * strings, whose single button only closes it, and a spinner-only progress dialog.
 */
package com.norroria.welreza.client.android.ui.shared.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import com.norroria.welreza.client.android.R

fun Context.createNotAvailableDialog(): Dialog =
    AlertDialog.Builder(this)
        .setTitle(R.string.combined_delivery_pay_sbp_not_available_title)
        .setMessage(R.string.combined_delivery_pay_sbp_not_available_message)
        .setPositiveButton(R.string.clear, ::dismissDialog)
        .create()

/**
 * A plain blocking progress dialog: a spinner that the user can't dismiss.
 */
fun createProgressDialog(context: Context): Dialog =
    Dialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

/**
 * This handler has an empty body. AlertDialog already closes itself after a button click, so the
 * positive button adds no action beyond closing.
 */
private fun dismissDialog(di: DialogInterface, which: Int) {
}
