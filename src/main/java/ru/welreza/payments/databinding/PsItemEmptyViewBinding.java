/*
 * Declares the binding for a layout whose root is an EmptyView. It exposes that view as emptyView
 * and keeps the bound EmptyFieldValue in mValue for the implementing class.
 */
package ru.welreza.payments.databinding;

import android.view.View;

public abstract class PsItemEmptyViewBinding extends androidx.databinding.ViewDataBinding {

    public final ru.welreza.mobileapp.widget.EmptyView emptyView;
    protected ru.welreza.payments.base.ui.EmptyFieldValue mValue;

    protected PsItemEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.welreza.mobileapp.widget.EmptyView emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
    }

    public abstract void setFieldValue(ru.welreza.payments.base.ui.EmptyFieldValue fieldValue);
}
