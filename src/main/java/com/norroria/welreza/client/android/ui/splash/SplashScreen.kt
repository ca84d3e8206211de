/*
 * Wires SplashPM to the splash fragment. bindPresentationModel ties each PM state and command to a
 * view change, a dialog, a store or settings page, or a redirect, and then sends startAction.
 * Components come from the host SplashActivity, and injection fills the lateinit fields before the
 * base onCreate runs. onViewCreated hides the discovery panel and tells the PM whether the launch
 * intent carries a link to handle. redirect ends the flow in one of three ways.
 */
package com.norroria.welreza.client.android.ui.splash

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentSplashBinding
import com.norroria.welreza.client.android.ui.base.HasRouter
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.featurelinks.FeatureLinksScreen
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver
import com.norroria.welreza.client.android.ui.main.MainNavigator
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator
import com.norroria.welreza.client.android.ui.splash.inappupdate.InAppUpdateCheckListener
import com.norroria.welreza.client.android.ui.splash.inappupdate.InAppUpdateChecker
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.utils.PermissionUtils
import java.io.File

/**
 * The splash shown on a fresh launch: it runs SplashPM's access check, shows the splash image and
 * the feature discovery, and then routes the launch intent (MAIN), opens the feature links
 * (FEATURES) or closes the app (QUIT).
 */
class SplashScreen : Screen<SplashPM, FragmentSplashBinding>(), InAppUpdateCheckListener {

    // Set by SplashScreen_MembersInjector, so the fields stay non-private.
    lateinit var imageLoader: GlideImageLoader
    lateinit var mainNavigator: MainNavigator
    lateinit var externalAppNavigator: ExternalAppNavigator
    lateinit var externalLinkResolver: ExternalLinkResolver
    lateinit var permissionUtils: PermissionUtils

    /**
     * Read anew on every access, so it works only while attached to a SplashActivity; otherwise
     * requireActivity or the cast throws.
     */
    private val splashComponent: SplashComponent
        get() = (requireActivity() as SplashActivity).component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are already set when the base
        // class's onCreate runs.
        splashComponent.injectSplashScreen(this)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSplashBinding.inflate(inflater, container, false)

    /**
     * The PM comes from the activity's component rather than being constructed here.
     */
    override fun createPresentationModel(): SplashPM = splashComponent.getSplashPm()

    override fun getAnalyticsId(): Int = R.string.ym_location_initialize

    override fun bindPresentationModel(pm: SplashPM) {
        pm.progressState bindTo { binding.progressV.isVisible = it }
        pm.redirectCommand bindTo ::redirect
        // The remote config is in: the activity checks for an in-app update and then calls
        // onUpdateCheckFinished, which starts the access check.
        pm.firebaseSyncedCommand bindTo { (activity as? InAppUpdateChecker)?.checkInAppUpdate() }
        // The dialog is built by createErrorDialog, and the user's true or false answer returns to
        // the PM through its DialogControl.
        pm.getAccessModel.errorDialog bindTo ::createErrorDialog
        pm.getAccessModel.timeSettingsCommand bindTo { startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) }
        pm.getAccessModel.marketUpdateCommand bindTo { externalAppNavigator.openAppStore() }
        // Opens this app's own store page by package name, whereas marketUpdateCommand goes
        // through externalAppNavigator.
        pm.getAccessModel.invalidVersionCommand bindTo {
            NavigationUtils.openAppInStore(requireContext(), requireContext().packageName)
        }
        pm.imageSplashModel.splashImageCommand bindTo ::showSplashImage
        // A state without splashScreenData changes nothing, so the panel stays hidden as
        // onViewCreated left it. This binding never hides the panel again once it has been shown.
        pm.featureDiscoveryModel.discoveryState bindTo { vm ->
            val data = vm.splashScreenData ?: return@bindTo
            binding.featureDiscovery.root.isVisible = true
            binding.featureDiscovery.notShowAgain.isVisible = vm.notShowAgainVisible
            // Continue sends the splash's id, while not-show-again sends only Unit and is visible
            // only when notShowAgainVisible is true.
            binding.featureDiscovery.continueButton.setOnClickListener { data.splashId passTo pm.featureDiscoveryModel.splashIdAction }
            binding.featureDiscovery.notShowAgain.setOnClickListener { Unit passTo pm.featureDiscoveryModel.dismissAction }
        }
        // Not cancellable, so the back key cannot close the prompt without a true or false answer.
        pm.postNotificationModel.promptCommand bindTo { title ->
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(permissionUtils.message)
                .setPositiveButton(R.string.ok) { _, _ -> true passTo pm.postNotificationModel.answerAction }
                .setNegativeButton(R.string.cancel) { _, _ -> false passTo pm.postNotificationModel.answerAction }
                .setCancelable(false)
                .show()
        }
        // Unlike the prompt, this dialog is returned for the DialogControl to show. It has no
        // title and is left cancellable.
        pm.postNotificationModel.notificationDialog bindTo { _, control ->
            AlertDialog.Builder(requireContext())
                .setMessage(permissionUtils.message)
                .setPositiveButton(R.string.settings) { _, _ -> control.sendResult(true) }
                .setNegativeButton(R.string.cancel) { _, _ -> control.sendResult(false) }
                .create()
        }
        // Sent after every bindTo above, so whatever the PM emits in response already has a
        // binding.
        Unit passTo pm.startAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden on every view creation; only a discovery state with data shows it again.
        binding.featureDiscovery.root.isVisible = false
        // With blocked splash screens (a link to handle) the image and discovery steps are skipped.
        presentationModel.setSplashBlocked(externalLinkResolver.shouldHandle(requireActivity().intent))
    }

    override fun onUpdateCheckFinished() {
        Unit passTo presentationModel.proceedAction
    }

    private fun redirect(to: SplashPM.RedirectTo) {
        val activity = requireActivity()
        when (to) {
            // QUIT only finishes the activity. MAIN first lets externalLinkResolver route the
            // launch intent, then finishes. FEATURES keeps the activity and replaces the router's
            // whole stack with the feature links screen.
            SplashPM.RedirectTo.QUIT -> activity.finish()
            SplashPM.RedirectTo.MAIN -> {
                externalLinkResolver.route(activity.intent, activity)
                activity.finish()
            }
            // The host must implement HasRouter, or the cast throws.
            SplashPM.RedirectTo.FEATURES -> (activity as HasRouter).router.replaceAll(FeatureLinksScreen.createContract(), null)
        }
    }

    private fun showSplashImage(url: String) {
        imageLoader.load(requireContext(), url, object : GlideImageLoader.GlideImageLoaderListener {
            override fun onSuccess(imageUrl: String, resource: Any?) {
                // The load can finish after the view is gone, so the view is checked first. Only a
                // File result is shown; any other resource is ignored.
                if (view != null && resource is File) binding.ivSplash.setImageURI(android.net.Uri.fromFile(resource))
            }
        })
    }

    /**
     * A retry (connection, unknown) or go-on answer is true; the other button quits.
     */
    private fun createErrorDialog(type: SplashPM.ErrorDialogType, control: DialogControl<SplashPM.ErrorDialogType, Boolean>): Dialog {
        // This when covers all seven types. INVALID_VERSION and NEED_UPDATE_PLAY_MARKET share the
        // update message.
        val message = when (type) {
            SplashPM.ErrorDialogType.CONNECTION -> R.string.error_network
            SplashPM.ErrorDialogType.TIME_SETTINGS -> R.string.splash_error_time_settings
            SplashPM.ErrorDialogType.INVALID_VERSION, SplashPM.ErrorDialogType.NEED_UPDATE_PLAY_MARKET -> R.string.splash_error_need_update
            SplashPM.ErrorDialogType.CHANGED_SERVER_TYPE_DETECTION -> R.string.splash_error_server_type_changed
            SplashPM.ErrorDialogType.SYSTEM_SERVICES_NOT_AVAILABLE -> R.string.splash_error_no_system_services
            SplashPM.ErrorDialogType.UNKNOWN -> R.string.error_unknown
        }
        // For example, TIME_SETTINGS gets Settings and the two update types get Update.
        // CONNECTION, CHANGED_SERVER_TYPE_DETECTION, SYSTEM_SERVICES_NOT_AVAILABLE and UNKNOWN
        // fall to Retry, and the positive button sends true whatever its label.
        val positive = when (type) {
            SplashPM.ErrorDialogType.TIME_SETTINGS -> R.string.settings
            SplashPM.ErrorDialogType.INVALID_VERSION, SplashPM.ErrorDialogType.NEED_UPDATE_PLAY_MARKET -> R.string.update
            else -> R.string.retry
        }
        // Not cancellable, so the back key does not close it; the quit button sends false.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_main_error_title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> control.sendResult(true) }
            .setNegativeButton(R.string.splash_quit) { _, _ -> control.sendResult(false) }
            .setCancelable(false)
            .create()
    }

    companion object {
        private const val ARG_LAUNCH_INTENT = "ARG_LAUNCH_INTENT"

        /**
         * Packs the launch intent as a parcelable argument under ARG_LAUNCH_INTENT in the contract
         * that opens this screen.
         */
        fun createContract(launchIntent: Intent): ScreenContract =
            ScreenContract(SplashScreen::class.java, Bundle().apply { putParcelable(ARG_LAUNCH_INTENT, launchIntent) })
    }
}
