/*
 * Declares the view fields and the fv variable for a history row: four text views inside a
 * ConstraintLayout root, filled in by a subclass through setFv.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PsItemHistoryViewBinding extends ViewDataBinding {
    public final AppCompatTextView descriptionView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    protected ru.welreza.payments.base.ui.HistoryFieldValue mFv;
    /**
     * Views arrive in a different order from the fields. Each is assigned by name, so callers must
     * pass them in this parameter order.
     */
    protected PsItemHistoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView descriptionView
        , AppCompatTextView subtitleView
        , ConstraintLayout rootLayout
        , AppCompatTextView titleView
        , AppCompatTextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setFv(ru.welreza.payments.base.ui.HistoryFieldValue Fv);
}
