/*
 * Shows a free-text dialog with a single OK button, and its action hands the stored URL to any app
 * that handles ACTION_VIEW. The companion's show method passes empty strings for a missing header
 * or footer and for the screen title. It skips when a fragment with the same tag is already
 * attached. If no app can handle the URL, the action is swallowed, so the dialog never crashes on
 * it.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.OpenFreeTextDialog

@FragmentWithArgs
internal class OpenExternalLinkDialog : OpenFreeTextDialog() {

    companion object {
        /**
         * The tag is FreeTextBaseDialog's class name, not this class's. Any fragment attached
         * under that same name therefore also blocks show.
         */
        val TAG: String = FreeTextBaseDialog::class.java.name

        @JvmStatic
        val dialogTag: String
            get() = TAG

        fun show(
            title: String,
            message: String,
            id: Long,
            url: String,
            activity: FragmentActivity,
            header: String?,
            footer: String?
        ) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.findFragmentByTag(dialogTag) == null) {
                // There is only one button here, and unlike the deep-link dialog no negative
                // button is set.
                val okButton = activity.getString(R.string.ok)
                // header, message, title, openUrl, footer, buttonText, screenTitle, id
                val dialog = OpenExternalLinkDialogBuilder.create(
                    header ?: "",
                    message,
                    title,
                    url,
                    footer ?: "",
                    okButton,
                    "",
                    id
                )

                dialog.show(fragmentManager, dialogTag)
            }
        }
    }

    override fun onActionRequired() {
        // Uri.parse does not validate the text. A string that no app accepts only surfaces as the
        // exception caught below.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(actionText)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link, so the tap does nothing.
        }
    }
}
