/*
 * Fragment that hosts EzpOnboardingPm and turns its commands into changes to the hosting activity.
 * It reads the flag from arguments built by createContract, passes the banner and close-button
 * clicks into the model's actions, and finishes the activity when a command arrives. The close
 * command finishes with RESULT_CANCELED. The open command finishes with RESULT_OK and then starts
 * a new activity showing SendEzpScreen.
 */
package com.norroria.welreza.client.android.ui.sendezp.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.databinding.FragmentEzpOnboardingBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen

class EzpOnboardingScreen : Screen<EzpOnboardingPm, FragmentEzpOnboardingBinding>() {

    override fun getAnalyticsId() = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentEzpOnboardingBinding.inflate(inflater, container, false)

    override fun createPresentationModel(): EzpOnboardingPm {
        // Bundle.getBoolean returns false when the key is absent, so arguments built without
        // createContract make submit open SendEzpScreen.
        val wasOpenedFromSending = requireArguments().getBoolean(ARG_WAS_OPENED_FROM_SENDING_EZP_SCREEN)
        return EzpOnboardingPm(wasOpenedFromSending, presentationComponent.analyticsManager())
    }

    override fun bindModel(pm: EzpOnboardingPm) {
        pm.openSendEzpCommand bindTo { finishAndOpenSendEzp() }
        pm.closeCommand bindTo { finishWithCancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved state means the fragment is being restored, for example after rotation, so the
        // screen-opened event is not reported a second time.
        if (savedInstanceState == null) {
            runAction(presentationModel.screenOpenedAction)
        }

        binding.run {
            // Despite its name, this button triggers defaultAction, which always closes the screen
            // with RESULT_CANCELED.
            closeButton.setOnClickListener { onContinueClick() }
            sendEzpBanner.setButtonMainClickListener { onMainButtonClick() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    private fun FragmentEzpOnboardingBinding.onContinueClick() {
        runAction(presentationModel.defaultAction)
    }

    private fun FragmentEzpOnboardingBinding.onMainButtonClick() {
        presentationModel.submitAction.consumer.accept(Unit)
    }

    private fun finishWithCancel() {
        // If the fragment is no longer attached, activity is null and the result is silently
        // skipped.
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun finishAndOpenSendEzp() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
            // finish() only schedules the activity's teardown, so the fragment is still attached
            // here and requireContext() can start the next screen.
            AppActivity.start(requireContext(), SendEzpScreen.screenContract)
        }
    }

    companion object {
        private const val ARG_WAS_OPENED_FROM_SENDING_EZP_SCREEN =
            "ARG_WAS_OPENED_FROM_SENDING_EZP_SCREEN"

        fun createContract(wasOpenedFromSendingEzp: Boolean): ScreenContract {
            val args = Bundle()
            args.putBoolean(ARG_WAS_OPENED_FROM_SENDING_EZP_SCREEN, wasOpenedFromSendingEzp)
            return ScreenContract(EzpOnboardingScreen::class.java, args)
        }
    }
}
