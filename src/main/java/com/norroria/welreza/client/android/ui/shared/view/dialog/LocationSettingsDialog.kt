/*
 * Asks the user to turn on location services, offering a settings button and a cancel button on
 * top of the shared SimpleDialog behaviour. show builds it once per fragment manager, and
 * answering positively opens the system settings through the injected navigator.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator
import javax.inject.Inject

@FragmentWithArgs
class LocationSettingsDialog
    : SimpleDialog() {

    @Inject    lateinit var    mExternalAppNavigator        : ExternalAppNavigator


    // Injects the navigator from the activity's component during the base class's delegate setup.
    // mExternalAppNavigator is lateinit, so this must run before isPositiveDismissible is called.
    override fun onDelegateInit() {
        super.onDelegateInit()

        resolveDependency(ActivityComponent::class.java)
            .injectLocationSettingsDialog(this)
    }

    override fun isPositiveDismissible(): Boolean {
        // Opening system settings is a side effect of this query; the dismiss decision itself is
        // left to SimpleDialog.
        mExternalAppNavigator.openSystemSettings()
        return super.isPositiveDismissible()
    }

    companion object {

        private val className = LocationSettingsDialog::class.java.name

        @JvmStatic
        fun show(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager

            val dialogFound = fm.findFragmentByTag(className)
            // Skips building a new dialog when one with the class-name tag is already in the
            // fragment manager, so repeated calls do not stack copies.
            dialogFound ?: run {
                val dialogMessageText = activity.getString(R.string.title_enable_location_services)
                val dialogTitleText = activity.getString(R.string.title_enable_location_services)
                val negativeButtonText = activity.getString(R.string.to_cancel)
                val positiveButtonText = activity.getString(R.string.settings)

                LocationSettingsDialogBuilder()
                    .setTitle(dialogTitleText)
                    .setMessage(dialogMessageText)
                    .setPositiveButtonText(positiveButtonText)
                    .setNegativeButtonText(negativeButtonText)
                    .build()
                    .show(fm, className)
            }
        }
    }
}
