/*
 * Asks the user whether to enable geofence-based tracking and reports the answer to a listener.
 * Each button handler resolves the listener at click time, checking the target fragment, then the
 * parent fragment, then the activity, and calls the matching callback on the first that implements
 * GeofenceTrackingDialogListener. If none does, the answer is dropped but the dialog still closes.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.AppUtils

/**
 *  Диалог включения отслеживания по геозонам
 */
class GeofencesTrackingDialog : AppCompatDialogFragment() {
    companion object {
        private val TAG = GeofencesTrackingDialog::class.java.name

        /**
         * Resolving at click time rather than at creation means the current host is used even
         * after the fragment is recreated.
         */
        private fun GeofencesTrackingDialog.onPositiveClick(dialog: DialogInterface, which: Int) {
            val listener = when {
                targetFragment is GeofenceTrackingDialogListener -> targetFragment as GeofenceTrackingDialogListener
                parentFragment is GeofenceTrackingDialogListener -> parentFragment as GeofenceTrackingDialogListener
                activity is GeofenceTrackingDialogListener -> activity as GeofenceTrackingDialogListener
                else -> null
            }
            listener?.onEnableConfirmed()
            dialog.dismiss()
        }

        private fun GeofencesTrackingDialog.onNegativeClick(dialog: DialogInterface, which: Int) {
            val listener = when {
                targetFragment is GeofenceTrackingDialogListener -> targetFragment as GeofenceTrackingDialogListener
                parentFragment is GeofenceTrackingDialogListener -> parentFragment as GeofenceTrackingDialogListener
                activity is GeofenceTrackingDialogListener -> activity as GeofenceTrackingDialogListener
                else -> null
            }
            // Declining goes through the same lookup order as confirming, so both answers reach
            // the same listener.
            listener?.onEnableDeclined()
            dialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.notification_geofences_tracking_dialog_enable_title))
            .setMessage(
                when {
                    // When AppUtils.isAtLeastAndroidS() holds, the alternate message text is shown instead.
                    AppUtils.isAtLeastAndroidS() -> R.string.notification_geofences_tracking_dialog_enable_text_s_and_above
                    else -> R.string.notification_geofences_tracking_dialog_enable_text
                }
            )
            .setPositiveButton(getString(R.string.notification_geofences_tracking_dialog_yes)
            ) { dialog, which -> onPositiveClick(dialog, which) }
            .setNegativeButton(getString(R.string.notification_geofences_tracking_dialog_no)
            ) { dialog, which -> onNegativeClick(dialog, which) }
            .create()
    }

    /**
     * Implemented by whichever host should receive the answer; each callback fires at most once
     * per button press.
     */
    interface GeofenceTrackingDialogListener {
        fun onEnableConfirmed()
        fun onEnableDeclined()
    }
}
