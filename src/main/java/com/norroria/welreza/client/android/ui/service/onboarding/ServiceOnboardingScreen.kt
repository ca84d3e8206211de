/*
 * Hosts the onboarding presentation model in a screen: it inflates the layout, builds the model
 * from dependencies supplied by the presentation component, and wires views to the model in both
 * directions. Button clicks run the model's actions. The UI state drives checkbox visibility,
 * enabling and the connect button's progress, and each checkbox is bound to its check control. The
 * cancel and success commands set the matching activity result and then finish the activity.
 */
package com.norroria.welreza.client.android.ui.service.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.databinding.FragmentServiceOnboardingBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen

class ServiceOnboardingScreen : Screen<ServiceOnboardingPm, FragmentServiceOnboardingBinding>() {

    override fun getAnalyticsId(): Int = 0

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentServiceOnboardingBinding {
        return FragmentServiceOnboardingBinding.inflate(layoutInflater, container, false)
    }

    override fun providePresentationModel() = ServiceOnboardingPm(
        getCachedUser = presentationComponent.getCachedUser(),
        profileRepository = presentationComponent.profileRepository(),
        parcelByPhoneApi = presentationComponent.parcelByPhoneApi(),
        e22Api = presentationComponent.e22Api(),
        analyticsManager = presentationComponent.analyticsManager()
    )

    override fun bindModel(pm: ServiceOnboardingPm) {
        binding.closeButton.clicks() bindTo {
            runAction(pm.closeAction)
        }

        binding.connectLaterButton.clicks() bindTo {
            runAction(pm.connectLaterAction)
        }

        binding.connectButton.clicks() bindTo {
            runAction(pm.connectAction)
        }

        // While loading, all checkboxes and connect-later are disabled and the connect button
        // shows progress; the close button is left enabled.
        pm.uiState bindTo { uiState ->
            binding.bonusProgramCheckbox.isVisible = uiState.isBonusProgramServiceDisplaying
            binding.bonusProgramCheckbox.isEnabled = !uiState.isLoading

            binding.sendingByPhoneCheckbox.isVisible = uiState.isSendingByPhoneServiceDisplaying
            binding.sendingByPhoneCheckbox.isEnabled = !uiState.isLoading

            binding.e22Checkbox.isVisible = uiState.isE22ServiceDisplaying
            binding.e22Checkbox.isEnabled = !uiState.isLoading

            binding.connectLaterButton.isEnabled = !uiState.isLoading

            binding.connectButton.setProgress(uiState.isLoading)
        }

        pm.cancelCommand bindTo {
            // If activity is null, no result is set and nothing is finished.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        pm.successCommand bindTo {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        // Binds each check control to its checkbox, so the selections the model reads on connect
        // follow the user's taps.
        pm.bonusProgramCheck.bindTo(binding.bonusProgramCheckbox.checkedView)
        pm.sendingByPhoneCheck.bindTo(binding.sendingByPhoneCheckbox.checkedView)
        pm.e22Check.bindTo(binding.e22Checkbox.checkedView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation, so recreating the screen does not
        // report the screen opening again.
        if (savedInstanceState == null) {
            runAction(presentationModel.showScreenAction)
        }
    }

    companion object {

        /**
         * Builds the contract that callers use to open this screen.
         */
        fun createContract() = ScreenContract(ServiceOnboardingScreen::class.java)
    }
}
