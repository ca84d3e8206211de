/*
 * Declares the ButtonView and the bindable ButtonFieldValue of a toggle button item, with
 * setFieldValue left to the subclass.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.payments.base.ui.ButtonFieldValue;

public abstract class PsItemButtonTogleViewBinding extends ViewDataBinding {
    /**
     * The layout's root view, passed in by the subclass from its bindings array.
     */
    @NonNull
    public final ButtonView buttonView;
    @Bindable
    protected ButtonFieldValue fieldValue;

    protected PsItemButtonTogleViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ButtonView buttonView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
    }

    public abstract void setFieldValue(@Nullable ButtonFieldValue viewModel);
}
