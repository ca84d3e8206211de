/*
 * This screen runs sign-in or sign-up, then optional QR connection and service onboarding, and
 * returns the outcome to its caller. A launch intent carries either a Boolean scenario flag or a
 * deeplink string under one key. onCreate forwards the flag to SignInAndFeatureConnectPm once, and
 * the model answers with commands that this activity turns into child-activity launches. Each
 * child result comes back through onActivityResult and is routed by request code into a model
 * action. The flow ends when authResultCommand sets this activity's result and finishes it.
 */
package com.norroria.welreza.client.android.ui.qr.without.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivitySignInAndQrBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.service.onboarding.ServiceOnboardingScreen
import me.soldavio.rxpm.acceptUnit
import me.soldavio.rxpm.acceptValue
import ru.welreza.android.domain.safety.QrConnectLaunchType

class SignInAndFeatureConnectActivity : ActivityScreen<SignInAndFeatureConnectPm, ActivitySignInAndQrBinding>() {

    companion object {
        /**
         * Both intent builders use this key: createIntent stores a Boolean under it, and
         * createIntentForScenario stores a String deeplink.
         */
        private const val ARG_IS_SIGN_IN_SCENARIO = "ARG_IS_SIGN_IN_SCENARIO"

        /**
         * These request codes route child results in onActivityResult, so they must stay distinct.
         */
        private const val REQUEST_CODE_AUTH = 1001
        private const val REQUEST_CODE_QR = 1002
        private const val REQUEST_CODE_ONBOARDING = 1003

        /**
         * These keys are the extras of the result intent handed back to the caller. The deeplink
         * is also read from the auth result data under this same name.
         */
        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"
        private const val EXTRA_USER_INFO = "EXTRA_USER_INFO"

        // The deeplink travels under the scenario key and is read back when signing in
        fun createIntentForScenario(context: Context, deeplink: String) =
            Intent(context, SignInAndFeatureConnectActivity::class.java)
                .putExtra(ARG_IS_SIGN_IN_SCENARIO, deeplink)

        /**
         * When no flag is given, the default selects the sign-in scenario.
         */
        fun createIntent(context: Context, isSignInScenario: Boolean = true) =
            Intent(context, SignInAndFeatureConnectActivity::class.java)
                .putExtra(ARG_IS_SIGN_IN_SCENARIO, isSignInScenario)
    }

    override fun providePresentationModel(): SignInAndFeatureConnectPm = SignInAndFeatureConnectPm(
        qrWithoutSmsAvailabilityService = applicationContext.getPresentationComponent().qrWithoutSmsAvailabilityService(),
        serviceOnboardingService = applicationContext.getPresentationComponent().serviceOnboardingService(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so the flow does not restart. When the extra is a deeplink String,
        // the Boolean read falls back to its default of true, which selects sign-in.
        if (savedInstanceState == null) {
            presentationModel.startAction.consumer
                .accept(intent.getBooleanExtra(ARG_IS_SIGN_IN_SCENARIO, true))
        }
    }

    override fun createBinding(inflater: LayoutInflater) =
        ActivitySignInAndQrBinding.inflate(inflater)

    override fun bindPresentationModel(pm: SignInAndFeatureConnectPm) {
        // Passes the deeplink string on to sign-in. If the intent was built with a Boolean flag,
        // this string read yields null.
        bindCommand(pm.qrAvailableCommand) {
            val intent = SignInActivity.createIntent(
                this, intent.getStringExtra(ARG_IS_SIGN_IN_SCENARIO)
            )
            startActivityForResult(intent, REQUEST_CODE_AUTH)
        }
        bindCommand(pm.qrUnavailableCommand) {
            val intent = SignInActivity.createSignUpIntent(this, null)
            startActivityForResult(intent, REQUEST_CODE_AUTH)
        }
        bindCommand(pm.authResultCommand) {
            // An empty Optional, for example a cancel before any successful auth, gives no data
            // intent and so RESULT_CANCELED. A present Optional gives RESULT_OK even if both of
            // its fields are null.
            val userInfo = if (it.isPresent) {
                Intent().apply {
                    if (it.get().userInfo != null) {
                        putExtra(EXTRA_USER_INFO, it.get().userInfo)
                    }
                    if (it.get().deeplink != null) {
                        putExtra(EXTRA_DEEPLINK, it.get().deeplink)
                    }
                }
            } else {
                null
            }
            setResult(if (userInfo == null) RESULT_CANCELED else RESULT_OK, userInfo)
            finish()
        }
        // Opens the QR connect screen in auth mode. Its return is handled under REQUEST_CODE_QR.
        bindCommand(pm.connectQrCommand) {
            AppActivity.startForResult(
                this,
                QrConnectScreen.contractFor(
                    QrConnectLaunchType.AUTH
                ),
                REQUEST_CODE_QR
            )
        }
        // Opens service onboarding. Its result code is passed on to onboardingAction.
        bindCommand(pm.connectServicesCommand) {
            AppActivity.startForResult(
                this, ServiceOnboardingScreen.createContract(),
                REQUEST_CODE_ONBOARDING
            )
        }
        bindCommand(pm.servicesConnectedCommand) {
            Toast.makeText(
                this,
                getString(R.string.service_onboarding_snackbar_services_connected_title),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_CODE_AUTH -> {
                // Deeplink and user info are read before resultCode is checked, and either may be
                // null. On RESULT_OK they are wrapped into AuthData, and any other code cancels
                // the whole flow.
                val deeplink = data?.getStringExtra(EXTRA_DEEPLINK)
                val userInfo = SignInActivity.getUserInfoExtra(data)
                if (resultCode == RESULT_OK) {
                    presentationModel.authDataAction.acceptValue(
                        SignInAndFeatureConnectPm.AuthData(userInfo, deeplink)
                    )
                } else {
                    presentationModel.cancelAction.consumer.accept(Unit)
                }
            }

            // The QR screen's result code is ignored, so any return moves on to the onboarding
            // check.
            REQUEST_CODE_QR -> presentationModel.qrConnectAction.consumer.accept(Unit)
            // The raw result code is passed on so the model can tell whether services were
            // connected.
            REQUEST_CODE_ONBOARDING -> presentationModel.onboardingAction.acceptValue(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
