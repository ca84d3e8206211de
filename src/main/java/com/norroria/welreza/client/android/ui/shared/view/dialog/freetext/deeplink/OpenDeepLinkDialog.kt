/*
 * Shows a cancelable dialog that, when its action runs, opens the stored deep link through
 * DeepLinkIntentFactory. The companion's show method shows at most one such dialog per fragment
 * manager, because it skips when its tag is already attached. The factory and the remote config
 * preferences are fetched from the presentation component in onCreate, so onActionRequired relies
 * on onCreate having run first. One courier link is skipped when its tab and its key are both
 * turned off.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.OpenFreeTextDialog
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences

@FragmentWithArgs
internal class OpenDeepLinkDialog : OpenFreeTextDialog() {

    private lateinit var deepLinkIntentFactory: DeepLinkIntentFactory
    private lateinit var remoteConfigPreferences: RemoteConfigPreferences

    companion object {

        val TAG: String = OpenDeepLinkDialog::class.java.name

        @JvmStatic
        val dialogTag: String
            get() = TAG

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
            // If a fragment with this tag is already attached, nothing happens, so repeated calls
            // do not stack copies of the dialog.
            if (fragmentManager.findFragmentByTag(dialogTag) == null) {
                // The positive button uses the OK label and the negative button uses the close
                // label, both read from the activity's resources.
                val okButton = activity.getString(R.string.button_ok_label)
                val cancelButton = activity.getString(R.string.button_close_label)
                // header, message, title, openUrl, footer, positiveButton, screenTitle, id
                val dialog = OpenDeepLinkDialogBuilder(
                    header ?: "",
                    message,
                    title,
                    url,
                    footer ?: "",
                    okButton,
                    screenTitle,
                    id
                )
                    .setNegativeButtonText(cancelButton)
                    .build()

                // Showing under dialogTag is what lets the findFragmentByTag check above detect
                // this dialog on later calls.
                dialog.show(fragmentManager, dialogTag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lateinit fields are assigned here, and onActionRequired reads them, so calling it
        // before onCreate would throw UninitializedPropertyAccessException.
        deepLinkIntentFactory = getPresentationComponent(requireContext())
            .deepLinkIntentFactory()
        remoteConfigPreferences = getPresentationComponent(requireContext())
            .remoteConfigPreferences()
        // Lets back press and outside taps dismiss the dialog.
        isCancelable = true
    }

    override fun onActionRequired() {
        // Skips only when all three hold. For example, with the courier tab hidden, the key
        // disabled and actionText equal to the summoning link, nothing is launched. If the tab is
        // visible or the key is enabled, that link opens. Any other actionText always opens.
        if (!remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_COURIER) &&
            !remoteConfigPreferences.isKeyEnabled("mobileapp://courier/summoning") &&
            actionText == "mobileapp://courier/summoning"
        ) {
            return
        }

        startActivity(
            deepLinkIntentFactory.createIntentWithFlag(requireContext(), actionText)
        )
    }
}
