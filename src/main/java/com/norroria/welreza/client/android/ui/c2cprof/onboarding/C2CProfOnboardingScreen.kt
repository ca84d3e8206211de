/*
 * Hosts the onboarding screen: it builds its presentation model from presentation-component
 * services, sends button clicks to model actions, and renders the model's state and commands. Some
 * commands leave the screen: opening the about-bonus screen, starting sign-in for a result, or
 * finishing the activity. The sign-in result comes back through onActivityResult, and when it is
 * OK and carries user info, that info is fed to the model's user-info update action. Alerts from
 * the model's dialog control send a Unit result back, so the model learns when each alert is
 * closed.
 */
package com.norroria.welreza.client.android.ui.c2cprof.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.databinding.FragmentC2cProfOnboardingBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus.AboutBonusScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import ru.welreza.android.utils.extensions.setSystemBarsAppearance

class C2CProfOnboardingScreen : Screen<C2CProfOnboardingPm, FragmentC2cProfOnboardingBinding>() {

    override fun getAnalyticsId(): Int = 0

    companion object {
        /**
         * Matched in onActivityResult to pick out the sign-in result; other request codes go to
         * the superclass.
         */
        private const val REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN = 1001

        fun create() = ScreenContract(C2CProfOnboardingScreen::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentC2cProfOnboardingBinding = FragmentC2cProfOnboardingBinding.inflate(inflater, container, false)

    override fun createPresentationModel(): C2CProfOnboardingPm =
            C2CProfOnboardingPm(
                    presentationComponent.profileRepository(),
                    presentationComponent.getCachedUser(),
                    presentationComponent.stringProvider(),
                    presentationComponent.analyticsManager(),
                    presentationComponent.networkStateManager(),
                    presentationComponent.c2cProfService()
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the self-tap action on first creation only, so a restored screen does not repeat
        // it.
        if (savedInstanceState == null) {
            runAction(presentationModel.getSelfTapAction)
        }
    }

    override fun bindModel(pm: C2CProfOnboardingPm) {
        with(binding) {
            bindCommand(c2cProfAboutButton.clicks()) { runAction(pm.getLearnMoreAction) }
            bindCommand(actionButton.clicks()) { runAction(pm.getMainButtonAction) }
            // The back button goes to the retry action; in this class the activity is finished
            // only by getNavigateCommand below.
            bindCommand(backButton.clicks()) { runAction(pm.getRetryAction) }

            bindCommand(pm.getOpenBonusInfoCommand) {
                AppActivity.start(requireContext(), AboutBonusScreen.getScreenContract())
            }

            bindState(pm.getUiDataState) { uiData ->
                description.setTitle(uiData.descriptionText)
                actionButton.setLabel(uiData.mainButtonText)
            }

            bindState(pm.getProgressState) { actionButton.setProgress(it, true) }

            bindCommand(pm.getActivateBonusCommand) {
                val intent = SignInActivity.createIntent(requireContext(), null)
                // The outcome arrives in onActivityResult under
                // REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN.
                startActivityForResult(intent, REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN)
            }

            bindDialogControl(pm.getDialogControl) { alertData, dc ->
                AlertDialog.Builder(requireContext())
                    .setTitle(alertData.title)
                    .setMessage(alertData.message)
                    .setPositiveButton(alertData.positiveButtonText) { _, _ ->
                        dc.sendResult(Unit)
                    }
                    .setOnCancelListener { dc.sendResult(Unit) }
                    .create()
            }

            bindCommand(pm.getNavigateCommand) {
                // If the fragment is no longer attached, activity is null and nothing happens.
                activity?.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN -> {
                // A non-OK result, or an OK result without user info, is dropped without telling
                // the model.
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let {
                        runAction(presentationModel.getUserInfoUpdateAction, it)
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume rather than once, so the dark-content status and navigation bar setting
        // is applied again each time the screen comes back to the foreground.
        activity?.setSystemBarsAppearance(lightStatusBars = false, lightNavigationBars = false)
    }
}
