/*
 * Declares the binding for a layout whose root is a LinearLayout. It exposes that view as
 * container and keeps the bound ContainerFieldValue in mValue.
 */
package ru.welreza.payments.databinding;

import android.view.View;

public abstract class PsItemContainerViewBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout container;
    protected ru.welreza.payments.base.ui.ContainerFieldValue mValue;

    protected PsItemContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setFieldValue(ru.welreza.payments.base.ui.ContainerFieldValue fieldValue);
}
