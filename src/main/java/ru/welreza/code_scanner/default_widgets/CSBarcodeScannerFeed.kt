/*
 * Shows a camera preview that scans barcodes with ML Kit and reports events through onIntent.
 * CSBarcodeScannerFeed asks for camera permission and, once it is granted, shows
 * CSBarcodeScannerMLKit with an optional red guide line on top. CSBarcodeScannerMLKit builds one
 * scanner, closes it on lifecycle destroy or when it leaves composition, and creates the view
 * through createPreviewView. That function binds a camera controller and publishes its
 * CameraControl into shared state, which the torch effect waits for. Each analyzer frame goes to
 * handleScanResult, which debounces frames and emits the first decoded barcode.
 */
package ru.welreza.code_scanner.default_widgets

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraControl
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import ru.welreza.code_scanner.BarcodeFormat
import ru.welreza.code_scanner.BarcodeFormat.Companion.mapToBitValues
import ru.welreza.code_scanner.CSScannerIntent
import ru.welreza.code_scanner.R
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.theming.backgroundColor

@Composable
public fun CSBarcodeScannerFeed(
    modifier: Modifier = Modifier,
    scannerState: InnerScannerState,
    onIntent: (event: CSScannerIntent) -> Unit,
) {
    val context = LocalContext.current

    // The permission is read once, on first composition, because remember has no keys; after that
    // only the launcher callback updates it.
    val hasCameraPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) {
            hasCameraPermission.value = it
        }
    // The effect restarts only when the value changes, so a denial that sets false again does not
    // relaunch the request.
    LaunchedEffect(hasCameraPermission.value) {
        if (!hasCameraPermission.value) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor()),
    ) {
        if (hasCameraPermission.value) {
            CSBarcodeScannerMLKit(
                scannerState = scannerState,
                onIntent = onIntent,
            )
            // The padding comes before fillMaxWidth, so the 0.5dp line is inset from both edges
            // and centred vertically.
            if (scannerState.showRedLine) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = scannerState.redLineHorizontalPadding)
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(Color.Red)
                        .align(Alignment.Center),
                )
            }
        } else {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(32.dp),
                text = stringResource(R.string.cs_no_permission),
                style = body(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
public fun CSBarcodeScannerMLKit(
    scannerState: InnerScannerState,
    onIntent: (CSScannerIntent) -> Unit,
) {
    // This stays null until the controller finishes initializing. Because it is a key of the torch
    // effect, a torch request made earlier is applied once the control arrives.
    val cameraSaved = remember { mutableStateOf<CameraControl?>(null) }
    LaunchedEffect(scannerState.enableTorch, cameraSaved.value) {
        try {
            val cameraControlSaved = cameraSaved.value ?: return@LaunchedEffect
            val future = cameraControlSaved
                .enableTorch(scannerState.enableTorch) ?: return@LaunchedEffect
            future.await()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            onIntent(
                CSScannerIntent.FeedIntent.ScanError(
                    ex
                )
            )
        }
    }

    val scope = rememberCoroutineScope()

    // The scanner is built once, so later changes to possibleFormats have no effect. The first
    // format is passed both on its own and inside the vararg array. An empty list gives 0 with no
    // extra formats.
    val barcodeScanner = remember {
        val possibleFormatsFirst = scannerState.possibleFormats.firstOrNull()
            ?.bitValue
            ?: 0
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    possibleFormatsFirst,
                    *scannerState.possibleFormats.mapToBitValues().toIntArray()
                )
                .build()
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // When the owner changes, the observer is moved to the new owner's lifecycle.
    DisposableEffect(lifecycleOwner) {
        observeScannerLifecycle(lifecycleOwner, barcodeScanner, this@DisposableEffect)
    }
    // This closes the scanner when the composable leaves composition, whatever the lifecycle state
    // is.
    DisposableEffect(barcodeScanner) {
        onDispose { barcodeScanner.close() }
    }

    // The factory runs only when the view is created, so zoomLevel is applied to the camera once
    // per view.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            createPreviewView(
                barcodeScanner,
                lifecycleOwner,
                scope,
                scannerState,
                onIntent,
                cameraSaved,
                ctx
            )
        }
    )
}

private fun observeScannerLifecycle(
    lifecycleOwner: LifecycleOwner,
    barcodeScanner: BarcodeScanner,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            // The scanner is closed when the owner is destroyed or the composable leaves the
            // composition. dispose only detaches the observer, so a replaced owner does not close it.
            Lifecycle.Event.ON_DESTROY -> barcodeScanner.close()
            else -> {}
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    // with(scope) only supplies the receiver. The result is a plain object whose dispose removes
    // the observer.
    return with(scope) {
        object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

private fun createPreviewView(
    barcodeScanner: BarcodeScanner,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    scannerState: InnerScannerState,
    onIntent: (CSScannerIntent) -> Unit,
    cameraSaved: MutableState<CameraControl?>,
    context: Context
): PreviewView {
    // The timestamp starts at 0, so the first decodable frame passes the debounce check.
    val lastScanTimestamp = Ref.LongRef()
    val previewView = PreviewView(context)
    val cameraController = LifecycleCameraController(context)
    // Both the analyzer and its callback run on the main executor. Because of this,
    // handleScanResult, the LongRef and onIntent are all touched from the main thread only.
    cameraController.setImageAnalysisAnalyzer(
        ContextCompat.getMainExecutor(context),
        MlKitAnalyzer(
            listOf(barcodeScanner),
            CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED,
            ContextCompat.getMainExecutor(context)
        ) { result: MlKitAnalyzer.Result? ->
            handleScanResult(barcodeScanner, lastScanTimestamp, scannerState, onIntent, result)
        }
    )
    cameraController.bindToLifecycle(lifecycleOwner)
    // cameraControl and cameraInfo are read only after the initialization future completes, so
    // they come from an initialized camera. Awaiting first ensures this.
    scope.launch {
        cameraController.initializationFuture.await()
        cameraSaved.value = cameraController.cameraControl
        cameraSaved.value?.setZoomRatio(scannerState.zoomLevel)
        cameraController.cameraInfo?.let { cameraInfo ->
            onIntent(
                CSScannerIntent.FeedIntent.FlashAvailable(
                    isAvailable = cameraInfo.hasFlashUnit()
                )
            )
        }
    }
    previewView.controller = cameraController
    return previewView
}

private fun handleScanResult(
    barcodeScanner: BarcodeScanner,
    lastScanTimestamp: Ref.LongRef,
    scannerState: InnerScannerState,
    onIntent: (CSScannerIntent) -> Unit,
    result: MlKitAnalyzer.Result?
) {
    // A null result, or one with no value for this scanner, produces null here. The safe calls
    // below then skip the frame.
    val results: List<Barcode>? = result?.getValue(barcodeScanner)
    // Results arriving before the debounce interval has passed are ignored
    if (lastScanTimestamp.element + scannerState.debounceTimerMs <= System.currentTimeMillis()) {
        val barcodeFirst: Barcode? = results?.firstOrNull()
        val barcodeRaw = barcodeFirst?.rawValue
        // If the format maps to null, the frame is skipped without touching the timestamp, so the
        // next frame can still emit.
        val barcodeFormat = barcodeFirst?.format?.let { BarcodeFormat.fromBitValue(it) }
        if (barcodeRaw != null && barcodeFormat != null) {
            // The timestamp advances only when a result is emitted, so empty frames do not prolong
            // the wait.
            lastScanTimestamp.element = System.currentTimeMillis()
            onIntent(CSScannerIntent.FeedIntent.ScanResult(barcodeRaw, barcodeFormat))
        }
    }
}
