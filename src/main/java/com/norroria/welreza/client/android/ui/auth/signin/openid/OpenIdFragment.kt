/*
 * Shows the OpenID sign-in screen by binding the presentation model's commands, states and dialogs
 * to Android actions: launching the browser intent, opening date settings, the store page or a
 * support email, and closing the activity. The model is not built here. It is taken from the host
 * activity, which must implement OpenIdScreenPmProvider and OpenIdScreenParamsProvider, and also
 * LoggedInCallback and OpenIdAccessTokenReceiver for the login and result commands. The browser's
 * answer comes back through onActivityResult under REQUEST_AUTH_CODE and goes to the model. The
 * model's outcome then returns through extAuthResultCommand to the activity.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.databinding.FragmentOpenIdBinding
import com.norroria.welreza.client.android.ui.auth.signin.LoggedInCallback
import com.norroria.welreza.client.android.ui.base.AlertBuilder
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen

import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setVisibleOrInvisible

internal class OpenIdFragment : Screen<OpenIdScreenPm, FragmentOpenIdBinding>() {

    override fun bindPresentationModel(pm: OpenIdScreenPm) {
        // If no installed app can handle the intent, the exception goes to the model instead of
        // crashing the screen.
        bindCommand(pm.openBrowserCommand) { intent ->
            try {
                startActivityForResult(intent, REQUEST_AUTH_CODE)
            } catch (e: ActivityNotFoundException) {
                pm.handleError(e)
            }
        }
        bindState(pm.progressState) {
            binding.progressBar.setVisibleOrInvisible(it)
        }
        bindCommand(pm.closeCommand) { requireActivity().finish() }
        // Cancel, dismiss and OK all report Unit, so any way of closing the dialog counts as
        // acknowledged.
        bindDialog(pm.errorDialog) { data, control ->
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(data.title)
                .setMessage(data.message)
                .setCancelable(true)
                .setOnCancelListener { control.sendResult(Unit) }
                .setOnDismissListener { control.sendResult(Unit) }
                .setPositiveButton(R.string.ok) { _, _ -> control.sendResult(Unit) }
                .create()
            return@bindDialog dialog
        }
        // The first callback given to AlertBuilder.build reports true and the second reports
        // false.
        bindDialog(pm.confirmDialog) { _, control ->
            val type = AlertBuilder.AlertType.TIME_SYNC_ERROR
            val dialog = AlertBuilder.build(
                type,
                requireContext(),
                { control.sendResult(true) },
                { control.sendResult(false) },
            ).create()
            return@bindDialog dialog
        }
        // The cast throws ClassCastException unless the host activity implements LoggedInCallback;
        // false is always passed as the second argument.
        bindCommand(pm.loginSuccessCommand) {
            (requireActivity() as LoggedInCallback).onLoggedIn(it, false)
        }
        bindCommand(pm.retryCommand) {
            val intent = Intent(Settings.ACTION_DATE_SETTINGS)
            startActivity(intent)
        }
        // The dialog is not cancelable, so the only answers are Update (true) or Later (false).
        bindDialog(pm.webViewOldDialog) { data, control ->
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(data.title)
                .setMessage(data.message)
                .setCancelable(false)
                .setPositiveButton(R.string.update) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.user_profile_later) { _, _ -> control.sendResult(false) }
                .create()
            return@bindDialog dialog
        }
        bindCommand(pm.updateWebViewCommand) {
            NavigationUtils.openAppInStore(requireContext(), it)
        }
        // Write reports true, and every other way of closing reports false.
        bindDialog(pm.webViewMissingDialog) { data, control ->
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(data.title)
                .setMessage(data.message)
                .setCancelable(true)
                .setOnCancelListener { control.sendResult(false) }
                .setOnDismissListener { control.sendResult(false) }
                .setPositiveButton(R.string.write) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.user_profile_later) { _, _ -> control.sendResult(false) }
                .create()
            return@bindDialog dialog
        }
        bindCommand(pm.installWebViewCommand) { sendSupportMail() }
        bindCommand(pm.errorCommand) {
            val text = resources.getString(R.string.error_unknown_toast)
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }
        // Only the result's class name is logged, not its contents; the cast needs the activity to
        // implement OpenIdAccessTokenReceiver.
        bindCommand(pm.extAuthResultCommand) { authResult ->
            Logger.debug {
                "extAuthResult: ${authResult.javaClass.simpleName}"
            }
            (activity as OpenIdAccessTokenReceiver).deliverAuthResult(authResult)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a REQUEST_AUTH_CODE result carrying data reaches handleAuthIntent. A matching
        // request with null data, or any other request code, goes to onNotAuthResult and then to
        // the default handling.
        if (requestCode == REQUEST_AUTH_CODE && data != null) {
            presentationModel.handleAuthIntent(data)
            return
        }
        presentationModel.onNotAuthResult(data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOpenIdBinding {
        return FragmentOpenIdBinding.inflate(inflater, container, false)
    }

    override fun getAnalyticsId(): Int = 0
    /**
     * Both casts require the host activity to implement the provider interfaces. The model gets
     * its params and the current dark-mode flag before the bindings above run.
     */
    override fun createPresentationModel(): OpenIdScreenPm {
        val test = requireActivity()
        return (test as OpenIdScreenPmProvider).getScreenPm().apply {
            params = (test as OpenIdScreenParamsProvider).getScreenParams()
            signUpState.consumer.accept(requireContext().isDarkMode())
        }
    }

    /**
     * Открывает письмо в поддержку с просьбой помочь с установкой WebView.
     */
    private fun sendSupportMail() {
        val supportEmail = resources.getString(R.string.support_mail)
        val text = resources.getString(R.string.help_with_install_web_view)
        // AppUtils.sendEmail can throw IllegalArgumentException, which is passed to the model
        // instead of crashing the screen.
        try {
            AppUtils.sendEmail(requireContext(), supportEmail, text)
        } catch (e: IllegalArgumentException) {
            presentationModel.onInvalidArgument(e)
        }
    }

    companion object {
        /**
         * Код запроса для экрана авторизации.
         */
        private const val REQUEST_AUTH_CODE = 1000
    }
}
