/*
 * Declares the views of an item with a container LinearLayout, a title text view and an
 * auto-complete input, plus its bindable field value, leaving setFieldValue to the subclass.
 */
package ru.welreza.payments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.base.ui.AutoCompleteTextFieldValue;

public abstract class PsItemAutoCompleteTextViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteTextView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * Read by the subclass in executeBindings and by its inverse listener; set there through
     * setFieldValue.
     */
    @Bindable
    protected AutoCompleteTextFieldValue fieldValue;

    /**
     * The local field count tells the base class how many observable values the subclass will
     * register.
     */
    protected PsItemAutoCompleteTextViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatAutoCompleteTextView autoCompleteTextView,
            LinearLayout container,
            AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteTextView = autoCompleteTextView;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * In PsItemAutoCompleteTextViewBindingImpl this stores the value and schedules a rebind rather
     * than touching the views at once.
     */
    public abstract void setFieldValue(@Nullable AutoCompleteTextFieldValue viewModel);
}
