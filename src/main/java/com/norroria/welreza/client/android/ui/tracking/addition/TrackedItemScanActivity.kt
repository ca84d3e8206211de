/*
 * Hosts a camera barcode scanner that accepts several linear formats plus EAN-13 and closes with
 * RESULT_OK and the scanned value once the presentation model approves it. onCreate sets up the
 * scanner and its scan, error and back listeners, then tells the model whether this is a fresh
 * launch. Each scanned string and each scanner error goes to the model. Only barcodes the model
 * validates come back through barcodeCommand and end the screen. onResume resumes the scanner and
 * starts a scan, and onPause pauses it.
 */
package com.norroria.welreza.client.android.ui.tracking.addition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.norroria.welreza.client.android.databinding.ActivityTrackingScanBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.barcodescannerview.BarcodeScannerBackButtonListener
import ru.welreza.barcodescannerview.BarcodeScannerBarcodeFormat
import ru.welreza.barcodescannerview.BarcodeScannerErrorListener
import ru.welreza.barcodescannerview.BarcodeScannerScanListener
import ru.welreza.barcodescannerview.BarcodeScannerScanMode
import ru.welreza.barcodescannerview.BarcodeScannerView
import ru.welreza.core.ui.applyInsetsPadding

class TrackedItemScanActivity :
    ActivityScreen<TrackedItemScanActivityPm, ActivityTrackingScanBinding>() {

    companion object {
        private const val EXTRA_OUTPUT_BARCODE = "EXTRA_OUTPUT_BARCODE"

        /**
         * The same mode is used both for the scan started in onResume and for the restart after
         * every scan result.
         */
        private val scanMode = BarcodeScannerScanMode.SINGLE
        /**
         * Applied once in onCreate through setBarcodeFormats, so scans in any format not listed
         * here are never reported.
         */
        private val barcodeFormats = listOf(
            BarcodeScannerBarcodeFormat.CODE_39,
            BarcodeScannerBarcodeFormat.CODE_93,
            BarcodeScannerBarcodeFormat.CODE_128,
            BarcodeScannerBarcodeFormat.CODABAR,
            BarcodeScannerBarcodeFormat.ITF,
            BarcodeScannerBarcodeFormat.EAN_13
        )

        fun createIntent(context: Context): Intent = Intent(context, TrackedItemScanActivity::class.java)
    }

    /**
     * Assigned at the end of the apply block in onCreate, so onResume and onPause depend on
     * onCreate having run first; the Activity lifecycle guarantees that order.
     */
    private lateinit var barcodeScannerView: BarcodeScannerView

    /**
     * Hands the barcode back to the launching screen under EXTRA_OUTPUT_BARCODE, then closes this
     * one.
     */
    private fun finishWithBarcode(barcode: String) {
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_OUTPUT_BARCODE, barcode) })
        finish()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityTrackingScanBinding =
        ActivityTrackingScanBinding.inflate(inflater)

    override fun createPresentationModel(): TrackedItemScanActivityPm =
        presentationComponent.trackedItemScanActivityPm()

    override fun bindPresentationModel(presentationModel: TrackedItemScanActivityPm) {
        // The model emits only barcodes whose format passed validation, so this is the only path
        // that finishes with a result.
        bindCommand(presentationModel.barcodeCommand) {
            finishWithBarcode(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemBarsAppearance(false, false)

        binding.rootFrame.applyInsetsPadding(true, true)

        val barcodeScannerView = binding.barcodeScanner
        barcodeScannerView.apply {
            setupBeep(this@TrackedItemScanActivity)

            setBarcodeFormats(TrackedItemScanActivity.barcodeFormats)

            scanListener = object : BarcodeScannerScanListener {
                override fun onScan(barcode: String) {
                    presentationModel.scanAction.consumer.accept(barcode)
                    // Scanning restarts right after each result, so a barcode the model rejects
                    // leaves the scanner running instead of stopping on it.
                    startScan(scanMode)
                }
            }

            errorListener = object : BarcodeScannerErrorListener {
                override fun onError(exception: Exception) {
                    presentationModel.errorAction.consumer.accept(exception)
                }
            }

            backListener = object : BarcodeScannerBackButtonListener {
                override fun onBackPressed() {
                    // Finishes without calling setResult, so the caller gets Activity's default
                    // RESULT_CANCELED and no barcode extra.
                    finish()
                }
            }

            this@TrackedItemScanActivity.barcodeScannerView = this
        }

        // True only on first creation, not when the activity is recreated from saved state, so the
        // model can report the screen opening just once.
        presentationModel.initAction.consumer.accept(savedInstanceState == null)
    }

    override fun onResume() {
        super.onResume()
        barcodeScannerView.resumeScanning()
        // The scanner is resumed before a scan is started, the reverse of the pause done in
        // onPause.
        barcodeScannerView.startScan(scanMode)
    }

    override fun onPause() {
        super.onPause()
        barcodeScannerView.pauseScanning()
    }
}
