/*
 * Holds the InputView of an input row and the InputFieldValue it shows; a subclass implements
 * setInputFieldValue to store the value and schedule a rebind.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.InputView;

public abstract class PsItemInputViewBinding extends ViewDataBinding {
    public final InputView inputView;
    protected ru.welreza.payments.base.ui.InputFieldValue mInputFieldValue;
    protected PsItemInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InputView inputView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
    }
    public abstract void setInputFieldValue(ru.welreza.payments.base.ui.InputFieldValue InputFieldValue);
}
