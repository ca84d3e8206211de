/*
 * Declares the binding for a layout whose root is a CheckboxView. It exposes the view as
 * checkboxView and keeps the bound CheckboxFieldValue in mValue for the implementing class to read
 * while binding.
 */
package ru.welreza.payments.databinding;

import android.view.View;

public abstract class PsItemCheckboxViewBinding extends androidx.databinding.ViewDataBinding {

    public final ru.welreza.mobileapp.widget.CheckboxView checkboxView;
    protected ru.welreza.payments.base.ui.CheckboxFieldValue mValue;

    protected PsItemCheckboxViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.welreza.mobileapp.widget.CheckboxView checkboxView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxView = checkboxView;
    }

    public abstract void setFieldValue(ru.welreza.payments.base.ui.CheckboxFieldValue fieldValue);
}
