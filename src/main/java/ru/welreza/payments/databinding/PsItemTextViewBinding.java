/*
 * Abstract binding for a text row that holds the root ConstraintLayout, two text views and the
 * bound TextFieldValue. setValue is left to the generated implementation, which turns the value
 * into view state.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.base.ui.TextFieldValue;

public abstract class PsItemTextViewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView labelView;

    public final AppCompatTextView valueView;

    /**
     * Read by the implementation's executeBindings and click handler; in the shown code it is
     * assigned only through setValue.
     */
    protected TextFieldValue value;

    protected PsItemTextViewBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ConstraintLayout rootLayout,
                                    AppCompatTextView labelView,
                                    AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * The implementation stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setValue(TextFieldValue value);
}
