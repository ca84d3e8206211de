/*
 * Shows a cancelable free-text dialog whose action opens WebViewActivity on the stored URL, using
 * screenTitle as the page title. The companion's show method passes empty strings for a missing
 * header or footer. It does nothing when a dialog with this tag is already attached. Unlike the
 * external-link variant, the screen title is passed through rather than left empty.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.OpenFreeTextDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

@FragmentWithArgs
internal class OpenWebViewDialog : OpenFreeTextDialog() {

    companion object {

        val TAG: String = OpenWebViewDialog::class.java.name

        @JvmStatic
        val dialogTag: String
            get() = TAG

        @Suppress("LongParameterList")
        fun show(
            title: String,
            screenTitle: String,
            id: Long,
            message: String,
            url: String,
            activity: FragmentActivity,
            header: String?,
            footer: String?
        ) {

            val fragmentManager = activity.supportFragmentManager
            // Guards against showing a second copy while one with this tag is still attached.
            if (fragmentManager.findFragmentByTag(dialogTag) == null) {
                val okButton = activity.getString(R.string.ok)
                // header, message, title, openUrl, footer, buttonText, screenTitle, id
                val dialog = OpenWebViewDialogBuilder.create(
                    header ?: "",
                    message,
                    title,
                    url,
                    footer ?: "",
                    okButton,
                    screenTitle,
                    id
                )
                dialog.show(fragmentManager, dialogTag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets back press and outside taps dismiss the dialog.
        isCancelable = true
    }

    override fun onActionRequired() {
        // The context!! inside the call throws NullPointerException if the fragment is no longer
        // attached when the action runs.
        startActivity(
            WebViewActivity.createIntent(
                context = context!!,
                title = screenTitle,
                url = actionText
            )
        )
    }
}
