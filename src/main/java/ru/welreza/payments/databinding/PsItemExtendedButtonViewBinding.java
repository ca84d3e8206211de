/*
 * Declares the binding for a layout whose root is an ExtendedButtonView. It exposes that view as
 * buttonView and keeps the bound ButtonFieldValue in mValue for an implementing class to read
 * while binding.
 */
package ru.welreza.payments.databinding;

import android.view.View;

public abstract class PsItemExtendedButtonViewBinding extends androidx.databinding.ViewDataBinding {

    public final ru.welreza.mobileapp.widget.ExtendedButtonView buttonView;
    protected ru.welreza.payments.base.ui.ButtonFieldValue mValue;

    protected PsItemExtendedButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.welreza.mobileapp.widget.ExtendedButtonView buttonView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
    }

    public abstract void setFieldValue(ru.welreza.payments.base.ui.ButtonFieldValue fieldValue);
}
