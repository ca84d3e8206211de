/*
 * Declares the views of a spinner row (a label, a spinner and their LinearLayout root) plus the
 * SpinnerFieldValue field that a subclass fills through setFv.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PsItemSpinnerViewBinding extends ViewDataBinding {
    public final AppCompatTextView labelView;
    public final LinearLayout rootLayout;
    public final AppCompatSpinner spinnerView;
    protected ru.welreza.payments.base.ui.SpinnerFieldValue mFv;
    /**
     * Parameters come as root, spinner, label, unlike the field order; each is stored under its
     * own name.
     */
    protected PsItemSpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , AppCompatSpinner spinnerView
        , AppCompatTextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.spinnerView = spinnerView;
    }
    public abstract void setFv(ru.welreza.payments.base.ui.SpinnerFieldValue Fv);
}
