/*
 * Fills the fragment's mBarcodeView and mViewfinderView from the source view by the ids
 * barcode_view and viewfinder_view, and unbind sets both back to null. unbind drops its target
 * first, so a second call throws IllegalStateException. The fragment's null checks on
 * mViewfinderView cover callbacks that arrive after unbinding.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.norroria.welreza.client.android.R;

public class IssueScannerFragment_ViewBinding implements Unbinder {
    private IssueScannerFragment target;

    public IssueScannerFragment_ViewBinding(IssueScannerFragment target, View source) {
        this.target = target;

        target.mBarcodeView = Utils.b(source, R.id.barcode_view, "field 'mBarcodeView'", BarcodeView.class);
        target.mViewfinderView = Utils.b(source, R.id.viewfinder_view, "field 'mViewfinderView'", IssueViewfinderView.class);
    }

    @Override
    public void unbind() {
        IssueScannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarcodeView = null;
        target.mViewfinderView = null;
    }
}
