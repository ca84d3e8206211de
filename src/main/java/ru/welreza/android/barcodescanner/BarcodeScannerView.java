/*
 * Camera barcode scanner view. It inflates a layout holding a BarcodeView, listens to that view's
 * preview state and forwards each decoded text to a ScanListener. resume() opens the camera and
 * starts continuous decoding, while pause() and stop() halt them. The framing rectangle is sized
 * from this view's own size whenever that size changes. Torch switches go to the BarcodeView first
 * and are then reported to a TorchListener.
 */
package ru.welreza.android.barcodescanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps a BarcodeView and lays a framing overlay over it once previewSized() runs. Top and bottom views set
 * before that are held in fields until then.
 */
public final class BarcodeScannerView extends FrameLayout
        implements BarcodeCallback, CameraPreview.StateListener {

    private BarcodeView barcodeView;
    private DecorLayout overlayView;

    /**
     * Each pending view is reset to null once it is handed to the overlay, so it is never passed
     * over twice.
     */
    private View topView;
    private View bottomView;

    /**
     * Must be set before dpToPx runs; setup assigns it right after inflating.
     */
    private DisplayMetrics displayMetrics;
    private ScanListener scanListener;
    private TorchListener torchListener;
    /**
     * Gap in pixels on each side of the framing rectangle: 16dp by default, or the
     * framingRectHorizontalPadding attribute when it is given.
     */
    private int horizontalPadding;

    public BarcodeScannerView(Context context) {
        this(context, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    public interface ScanListener {
        void onScanned(String barcodeResult);
    }

    public interface TorchListener {                // notified when the torch is switched on or off
        void onTorchOn();

        void onTorchOff();
    }

    /**
     * Truncates the scaled value: 16dp gives 42 px at density 2.625 and 24 px at density 1.5.
     */
    private int dpToPx(int dp) {
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Called by every constructor. Inflating attaches the layout's children to this view, so
     * findViewById can find the barcode view straight after. Registering as state listener is what
     * later triggers previewSized.
     */
    private void setup(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_barcode_scanner_view, this);
        displayMetrics = getResources().getDisplayMetrics();

        barcodeView = (BarcodeView) findViewById(R.id.barcode_view);
        barcodeView.addStateListener(this);

        horizontalPadding = dpToPx(16);

        if (attrs != null) {
            // The attribute value wins over the 16dp default. recycle must come after the read,
            // because it releases the TypedArray.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BarcodeScannerView);
            horizontalPadding = array.getDimensionPixelSize(R.styleable.BarcodeScannerView_framingRectHorizontalPadding, horizontalPadding);
            array.recycle();
        }
    }

    /**
     * Empty by design: this callback and the other empty ones are required by
     * CameraPreview.StateListener and BarcodeCallback.
     */
    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    //Creates the overlay once and hands it any top and bottom views set before
    @Override
    public void previewSized() {
        // The null check builds the overlay once only, so a later previewSized call neither
        // rebuilds it nor passes a new framing rect.
        if (overlayView == null) {
            overlayView = new DecorLayout(getContext(), barcodeView.getFramingRect());
            // Both -1 values are MATCH_PARENT, so the overlay covers the whole view. Because it is
            // added last, it draws above the barcode view.
            addView(overlayView, -1, -1);

            if (topView != null) {
                overlayView.setTopView(topView);

                topView = null;
            }

            if (bottomView != null) {
                overlayView.setBottomView(bottomView);

                bottomView = null;
            }
        }
    }

    @Override
    public void cameraClosed() {
    }

    /**
     * Camera errors are ignored; no listener is told.
     */
    @Override
    public void cameraError(Exception error) {
    }

    //Passes the scanned text to the scan listener.
    @Override
    public void barcodeResult(BarcodeResult result) {
        // With no listener the result is dropped. Decoding was started with decodeContinuous, so
        // scanning goes on.
        if (scanListener != null) {
            scanListener.onScanned(result.getText());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    //Starts decoding with this view as the barcode callback.
    public void resume() {
        // The camera must resume before decodeContinuous, so that each decoded barcode reaches
        // barcodeResult until stop().
        barcodeView.resume();
        barcodeView.decodeContinuous(this);
    }

    public void pause() {
        barcodeView.pause();
    }

    /**
     * Ends decoding without pausing the camera; resume() starts it again.
     */
    public void stop() {
        barcodeView.stopDecoding();
    }

    /**
     * The listener is notified right after the request, without any check of the actual torch
     * state.
     */
    public void turnTorchOn() {
        barcodeView.setTorch(true);

        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void turnTorchOff() {
        barcodeView.setTorch(false);

        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    //restricts decoding to the given barcode formats
    public void setBarcodeFormats(BarcodeFormat... formats) {
        // Replaces the decoder factory; calling it with no formats passes an empty list.
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(Arrays.asList(formats), null, null, 0));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The frame spans the width minus the padding on both sides and one third of the height.
        // For example, 1080x1920 with 42 px padding gives 996x640, using integer division.
        barcodeView.setFramingRectSize(new Size((width - 2 * horizontalPadding), height/3));
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setTorchListener(TorchListener torchListener) {
        this.torchListener = torchListener;
    }

    /**
     * A second call before the overlay exists replaces the earlier pending view. Once the overlay
     * exists, the view goes straight to it.
     */
    public void setTopView(View view) {
        if (overlayView != null) {
            overlayView.setTopView(view);
        } else {
            topView = view;
        }
    }

    /**
     * Same deferral as setTopView, for the bottom slot.
     */
    public void setBottomView(View view) {
        if (overlayView != null) {
            overlayView.setBottomView(view);
        } else {
            bottomView = view;
        }
    }
}
