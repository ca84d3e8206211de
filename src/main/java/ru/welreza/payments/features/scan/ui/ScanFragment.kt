/*
 * Shows a barcode scanner screen once camera permission is granted, and passes scan results and
 * back presses to ScanViewModel. Each onResume checks the permission. If it is granted, the
 * fragment puts the Compose scanner into composeView. Otherwise it launches the system request
 * once, guarded by a flag kept in the view model. The permission callback then shows the scanner,
 * re-enters the check when a rationale should be shown, or lets the view model report the denial
 * and close the screen.
 */
package ru.welreza.payments.features.scan.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import ru.welreza.code_scanner.CSBarcodeLegacyScreen
import ru.welreza.code_scanner.CSScannerIntent
import ru.welreza.code_scanner.CSScannerState
import ru.welreza.code_scanner.default_widgets.DefaultBottomBarPayload
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFragment
import ru.welreza.payments.databinding.PsFragmentScanBinding

class ScanFragment : BaseFragment<PsFragmentScanBinding, ScanViewModel>() {

    companion object {
        private const val CAMERA = Manifest.permission.CAMERA
    }

    override val layoutId: Int = R.layout.ps_fragment_scan

    override val viewModel: ScanViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        when {
            isGranted -> setScannerContent()
            // Because the flag is already set by now, this call launches no new request and only
            // starts the scanner if permission has since been granted.
            shouldShowRequestPermissionRationale(CAMERA) -> {
                requestCameraPermission()
            }
            else -> {
                viewModel.onCameraPermissionDenied()
            }
        }
    }

    private fun requestCameraPermission() {
        // Checking the grant first lets a return from system settings with permission granted show
        // the scanner without asking again.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            initScanner()
        } else if (!viewModel.isPermissionRequested()) {
            viewModel.setPermissionRequested(true)
            permissionLauncher.launch(CAMERA)
        }
    }

    private fun setScannerContent() {
        this@ScanFragment.binding.composeView.setContent {
            val state = CSScannerState(
                bottomBarState = DefaultBottomBarPayload.JustText,
                zoomLevel = 0f
            )
            // Only Back and ScanResult have effects, and every other intent is ignored.
            CSBarcodeLegacyScreen(
                topText = getString(R.string.ps_top_scan_text),
                onIntent = {
                    when (it) {
                        is CSScannerIntent.Back -> viewModel.requestClose()
                        is CSScannerIntent.BottomBarIntent.Finish -> {
                            // no op
                        }
                        is CSScannerIntent.FeedIntent.ScanResult -> {
                            viewModel.onBarcodeScanned(it.barcode)
                        }
                        is CSScannerIntent.BottomBarIntent.PlusClicked -> {
                            // no op
                        }
                        is CSScannerIntent.FeedIntent.FlashAvailable -> {
                            // no op
                        }
                        is CSScannerIntent.FeedIntent.ScanError -> {
                            // no op
                        }
                        else -> {
                            // no op
                        }
                    }
                },
                scannerState = state
            )
        }
    }

    private fun initScanner() {
        setScannerContent()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the permission dialog.
        requestCameraPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
