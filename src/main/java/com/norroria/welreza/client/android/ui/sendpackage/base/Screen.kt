/*
 * Base fragment for screens driven by a presentation model. It routes the model's commands to
 * actions: metrics go to analytics, network and unknown errors become dialogs or toasts, messages
 * become dialogs, and token or API failures lead to sign-out or the invalid-version dialog. The
 * lifecycle order matters: onCreateView injects signOut before the base view exists, onViewCreated
 * applies insets only if requestInsetsUpdate ran first, and onResume records visibility and
 * reports the screen to analytics. Activity results are passed to a callback kept under their
 * request code.
 */
package com.norroria.welreza.client.android.ui.sendpackage.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.helper.ToastHelper
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.hideStatusBarOnNotch
import ru.welreza.android.utils.extensions.isFullScreenActivity
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.BaseScreen
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.ui.applyInsetsMargins

abstract class Screen<PM : ScreenPresentationModel, VB : ViewBinding> : BaseScreen<PM, VB>(),
    InvalidVersionErrorDialog.InvalidVersionDialogListener, ActivityResultEmitter {

    /**
     * Lazy, so the presentation component is looked up only on the first toast, when the fragment
     * is attached; requireActivity would throw earlier.
     */
    private val toastHelper = lazy { provideToastHelper() }

    lateinit var signOut: SignOut

    /**
     * Holds at most one callback per request code, because it is a map keyed by that code.
     */
    private val activityResultCallbacks = mutableMapOf<Int, (requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    /**
     * Written only in onResume, from isHidden, so it stays false until the first resume.
     */
    var visibleNow = false
        private set

    /**
     * Read only in onViewCreated, so requestInsetsUpdate must be called before the view is created
     * to have any effect.
     */
    private var needsInsets = false

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (needsInsets) {
            // False when the activity is not a ToolbarOwner, has no toolbar, or its toolbar is
            // hidden; in all those cases true is passed as the first flag below.
            val hasVisibleTopBar = (activity as? ToolbarOwner)?.toolbar?.isVisible ?: false
            binding.root.applyInsetsMargins(!hasVisibleTopBar, true, true)
        }
        activity?.let { activity ->
            val hideStatusBar = !activity.isFullScreenActivity
            activity.hideStatusBarOnNotch(hideStatusBar, hideStatusBar)
        }
    }

    /**
     * Throws if the fragment is not attached; the property below resolves it again on each read.
     */
    fun requirePresentationComponent(): PresentationComponent = requireActivity().getPresentationComponent()

    val presentationComponent: PresentationComponent
        get() = requirePresentationComponent()

    fun requestInsetsUpdate() {
        needsInsets = true
    }

    fun getToastHelper() = toastHelper.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code with no registered callback is ignored after the base handling.
        val callback = activityResultCallbacks[requestCode]
        callback?.invoke(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onBindPresentationModel(pm: PM) {
        super.onBindPresentationModel(pm)
        // Each metric is reported under getAnalyticsId, even when that id is 0.
        pm.messageCommand bindTo { metrica ->
            requirePresentationComponent().analyticsManager().reportMetric(getAnalyticsId(), metrica.target, metrica.event)
        }
        // Network errors pass through throttleUi before they are handled; fatal ones open a
        // dialog, others only show a toast.
        pm.connectionCommand.observable.throttleUi() bindTo { isFatalError ->
            if (isFatalError) {
                ErrorDialogFree.show(
                    requireActivity(),
                    R.string.error_main_error_title,
                    R.string.error_network,
                    R.string.clear
                )
            } else {
                toastHelper.value.showToast(R.string.error_network_toast)
            }
        }
        pm.unknownErrorCommand bindTo { isFatalError ->
            if (isFatalError) {
                ErrorDialogFree.show(requireActivity(), R.string.error_main_unknown_error_title, R.string.error_unknown, null)
            } else {
                toastHelper.value.showToast(R.string.error_unknown_toast)
            }
        }
        // Both dialog builders add one positive button with no listener, so tapping it only
        // dismisses the dialog.
        pm.firstDialog bindTo { message, control ->
            createMessageDialog(message, control)
        }
        pm.secondDialog bindTo { (title, message), control ->
            createTitledDialog(title, message, control)
        }

        // An invalid token takes the non-local sign-out, which restarts MainActivity; an invalid
        // device token signs out locally and only finishes the activity.
        pm.invalidTokenCommand bindTo { onRestartMainRequested() }
        pm.invalidDeviceTokenCommand bindTo { onSignOutRequested() }
        pm.invalidApiCommand bindTo { showInvalidVersionDialog() }
    }

    /**
     * Called by InvalidVersionErrorDialog to open the store page for this app's own package.
     */
    override fun onUpdateRequested() {
        NavigationUtils.openAppInStore(requireContext(), requireContext().packageName)
    }

    private fun createTitledDialog(title: String, message: String, control: DialogControl<*, *>): Dialog {
        return AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.clear, null)
            .create()
    }

    private fun createMessageDialog(message: String, control: DialogControl<*, *>): Dialog {
        return AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.clear, null).create()
    }

    private fun onSignOutRequested() {
        signOutAndFinish(true)
    }

    private fun onRestartMainRequested() {
        signOutAndFinish(false)
    }

    // Restarts MainActivity in a fresh task unless the sign-out is local, then closes the current activity
    private fun signOutAndFinish(isLocalSignOut: Boolean) {
        signOut.signOutAndClearCache(isLocalSignOut).doOnComplete {
            if (!isLocalSignOut) {
                startActivity(MainActivity.createAuthDialogIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            // Safe-call, so a fragment already detached when sign-out completes skips finishing.
            activity?.finish()
        }.subscribe()
    }

    override fun onPause() {
        (activity as? MainActivity)?.hideLoader()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before super.onCreateView, so the lateinit signOut is set before any binding
        // can deliver a token command; reading it earlier throws
        // UninitializedPropertyAccessException.
        injectSignOut()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun injectSignOut() {
        signOut = requireActivity().getPresentationComponent().signOut()
    }

    override fun onStart() {
        super.onStart()
        Logger.debug { "Screen has opened: ${javaClass.simpleName}" }
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden through a FragmentTransaction resumes with visibleNow false.
        visibleNow = !isHidden
        // An id of 0 opts the screen out of this screen-view report.
        if (getAnalyticsId() != 0) {
            val analyticsManager = requirePresentationComponent().analyticsManager()
            analyticsManager.reportValue(getAnalyticsId(), javaClass.simpleName)
        }
    }

    private fun showInvalidVersionDialog() {
        InvalidVersionErrorDialog.showDialog(childFragmentManager)
    }

    /**
     * Return 0 to skip the screen-view report in onResume; message metrics still use this id.
     */
    abstract fun getAnalyticsId(): Int

    private fun provideToastHelper(): ToastHelper = requirePresentationComponent().toastHelper()
}
