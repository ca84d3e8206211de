/*
 * Runs a step-by-step screen for connecting registered mail. The activity draws the presentation
 * model's login state as four step icons and a button label, and passes button taps on to the
 * model. It reacts to the model's commands by opening the profile, sign-in, ESIA and settings
 * screens for a result. An ESIA result comes back to the model as a token, and every result that
 * reaches onActivityResult fires the init action again. The screen finishes with RESULT_OK when
 * the model reports the feature active, or RESULT_CANCELED when the user closes it.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityRegisteredMailLoginBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.auth.esia.EsiaAuthActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.ui.applyInsetsPadding

class RegisteredMailLoginActivity : ActivityScreen<RegisteredMailLoginActivityPm, ActivityRegisteredMailLoginBinding>() {
    companion object {
        fun createIntent(context: Context) = Intent(context, RegisteredMailLoginActivity::class.java)
    }

    /**
     * String resource used as the analytics screen id for every metric this screen reports.
     */
    private val locationRes = R.string.ym_location_ezp_login

    /**
     * Resolved on first use, so the presentation component is only asked for the analytics manager
     * once.
     */
    val analytics: AnalyticsManager by lazy { getPresentationComponent(applicationContext = applicationContext).analyticsManager() }

    override fun createBinding(inflater: LayoutInflater) = ActivityRegisteredMailLoginBinding.inflate(inflater)

    override val analyticsScreenId: Int get() = locationRes


    /**
     * Each dependency is taken from the presentation component and handed to the model together
     * with the activity's resources.
     */
    override fun createPresentationModel(): RegisteredMailLoginActivityPm {
        val userInfo = getPresentationComponent(applicationContext = applicationContext).getUserInfo()
        val authEsiaApi = getPresentationComponent(applicationContext = applicationContext).authEsiaApi()
        val settingsRepository = getPresentationComponent(applicationContext = applicationContext).settingsRepository()
        val netwokHelper = getPresentationComponent(applicationContext = applicationContext).networkHelper()
        return RegisteredMailLoginActivityPm(
            userInfo,
            authEsiaApi,
            settingsRepository,
            netwokHelper,
            resources
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only a successful ESIA return is handled here. Request codes 1, 3 and 4, and an ESIA
            // return that is not RESULT_OK, go to super.
            requestCode == 2 && resultCode == RESULT_OK -> {
                // Missing intent data or a missing extra both count as no success.
                val extraEsiaLoginSuccess = data?.getBooleanExtra("esiaLoginSuccess", false) ?: false
                if (extraEsiaLoginSuccess) {
                    // A missing token becomes an empty string and is still forwarded to the model.
                    val token = data?.getStringExtra("esiaExtraToken") ?: ""
                    pm.loginChangedAction.consumer.accept(token)
                }else{
                    // When ESIA reports no success, the model gets no token; the user sees a
                    // message whose OK button only closes the dialog.
                    val message = resources.getString(R.string.error_esia_profile_ezpired)
                    val dialog = AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ ->
                        }
                        .create()
                    dialog.show()
                }
            }

        else -> super.onActivityResult(requestCode, resultCode, data)
        }
        // в любом случае инициализируем экран
        pm.initAction.consumer.accept(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The open-screen metric is sent only on a fresh start. When the activity is recreated
        // with saved state, it is not counted again.
        if (savedInstanceState == null) {
            analytics.reportMetric(
                screen = analyticsScreenId,
                target = R.string.ym_target_self,
                event = R.string.ym_id_open_screen,
            )
        }
        setSystemBarsAppearance(false, false)
        // The content layout is padded by the system bar insets on the top, the bottom and both
        // sides.
        binding.contentLayout.applyInsetsPadding(top = true, bottom = true, horizontal = true)
    }

    override fun bindPresentationModel(pm: RegisteredMailLoginActivityPm) {
        // Every login state the model emits redraws the step icons and the button text through
        // showNumState.
        bindState(pm.loginState, ::showNumState)

        binding.turnOnButton.clicks().bindClick {
            // The turn-on metric is logged only in AUTH_COMPLETE, but a connection check is
            // requested on every tap. Which command follows is up to the model.
            if(pm.loginState.value == RegisteredMailLoginActivityPm.Companion.LoginState.AUTH_COMPLETE) {
                analytics.reportMetric(
                    screen = analyticsScreenId,
                    target = R.string.ym_target_ezp_turn_on,
                    event = R.string.ym_id_tap,
                )
            }
            pm.connectionCheckAction.consumer.accept(Unit)
        }

        bindCommand(pm.authCommand) { needShowWarning->
            analytics.reportMetric(
                screen = analyticsScreenId,
                target = R.string.ym_target_ezp_portal_auth,
                event = R.string.ym_id_tap
            )
            // When the flag is set, required profile fields are asked for first (without signing
            // out).
            if(needShowWarning){
                // Opens the profile screen with request code 1. Its result is not handled here,
                // though returning still fires the init action.
                val intent = UserProfileActivity.createRequiredFieldsIntent(this, false)
                startActivityForResult(intent, 1)
            }else{
                val intent = SignInAndFeatureConnectActivity.createIntent(this)
                // Opens the sign-in screen with request code 4. Its result also falls through to
                // super and then to the init action.
                startActivityForResult(intent, 4)
            }
        }

        bindCommand(pm.esiaStartCommand) { entryToken ->
            analytics.reportMetric(
                screen = analyticsScreenId,
                target = R.string.ym_target_ezp_auth,
                event = R.string.ym_id_tap
            )
            // The entry token from the model goes to the ESIA screen, whose result comes back
            // under request code 2.
            val intent = EsiaAuthActivity.createIntent(this, entryToken)
            startActivityForResult(intent, 2)
        }

        binding.closeIcon.clicks().bindClick {
            // Closing reports a cancellation to the caller and sends no analytics metric.
            setResult(RESULT_CANCELED)
            finish()
        }

        bindCommand(pm.authCompleteCommand) {token->
            val intent = RegisteredMailSettingsActivity.createIntent(this,token)
            startActivityForResult(intent, 3)
        }

        // The dialog shows the model's message and ignores the second parameter; OK only closes
        // it.
        bindDialog(pm.dialogControl) { message, _ ->
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.send_package_error_ok)) { _, _ -> }
                .create()
        }

        // When the model reports the feature active, the screen finishes with a success result.
        bindCommand(pm.ezpActiveCommand) {
            finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        // The success metric is sent before the result is set and the activity finishes.
        analytics.reportMetric(
            screen = analyticsScreenId,
            target = R.string.ym_target_ezp_login_result,
            event = R.string.ym_id_success
        )
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Each state marks a prefix of the steps as done. For example, NEED_AUTH marks none,
     * NEED_AUTH_ESIA marks step 1, AUTH_COMPLETE marks steps 1 and 2, and EZP_ACTIVE marks all
     * four. Step 3 is marked done only in EZP_ACTIVE.
     */
    private fun showNumState(
        state: RegisteredMailLoginActivityPm.Companion.LoginState,
    ) {
        with(binding) {
            when (state) {
                RegisteredMailLoginActivityPm.Companion.LoginState.NEED_AUTH -> {
                    num1Icon.setImageResource(R.drawable.num1_background)
                    num2Icon.setImageResource(R.drawable.num2_background)
                    num3Icon.setImageResource(R.drawable.num3_background)
                    num4Icon.setImageResource(R.drawable.num4_background)
                    // No step is done yet, so the button offers the first sign-in.
                    turnOnText.text = getString(R.string.tracking_registered_login_auth_btn)
                }

                RegisteredMailLoginActivityPm.Companion.LoginState.NEED_AUTH_ESIA -> {
                    num1Icon.setImageResource(R.drawable.done_background)
                    num2Icon.setImageResource(R.drawable.num2_background)
                    num3Icon.setImageResource(R.drawable.num3_background)
                    num4Icon.setImageResource(R.drawable.num4_background)
                    // Step 1 is done, so the button moves on to ESIA sign-in.
                    turnOnText.text = getString(R.string.tracking_registered_login_auth_ecia_btn)
                }

                RegisteredMailLoginActivityPm.Companion.LoginState.AUTH_COMPLETE -> {
                    num1Icon.setImageResource(R.drawable.done_background)
                    num2Icon.setImageResource(R.drawable.done_background)
                    num3Icon.setImageResource(R.drawable.num3_background)
                    num4Icon.setImageResource(R.drawable.num4_background)
                    // Sign-in and ESIA are done, so the button leads on to the settings.
                    turnOnText.text = getString(R.string.tracking_registered_login_auth_settings_btn)
                }

                RegisteredMailLoginActivityPm.Companion.LoginState.EZP_ACTIVE -> {
                    num1Icon.setImageResource(R.drawable.done_background)
                    num2Icon.setImageResource(R.drawable.done_background)
                    num3Icon.setImageResource(R.drawable.done_background)
                    num4Icon.setImageResource(R.drawable.done_background)
                    // All four steps show as done and the button gets the continue label.
                    turnOnText.text = getString(R.string.tracking_registered_login_auth_continue_btn)
                }
            }
        }

    }
}
