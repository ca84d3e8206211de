/*
 * Holds the views of a charge item layout, a ConstraintLayout container and four text views,
 * together with the bindable ChargeFieldValue that a subclass applies through setFieldValue.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.welreza.payments.base.ui.ChargeFieldValue;

public abstract class PsItemChargeViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView thirdTextView;
    @NonNull
    public final AppCompatTextView fourthTextView;
    /**
     * Protected so a subclass can read it while binding; it is changed through setFieldValue.
     */
    @Bindable
    protected ChargeFieldValue fieldValue;

    /**
     * The views arrive already located by the subclass and are stored as final fields; the local
     * field count tells the base class how many observables the subclass tracks.
     */
    protected PsItemChargeViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView firstTextView,
            AppCompatTextView secondTextView,
            ConstraintLayout container,
            AppCompatTextView thirdTextView,
            AppCompatTextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.container = container;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    public abstract void setFieldValue(@Nullable ChargeFieldValue viewModel);
}
