/*
 * Declares the binding for a layout whose root is a plain View named divider. The bound
 * DividerFieldValue is kept in mValue for the implementing class to read.
 */
package ru.welreza.payments.databinding;

import android.view.View;

public abstract class PsItemDividerViewBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View divider;
    protected ru.welreza.payments.base.ui.DividerFieldValue mValue;

    protected PsItemDividerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setFieldValue(ru.welreza.payments.base.ui.DividerFieldValue fieldValue);
}
