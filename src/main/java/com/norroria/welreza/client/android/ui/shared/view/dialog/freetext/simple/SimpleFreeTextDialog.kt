/*
 * Shows a plain message dialog with an OK button. The companion's show method skips when a dialog
 * with this tag is already attached. The message text is written into the R.id.message view after
 * the base class has set up the view. Back presses close the dialog only when the presenter allows
 * it.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter

/**
 * Диалог вывода сообщения
 */
@FragmentWithArgs
internal class SimpleFreeTextDialog : FreeTextBaseDialog() {

    companion object {

        val TAG: String = SimpleFreeTextDialog::class.java.name

        @JvmStatic
        val dialogTag: String
            get() = TAG

        /**
         * Uses the same path as show. Being JvmStatic, it can be called from Java without going
         * through Companion.
         */
        @JvmStatic
        fun showMessage(title: String, message: String, id: Long, activity: FragmentActivity) {
            show(title, message, id, activity)
        }

        fun show(
            title: String,
            message: String,
            id: Long,
            activity: FragmentActivity
        ) {

            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.findFragmentByTag(dialogTag) == null) {
                val okButton = activity.getString(R.string.ok)

                // The arguments are passed in the builder's order: message, title, button text,
                // id.
                val dialog = SimpleFreeTextDialogBuilder.create(message, title, okButton, id)
                dialog.show(fragmentManager, dialogTag)
            }
        }
    }

    /**
     * Returns whatever the presenter's isDismissAllowed says. The cast throws ClassCastException
     * if the presenter is not a FreeTextDialogPresenter.
     */
    override fun handleBack(): Boolean {
        return (presenter as FreeTextDialogPresenter).isDismissAllowed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the base setup happens first. If the layout has no R.id.message
        // view, findViewById yields null and setting the text throws.
        view.findViewById<TextView>(R.id.message).text = dialogMessage
    }
}
