/*
 * Shows a QR code on a full-brightness screen and reacts to commands from QrCodePm. Each uiState
 * emission sets which views are visible and the subtitle. When the state holds QR data, that data
 * is drawn into a bitmap sized to the image button. The remaining bindings send user input to the
 * presentation model's actions and turn its commands into navigation: finishing the activity, a
 * device-credential prompt, date settings, an expired-code dialog and a web page. onAttach sets
 * the system bar appearance from the activity's theme before any of this is bound.
 */
package com.norroria.welreza.client.android.ui.qr

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.jakewharton.rxbinding3.view.clicks
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentQrCodeBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setScreenBrightness
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.android.utils.intentfactory.SystemSettings
import ru.welreza.feature.qrAuth.ui.NavigationHelper

class QrCodeScreen : Screen<QrCodePm, FragmentQrCodeBinding>() {

    override fun getAnalyticsId(): Int = 0

    override fun createPresentationModel(): QrCodePm = presentationComponent.qrCodePm()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQrCodeBinding = FragmentQrCodeBinding.inflate(inflater, container, false)

    /**
     * All presentation-model links are made here; the view's own listeners also call actions on
     * the same pm.
     */
    override fun bindPresentationModel(pm: QrCodePm) = with(binding) {
        toolbar.setNavigationOnClickListener { handleBackPress() }

        // The whole host activity is finished, not just this screen.
        bindCommand(pm.errorCommand) { activity?.finish() }
        qrCodeExpiredEmptyView.setOnActionClickListener { runAction(pm.refreshAction) }

        // The info view and the image button share one visibility flag, so they always appear
        // together; the expired layout has its own flag.
        bindValue(pm.uiState.observable) {
            qrCodeInfoEmptyView.isVisible = it.isQrCodeVisible
            qrCodeImageButton.isVisible = it.isQrCodeVisible
            qrCodeExpiredEmptyView.isVisible = it.isQrCodeExpiredLayoutVisible
            qrCodeInfoEmptyView.setSubtitle(it.qrCodeDescriptionText)

            // With null data the bitmap is left untouched, so any earlier image stays in place.
            if (it.qrCodeData != null) {
                try {
                    // The image size is only known after layout
                    qrCodeImageButton.post {
                        val encoder = BarcodeEncoder()
                        // The QR matrix is encoded at the button's measured pixel size, so a
                        // 600×600 view gets a 600×600 bitmap.
                        val bitmap = encoder.encodeBitmap(
                            it.qrCodeData, BarcodeFormat.QR_CODE, qrCodeImageButton.width, qrCodeImageButton.height
                        )
                        qrCodeImageButton.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    // On failure the error is logged and the screen is left the same way as the
                    // toolbar's back button.
                    Logger.error { "QR code bitmap generation exception: $e" }
                    handleBackPress()
                }
            }
            flocktory.isVisible = it.isFlocktoryVisible
        }

        // The credential result goes back into authResultAction, so the presentation model decides
        // what follows the prompt.
        bindCommand(pm.authRequiredCommand) {
            requireActivity().let { activity ->
                NavigationHelper.openDeviceCredentialDialog(activity) { result ->
                    runActionWith(pm.authResultAction, result)
                }
            }
        }

        bindCommand(pm.confirmCommand) { startActivity(SystemSettings.dateSettingsIntent()) }
        // Each user choice reports back: the positive button sends true, while the negative button
        // and cancelling both send false.
        bindDialog(pm.dialogControl) { _, dialogControl ->
            AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.qr_error_code_expired_title))
                .setMessage(resources.getString(R.string.qr_error_code_expired_message))
                .setPositiveButton(resources.getString(R.string.qr_set)) { _, _ -> dialogControl.sendResult(true) }
                .setNegativeButton(resources.getString(R.string.qr_cancel)) { _, _ -> dialogControl.sendResult(false) }
                .setOnCancelListener { _ -> dialogControl.sendResult(false) }
                .create()
        }

        // Taps on this view only raise shareAction; the URL to open arrives later through
        // shareCommand.
        bindValue(flocktory.clicks()) { runAction(pm.shareAction) }
        bindCommand(pm.shareCommand) { url ->
            startActivity(WebViewActivity.createIntent(requireContext(), "", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same flag goes to both bar parameters, and it is true only when the activity is not
        // in dark mode.
        activity?.let {
            val isLightBar = !it.isDarkMode()
            it.setSystemBarsAppearance(isLightBar, isLightBar)
            it.setScreenBrightness(100)
        }
    }

    companion object {
        fun contract() = ScreenContract(QrCodeScreen::class.java)
    }
}
