/*
 * Wraps a DecoratedBarcodeView in a FrameLayout that inflates its own layout with back, torch and
 * stop buttons and a hint label. Construction reads XML attributes, wires the buttons and builds a
 * decoder for a default set of formats, but decoding only starts in applyScanMode, reached
 * directly or through startScan. The host drives the camera through resumeScanning and
 * pauseScanning. Decoded text, camera errors, torch changes and button taps go to the nullable
 * public listeners, and each event is dropped when its listener is null.
 */
package ru.welreza.barcodescannerview

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.journeyapps.barcodescanner.camera.CenterCropStrategy
import com.journeyapps.barcodescanner.camera.FitCenterStrategy
import com.journeyapps.barcodescanner.camera.FitXYStrategy

import kotlin.math.roundToInt

class BarcodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Listeners are read when an event arrives, so they can be set or replaced at any time.
     */
    var torchListener: BarcodeScannerTorchListener? = null
    var scanListener: BarcodeScannerScanListener? = null
    var errorListener: BarcodeScannerErrorListener? = null
    var backListener: BarcodeScannerBackButtonListener? = null
    var stopScan: BarcodeScannerStopContinuousScan? = null

    /**
     * Written only from torchStateListener callbacks, so toggleTorch acts on the state the camera
     * last reported, not on the last request.
     */
    private var torchOn = false
    /**
     * Null until setupBeep gets a non-null activity, and while null, scans make no beep or
     * vibration.
     */
    private var beepManager: BeepManager? = null
    /**
     * One instance is reused by every applyScanMode call and routes results to onBarcodeResult.
     */
    private val barcodeCallback = BarcodeCallback { result -> onBarcodeResult(result) }
    /**
     * The icon shows the action the next tap performs: the off icon while lit, the on icon while
     * dark.
     */
    private val torchStateListener = object : DecoratedBarcodeView.TorchListener {
        override fun onTorchOn() {
            torchOn = true
            btnFlash.setImageResource(R.drawable.ic24_device_flashlight_off)
            torchListener?.onTorchOn()
        }

        override fun onTorchOff() {
            torchOn = false
            btnFlash.setImageResource(R.drawable.ic24_device_flashlight_on)
            torchListener?.onTorchOff()
        }
    }

    /**
     * Subtracted from the view width when sizing the landscape framing rectangle in onSizeChanged.
     */
    private val sideMarginDp = 64

    /**
     * Default decoding set used by setupScanner, and replaced wholesale by setBarcodeFormats.
     */
    private val supportedFormats = listOf(
        BarcodeScannerBarcodeFormat.CODABAR,
        BarcodeScannerBarcodeFormat.CODE_39,
        BarcodeScannerBarcodeFormat.CODE_93,
        BarcodeScannerBarcodeFormat.CODE_128,
        BarcodeScannerBarcodeFormat.ITF,
        BarcodeScannerBarcodeFormat.EAN_8,
        BarcodeScannerBarcodeFormat.EAN_13,
        BarcodeScannerBarcodeFormat.UPC_A,
        BarcodeScannerBarcodeFormat.UPC_E,
        BarcodeScannerBarcodeFormat.AZTEC,
        BarcodeScannerBarcodeFormat.DATA_MATRIX,
        BarcodeScannerBarcodeFormat.QR_CODE
    )

    /**
     * Each lookup runs on first access, which happens inside init after inflate, so these ids must
     * exist in bcs_layout_view.
     */
    private val btnBack by lazy { findViewById<AppCompatImageButton>(R.id.btnBack) }
    private val btnFlash by lazy { findViewById<AppCompatImageButton>(R.id.btnFlash) }
    private val scanHintText by lazy { findViewById<TextView>(R.id.tvScanHint) }
    private val barcodeScannerView by lazy {
        findViewById<DecoratedBarcodeView>(R.id.barcode_view)
    }
    private val btnStopScanning by lazy {
        findViewById<AppCompatButton>(R.id.btnStopScanning)
    }

    /**
     * Written by applyScanMode and read only there.
     */
    private var scanMode = BarcodeScannerScanMode.SINGLE

    /**
     * Order matters: inflate must run first, because the next three steps touch the lazy views,
     * and a lookup before the layout is attached would find nothing.
     */
    init {
        inflate(context, R.layout.bcs_layout_view, this)
        applyAttributes(context, attrs)
        setupButtons()
        setupScanner()
    }

    // Relies on both enums declaring their formats in the same order.
    private fun toZxingFormats(formats: List<BarcodeScannerBarcodeFormat>): List<BarcodeFormat> {
        // Each element maps independently, so duplicates stay duplicated and an empty list gives
        // an empty list.
        return formats.map { BarcodeFormat.values()[it.ordinal] }
    }

    /**
     * Asks whether the device has a flash, not whether the active camera does, and it is used
     * once, in setupButtons.
     */
    private fun hasFlashHardware(): Boolean {
        return context.packageManager.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_FLASH
        )
    }

    /**
     * Each attribute is applied only when the XML sets it, so the defaults passed to getBoolean
     * and getInt are never used, and unset attributes keep the library's behaviour.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BarcodeScannerView
        ).apply {
            try {
                if (hasValue(R.styleable.BarcodeScannerView_bcs_viewfinder_laser_visibility)) {
                    barcodeScannerView.viewFinder.setLaserVisibility(
                        getBoolean(R.styleable.BarcodeScannerView_bcs_viewfinder_laser_visibility, true)
                    )
                }
                if (hasValue(R.styleable.BarcodeScannerView_bcs_use_texture_view)) {
                    barcodeScannerView.barcodeView.setUseTextureView(
                        getBoolean(R.styleable.BarcodeScannerView_bcs_use_texture_view, true)
                    )
                }
                // 1 picks center-crop, 2 picks fit-center, and any other value, such as 0, falls
                // through to FitXY.
                if (hasValue(R.styleable.BarcodeScannerView_bcs_preview_scaling_strategy)) {
                    barcodeScannerView.barcodeView.setPreviewScalingStrategy(
                        getInt(R.styleable.BarcodeScannerView_bcs_preview_scaling_strategy, -1)
                            .let { strategy ->
                                when (strategy) {
                                    1 -> CenterCropStrategy()
                                    2 -> FitCenterStrategy()
                                    else -> FitXYStrategy()
                                }
                            }
                    )
                }
            } finally {
                // The finally block releases the TypedArray even when applying an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * The listener is checked first, so with no scanListener a result is discarded without
     * beeping, and a null result is ignored the same way.
     */
    private fun onBarcodeResult(result: BarcodeResult?) {
        val listener = scanListener ?: return
        result ?: return
        beepManager?.playBeepSoundAndVibrate()
        listener.onScan(result.text)
    }

    /**
     * This only makes a request, and torchOn changes when the library calls torchStateListener
     * back.
     */
    private fun toggleTorch() {
        if (torchOn) barcodeScannerView.setTorchOff()
        else barcodeScannerView.setTorchOn()
    }

    private fun setupScanner() {
        // Clears the library's status line, and hints are shown in tvScanHint through setHintText
        // instead.
        barcodeScannerView.setStatusText("")
        barcodeScannerView.setKeepScreenOn(true)
        barcodeScannerView.setTorchListener(torchStateListener)
        barcodeScannerView.setCameraSettings(CameraSettings())
        // setBarcodeFormats builds the decoder with the same arguments, so a change here should be
        // made there too.
        barcodeScannerView.setDecoderFactory(
            DefaultDecoderFactory(toZxingFormats(supportedFormats), null, null, 2)
        )
        // Only cameraError is forwarded, and the other four callbacks are empty because the
        // interface requires them.
        barcodeScannerView.barcodeView.addStateListener(
            object : CameraPreview.StateListener {
                override fun previewSized() {}
                override fun previewStarted() {}
                override fun cameraError(error: Exception) {
                    errorListener?.onError(error)
                }

                override fun previewStopped() {}
                override fun cameraClosed() {}
            }
        )
    }

    /**
     * Without flash hardware, the torch button gets no click handler and is set to GONE, so it
     * takes no layout space.
     */
    private fun setupButtons() {
        btnBack.setOnClickListener { onBackClicked(it) }
        btnStopScanning.setOnClickListener { onStopClicked(it) }
        if (hasFlashHardware()) {
            btnFlash.setOnClickListener { onFlashClicked(it) }
        } else {
            btnFlash.visibility = View.GONE
        }
    }

    private fun onFlashClicked(view: View) {
        toggleTorch()
    }

    private fun onBackClicked(view: View) {
        backListener?.onBackPressed()
    }

    private fun onStopClicked(view: View) {
        stopScan?.onStopScan()
    }

    /**
     * For example, density 1.5 times 64 dp gives 96 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (resources.displayMetrics.density * dp).roundToInt()
    }

    /**
     * Delegates to the library, which opens the camera and its preview, and pauseScanning undoes
     * it, so the two should follow the host's lifecycle.
     */
    fun resumeScanning() {
        barcodeScannerView.resume()
    }

    fun pauseScanning() {
        barcodeScannerView.pause()
    }

    /**
     * Unlike calling applyScanMode directly, this stops any current decoding before applying the
     * new mode.
     */
    fun startScan(mode: BarcodeScannerScanMode) {
        barcodeScannerView.barcodeView.stopDecoding()
        applyScanMode(mode)
    }

    /**
     * A null activity returns without touching beepManager, so an earlier manager stays in use,
     * and by default a scan vibrates without a beep.
     */
    fun setupBeep(activity: Activity?, beep: Boolean = false, vibrate: Boolean = true) {
        activity ?: return
        beepManager = BeepManager(activity).apply {
            isBeepEnabled = beep
            isVibrateEnabled = vibrate
        }
    }

    /**
     * The framing rectangle is resized only in landscape: 1920x1080 at density 2 gives 1920 - 128
     * = 1792 by 540, and portrait or square sizes keep the current rectangle.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > h) barcodeScannerView.barcodeView.setFramingRectSize(
            Size(w - dpToPx(sideMarginDp), (h / 2))
        )
    }

    // config

    fun setBarcodeFormats(formats: List<BarcodeScannerBarcodeFormat>) {
        // Replaces the decoder that setupScanner built, so only these formats are recognised from
        // now on.
        barcodeScannerView.setDecoderFactory(
            DefaultDecoderFactory(toZxingFormats(formats), null, null, 2)
        )
    }

    fun setHintText(hintText: String?) {
        // A null hint restores the default string, and the early return works because setText
        // returns Unit.
        hintText ?: return scanHintText.setText(
            resources.getText(R.string.bcs_hint_barcode_scan_with_camera)
        )
        scanHintText.text = hintText
    }

    /**
     * SINGLE delivers one result and then stops, so another startScan is needed to scan again.
     * Both continuous modes decode repeatedly and differ only in whether the stop button shows.
     * INVISIBLE hides the button but keeps its space in the layout.
     */
    fun applyScanMode(mode: BarcodeScannerScanMode) {
        scanMode = mode
        when (scanMode) {
            BarcodeScannerScanMode.SINGLE -> {
                barcodeScannerView.decodeSingle(barcodeCallback)
                btnStopScanning.visibility = View.INVISIBLE
            }

            BarcodeScannerScanMode.CONTINUOUS -> {
                barcodeScannerView.decodeContinuous(barcodeCallback)
                btnStopScanning.visibility = View.VISIBLE
            }

            BarcodeScannerScanMode.CONTINUOUS_MANUAL -> {
                barcodeScannerView.decodeContinuous(barcodeCallback)
                btnStopScanning.visibility = View.INVISIBLE
            }
        }
    }
}
