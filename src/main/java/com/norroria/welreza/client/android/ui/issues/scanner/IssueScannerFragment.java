/*
 * Runs the camera barcode scanner on the issue screen and relays its events to presenters.
 * onViewCreated wires it up: a toolbar menu with a flash toggle, this fragment passed to
 * mBarcodeView.a as BarcodeCallback and added as state listener, a decoder factory, the viewfinder
 * overlay, and a pre-draw listener that keeps the framing rect square. Decoded barcodes go to the
 * current ScannerPresenter. The IssueScannerView methods onBarcodeText, setFlashState and
 * setFlashVisible update the IssuePresenter and the UI. mFlash survives recreation through the
 * Icepick class.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.b.c.a.f;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.ToolbarHost;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssuePresenter;

import icepick.State;

import java.util.List;

import ru.welreza.android.barcodescanner.ScannerDecoderFactory;
import ru.welreza.android.utils.ThrowingRunnable;
import ru.welreza.android.utils.ViewUtils;

public class IssueScannerFragment extends BaseFragment implements BarcodeCallback, CameraPreview.StateListener, IssueScannerView {
    public static final String FRAGMENT_TAG = "com.norroria.welreza.client.android.ui.issues.scanner.IssueScannerFragment";

    @BindView
    BarcodeView mBarcodeView;

    @BindView
    IssueViewfinderView mViewfinderView;
    private MenuItem flashMenuItem;

    @State
    boolean mFlash;
    IssuePresenter presenter;

    public static Fragment newInstance() {
        return new IssueScannerFragment();
    }

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        // Smallest side seen at the last resize; it starts at 0, so a view still measuring 0x0
        // triggers nothing.
        private int lastSize;

        @Override
        public boolean onPreDraw() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return true;
            }

            if (ViewUtils.isAlive(activity)) {
                // The square side is the smaller of width and height: a 1080x1920 view gives 1080,
                // so the framing rect becomes 1080x1080.
                int size;
                if (mBarcodeView.getWidth() < mBarcodeView.getHeight()) {
                    size = mBarcodeView.getWidth();
                } else {
                    size = mBarcodeView.getHeight();
                }
                // Only a changed size reapplies the rect, and the viewfinder is marked pending so
                // it draws nothing until a() clears the flag.
                if (lastSize != size) {
                    lastSize = size;

                    mViewfinderView.setPending(true);
                    mBarcodeView.setFramingRectSize(new Size(size, size));

                    CameraInstance cameraInstance = mBarcodeView.getCameraInstance();
                    if (cameraInstance != null) {
                        cameraInstance.c();
                    } else {
                        mBarcodeView.e();
                    }
                    // Returning false cancels this draw pass, so no frame is drawn with the old
                    // rect size.
                    return false;
                } else {

                    return true;
                }
            }

            return true;
        }
    };

    @Override
    public void a() {
        if (mViewfinderView != null) {
            mViewfinderView.setPending(false);
            mViewfinderView.b();
        }
    }

    /**
     * Passes barcode.b() to the current presenter, which must be a ScannerPresenter or the cast
     * throws ClassCastException.
     */
    @Override
    public void barcodeResult(final BarcodeResult barcode) {
        ((ScannerPresenter) getCurrentPresenter()).onBarcodeScanned(barcode.b());
    }

    @Override
    public void cameraError(Exception e) {

    }

    @Override
    public void onBarcodeText(String text) {
        presenter.onCodeScanned(text);
    }

    @Override
    public void possibleResultPoints(final List<ResultPoint> points) {
        // Adds every point, then invalidates once so the viewfinder redraws with the whole batch;
        // nothing happens while the views are unbound.
        if (mViewfinderView != null) {
            for (final ResultPoint point : points) {
                mViewfinderView.addPossibleResultPoint(point);
            }
            mViewfinderView.invalidate();
        }
    }

    @Override
    public void setFlashState(boolean isOn) {
        // Needs flashMenuItem from onViewCreated, and keeps mFlash, the menu icon and the torch in
        // step.
        mFlash = isOn;
        flashMenuItem.setIcon(mFlash ? R.drawable.vd_ic_flash_on : R.drawable.vd_ic_flash_off);
        mBarcodeView.setTorch(isOn);
    }

    @Override
    public boolean isFlashOn() {
        return mFlash;
    }

    @Override
    public void setFlashVisible(boolean isVisible) {
        flashMenuItem.setVisible(isVisible);
    }

    @Override
    public f createPresenter() {
        return getPresenter();
    }

    /**
     * Resolves the presenter from the IssueComponent on each call.
     */
    public ScannerPresenter getPresenter() {
        return ((IssueComponent) getComponent(IssueComponent.class)).scannerPresenter();
    }

    @Override
    public void inject() {
        super.inject();

        ((IssueComponent) getComponent(IssueComponent.class)).inject(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.ym_location_issue_scanner;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_issue_code_scanner_layout;
    }

    @Override
    public void d() {

    }

    @Override
    public void q_() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Stop the camera again if it came up while the fragment is not resumed
        if (!isResumed() && ViewUtils.isAlive(activity)) {
            mBarcodeView.d();
        }
    }

    @Override
    public void r_() {
    }

    @Override
    public void onPause() {
        // Calls d() on the barcode view before the superclass pause, the counterpart of e() in
        // onResume.
        mBarcodeView.d();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ViewTreeObserver observer = mViewfinderView.getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used once it is no longer alive,
        // hence the check before removing the pre-draw listener.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        mBarcodeView.e();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must implement ToolbarHost or the cast throws ClassCastException; a
        // null toolbar is rejected outright.
        final Toolbar toolbar = ((ToolbarHost) getActivity()).getToolbar();
        if (toolbar == null) {
            throw new IllegalStateException("toolbar couldn't be null");
        }

        toolbar.a(R.menu.m_issue_scanner);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // flashMenuItem must be set here before setFlashState or setFlashVisible run; a tap
        // forwards to the current ScannerPresenter and consumes the click.
        flashMenuItem = toolbar.getMenu().findItem(R.id.mi_toggle_flash);
        flashMenuItem.setOnMenuItemClickListener(item -> {
            ((ScannerPresenter) getCurrentPresenter()).onFlashToggleClicked();
            return true;
        });

        mBarcodeView.a((BarcodeCallback) this);
        mBarcodeView.setKeepScreenOn(true);

        mBarcodeView.setDecoderFactory(new ScannerDecoderFactory());
        // Posted so it runs after layout, when width and height are measured, and applies the same
        // square rect from the smaller side as the pre-draw listener.
        mBarcodeView.post(new ThrowingRunnable() {
            @Override
            protected void execute() throws Throwable {
                int size;
                if (mBarcodeView.getWidth() < mBarcodeView.getHeight()) {
                    size = mBarcodeView.getWidth();
                } else {
                    size = mBarcodeView.getHeight();
                }
                mBarcodeView.setFramingRectSize(new Size(size, size));
            }
        });

        mBarcodeView.addStateListener(this);

        mViewfinderView.setCameraPreview(mBarcodeView);
        mViewfinderView.b();

        // Re-apply a square framing rect, sized by the smaller side of the barcode view,
        // whenever that size changes.
        mViewfinderView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
}
