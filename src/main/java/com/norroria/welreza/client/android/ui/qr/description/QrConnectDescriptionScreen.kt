/*
 * Shows the QR-connection description screen, which sends taps and results to
 * QrConnectDescriptionPM and carries out its commands by opening activities, dialogs and bottom
 * sheets, or by navigating. bindModel wires view clicks to PM actions and PM states and commands
 * to the views. Results come back to the PM as actions, whether from the sign-in and PEP
 * activities in onActivityResult or from the two bottom sheets in the listener callbacks. onCreate
 * runs startAction only on first creation, while onResume runs takeOneAction on every resume. The
 * launch type stored in the arguments sets the initial PEP status and is passed on to the wizard
 * screen.
 */
package com.norroria.welreza.client.android.ui.qr.description

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.base.LeafScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.base.findRouter
import com.norroria.welreza.client.android.ui.qr.container.QrConnectionWizardScreen
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.android.utils.intentfactory.SystemSettings
import ru.welreza.core.utils.ui.BackHandler
import ru.welreza.feature.qrAuth.databinding.FragmentQrConnectDescriptionBinding
import ru.welreza.feature.qrAuth.ui.NavigationHelper

/**
 * Implements both bottom sheet listeners so the child bottom sheets shown here report their button
 * clicks back with the resultId they were created with.
 */
class QrConnectDescriptionScreen :
    LeafScreen<QrConnectDescriptionPM, FragmentQrConnectDescriptionBinding>(),
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener,
    BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener,
    BackHandler {

    companion object {
        private const val ARG_LAUNCH_TYPE = "ARG_LAUNCH_TYPE"
        /**
         * The two activity request codes let onActivityResult tell which launched activity has
         * returned.
         */
        private const val REQUEST_SIGN_IN = 1001
        private const val REQUEST_PEP = 1002
        /**
         * Both bottom sheets report this code: the PEP sheet uses it as its resultId, and the
         * biometry sheet uses the code below.
         */
        private const val SET_DATE_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE = 1
        private const val BIOMETRY_SUGGEST_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE = 2

        /**
         * The launch type is stored as a Serializable under ARG_LAUNCH_TYPE. isOnboarding and
         * successCommand read it back with a cast to a non-null type, so the screen must be
         * created through this contract or those reads fail.
         */
        fun createContract(qrConnectLaunchType: QrConnectLaunchType) = ScreenContract(
            QrConnectDescriptionScreen::class.java,
            Bundle().apply {
                putSerializable(ARG_LAUNCH_TYPE, qrConnectLaunchType)
            }
        )
    }

    private var analyticsId = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentQrConnectDescriptionBinding.inflate(inflater, container, false)

    /**
     * Lazy, so the arguments are read only on first use, when the fragment already has them. It is
     * true only for ONBOARDING.
     */
    private val isOnboarding: Boolean by lazy {
        (requireArguments().getSerializable(ARG_LAUNCH_TYPE) as QrConnectLaunchType) == QrConnectLaunchType.ONBOARDING
    }

    /**
     * The launch type reaches the PM only as initialPepStatus. Every other dependency comes from
     * presentationComponent.
     */
    override fun createPresentationModel(): QrConnectDescriptionPM =
        QrConnectDescriptionPM(
            initialPepStatus = isOnboarding,
            getUserInfo = presentationComponent.getUserInfo(),
            keyManager = presentationComponent.keyManager(),
            dskppService = presentationComponent.dskppRegistrationService(),
            smsCodeReceiver = presentationComponent.smsCodeReceiver(),
            qrFeatureActivator = presentationComponent.qrFeatureActivator(),
            timeProvider = presentationComponent.timeProvider(),
            analyticsManager = presentationComponent.analyticsManager(),
            networkStateManager = presentationComponent.networkStateManager(),
            remoteConfigPreferences = presentationComponent.remoteConfigPreferences(),
            suggestsRepository = presentationComponent.suggestsRepository(),
            secureDataRepository = presentationComponent.secureDataRepository(),
            crashlyticsManager = presentationComponent.crashlyticsManager(),
            stringProvider = presentationComponent.stringProvider()
        )

    override fun getAnalyticsId(): Int = analyticsId

    override fun bindModel(pm: QrConnectDescriptionPM) = with(binding) {

        // Confirm sends resumeAction. Whatever follows arrives through the commands bound below.
        binding.qrConfirmButton.setOnClickListener { runAction(pm.resumeAction) }
        // The span covers the whole agreement text. A tap runs rulesAction, and the PM answers
        // with rulesCommand, which opens the URL.
        qrAgreement.setClickableText(
            SpannedString(getText(R.string.qr_agreement)),
            createClickableSpan(
                onClick = { runAction(pm.rulesAction) },
                color = resources.getColorCompat(R.color.constant_cotton),
                underline = true
            )
        )
        // The back button goes through settingsAction, not router.back, so the PM decides. Its
        // settingsCommand then exits the router.
        binding.backButton.setOnClickListener { runAction(pm.settingsAction) }

        // isInvisible keeps the button's layout space, so the screen does not shift while loading.
        // onBackPressed applies the same loading rule.
        bindState(pm.loadingState) { loading ->
            backButton.isInvisible = loading
        }
        bindState(pm.processingState) { processing ->
            qrConfirmButton.setProgress(processing, true)
        }

        // The sign-in result is handled in onActivityResult under REQUEST_SIGN_IN, which runs
        // connectAction.
        bindCommand(pm.retryCommand) {
            startActivityForResult(SignInActivity.createIntent(requireContext(), null), REQUEST_SIGN_IN)
        }
        bindCommand(pm.pepCommand) {
            // PEP chain: the main button here runs lockAction, the PM answers with lockCommand,
            // PepActivity opens, and its return runs refreshAction.
            BottomSheetDialog.newInstance(
                BottomSheetDialog.Companion.BottomSheetDialogConfig(
                    icon = DrawableColorRes(
                        drawableRes = R.drawable.deprecated_ic36_device_electronic_signature,
                        colorRes = R.color.grayscale_stone
                    ),
                    title = IdTextSource(R.string.qr_need_pep_title),
                    description = IdTextSource(R.string.qr_need_pep_message),
                    subDescription = null,
                    mainButtonText = IdTextSource(R.string.qr_pep_connect)
                ),
                resultId = SET_DATE_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE
            )
                .show(childFragmentManager, BottomSheetDialog::class.java.name)
        }

        // Closing the dialog with back or an outside tap sends false, the same as the negative
        // button. The PM therefore gets a result on every way the dialog can close.
        bindDialog(pm.dialogControl) { _, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.qr_error_code_expired_title)
                .setMessage(R.string.qr_error_code_expired_message)
                .setPositiveButton(R.string.qr_set) { _, _ ->
                    dc.sendResult(true)
                }
                .setNegativeButton(R.string.qr_cancel) { _, _ ->
                    dc.sendResult(false)
                }
                .setOnCancelListener {
                    dc.sendResult(false)
                }
                .create()
        }

        // The dialog cannot be cancelled, and the negative button is added only when its text is
        // non-null. A dialog with one button can only be closed through the positive answer.
        bindDialog(pm.alertDialog) { alertData, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setCancelable(false)
                .setPositiveButton(alertData.positiveButtonText) { _, _ ->
                    dc.sendResult(true)
                }
                .apply {
                    alertData.negativeButtonText?.let {
                        setNegativeButton(it) { _, _ ->
                            dc.sendResult(false)
                        }
                    }
                }
                .create()
        }

        bindCommand(pm.wrongTimeCommand) {
            // The device date settings open. On return, onResume runs takeOneAction again.
            startActivity(SystemSettings.dateSettingsIntent())
        }
        // The title argument is passed as an empty string, and only the URL from the command
        // varies.
        bindCommand(pm.rulesCommand) { url ->
            startActivity(WebViewActivity.createIntent(requireContext(), "", url))
        }
        bindCommand(pm.settingsCommand) {
            router.exit(0)
        }
        bindCommand(pm.lockCommand) {
            startActivityForResult(PepActivity.createIntent(requireContext()), REQUEST_PEP)
        }
        // The same launch type this screen was created with is passed on, read again from the
        // arguments.
        bindCommand(pm.successCommand) {
            router.navigateTo(
                QrConnectionWizardScreen.createContract(
                    requireArguments().getSerializable(ARG_LAUNCH_TYPE) as QrConnectLaunchType
                )
            )
        }
        // Only SUCCESS runs dialogResultAction. Any other auth result sends nothing back to the
        // PM.
        bindCommand(pm.connectCommand) {
            NavigationHelper.openDeviceCredentialDialog(
                requireActivity(),
                onAuthResult = { result ->
                    if (result == NavigationHelper.DeviceAuthResult.SUCCESS) {
                        runAction(presentationModel.dialogResultAction)
                    }
                },
            )
        }
        // cancelCommand opens biometric enrollment, and exitCommand opens security settings. Both
        // return through onResume and takeOneAction.
        bindCommand(pm.cancelCommand) {
            startActivity(SystemSettings.biometricEnrollIntent())
        }
        bindCommand(pm.exitCommand) {
            startActivity(SystemSettings.securitySettingsIntent())
        }
        // The title and main button text come from the command. The description and skip text are
        // fixed, and the main and secondary buttons come back under the biometry request code.
        bindCommand(pm.biometryCommand) { biometricCommand ->
            BottomSheetDialog.newInstance(
                BottomSheetDialog.Companion.BottomSheetDialogConfig(
                    icon = DrawableColorRes(
                        drawableRes = R.drawable.deprecated_ic36_device_locked,
                        colorRes = R.color.common_sky
                    ),
                    title = IdTextSource(biometricCommand.titleResId),
                    description = IdTextSource(R.string.qr_biometry_suggest_dialog_message),
                    subDescription = null,
                    mainButtonText = IdTextSource(biometricCommand.buttonResId),
                    secondaryButtonText = IdTextSource(R.string.qr_biometry_suggest_dialog_skip),
                ),
                resultId = BIOMETRY_SUGGEST_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE
            ).show(childFragmentManager, BottomSheetDialog::class.java.name)
        }
        bindCommand(pm.finishCommand) {
            // The explicit this@ label is needed because this lambda runs inside with(binding),
            // where the plain receiver is the binding.
            this@QrConnectDescriptionScreen.findRouter().exit(0)
        }
    }

    /**
     * The sheet's resultId picks the action. Codes that match neither sheet are ignored.
     */
    override fun onMainButtonClicked(requestCode: Int) {
        when (requestCode) {
            SET_DATE_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE -> runAction(presentationModel.lockAction)
            BIOMETRY_SUGGEST_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE -> {
                runAction(presentationModel.smsAction)
            }
        }
    }

    /**
     * Only the biometry sheet has a secondary button, so this is the only code handled here.
     */
    override fun onSecondaryButtonClicked(requestCode: Int) {
        when (requestCode) {
            BIOMETRY_SUGGEST_BOTTOM_SHEET_DIALOG_BUTTON_REQUEST_CODE -> {
                runAction(presentationModel.skipAction)
            }
        }
    }

    /**
     * resultCode is not checked, so a cancelled sign-in or PEP flow still runs the follow-up
     * action. Other request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SIGN_IN -> runAction(presentationModel.connectAction)
            REQUEST_PEP -> runAction(presentationModel.refreshAction)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // While loading, back presses are dropped, matching the back button hidden during loading.
        if (!presentationModel.loadingState.value) router.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null when the fragment is recreated, so this guard keeps a
        // recreation from running startAction a second time.
        if (savedInstanceState == null) {
            runAction(presentationModel.startAction)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.setSystemBarsAppearance(false, false)
        // This runs on every resume, including the first one right after startAction and each
        // return from the activities and settings screens opened above.
        runAction(presentationModel.takeOneAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The margins are replaced, not added to, so any margins set in the layout are
        // overwritten. For example, a 24px status bar gives topMargin 24. The insets are returned
        // unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.backButton) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
                leftMargin = insets.left
                rightMargin = insets.right
            }
            windowInsets
        }
        // The agreement text takes the bottom inset instead of the top, so it stays above the
        // navigation bar. Left and right follow any display cutout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.qrAgreement) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = insets.left
                rightMargin = insets.right
                bottomMargin = insets.bottom
            }
            windowInsets
        }
    }
}
