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

    override val analyticsId: Int = 0

    companion object {
        /**
         * Marks the sign-in result in onActivityResult; results with any other code go to the
         * superclass.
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
                    presentationComponent.c2cProfService(),
                    presentationComponent.userInfoRepository(),
                    presentationComponent.stringProvider(),
                    presentationComponent.analyticsManager(),
                    presentationComponent.errorMapper(),
                    presentationComponent.bonusService()
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported only on first creation; recreation restores state instead of sending the event
        // again.
        if (savedInstanceState == null) {
            pm.selfTapAction()
        }
    }

    override fun bindModel(pm: C2CProfOnboardingPm) {
        with(binding) {
            bindClick(c2cProfAboutButton.clicks()) { pm.learnMoreAction() }
            bindClick(actionButton.clicks()) { pm.mainButtonAction() }
            bindClick(backButton.clicks()) { pm.retryAction() }

            bindCommand(pm.openBonusInfoCommand) {
                AppActivity.start(requireContext(), AboutBonusScreen.create())
            }

            bindState(pm.uiDataState) { uiData ->
                description.setTitle(uiData.descriptionText)
                actionButton.setLabel(uiData.mainButtonText)
            }

            bindState(pm.progressState) { actionButton.setProgress(it, true) }

            bindCommand(pm.activateBonusCommand) {
                val intent = SignInActivity.createIntent(requireContext(), null)
                startActivityForResult(intent, REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN)
            }

            // Both the positive button and cancelling pass the same Unit to dc.g, so backing out
            // of the alert is treated the same as confirming it.
            bindDialogControl(pm.dialogControl) { alertData, dc ->
                AlertDialog.Builder(requireContext())
                    .setTitle(alertData.title)
                    .setMessage(alertData.message)
                    .setPositiveButton(alertData.positiveButtonText) { _, _ ->
                        dc.g(Unit)
                    }
                    .setOnCancelListener { dc.g(Unit) }
                    .create()
            }

            // Finishes the whole hosting activity, not just this screen.
            bindCommand(pm.navigateCommand) {
                activity?.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ACTIVATE_BONUSES_SIGN_IN -> {
                // Only a successful sign-in that returns user info updates the model; a cancel or
                // a missing extra is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let {
                        pm.userInfoUpdateAction(it)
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

        // Reapplied on every resume so the bar appearance returns after coming back from sign-in
        // or other activities.
        activity?.setSystemBarsAppearance(hasStatusBar = false,  hasNavBar = false)
    }
}
