/*
 * Declares the CellView and the bindable CellFieldValue of a cell item; the subclass implements
 * setFieldValue to apply them.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.payments.base.ui.CellFieldValue;

public abstract class PsItemCellViewBinding extends ViewDataBinding {
    /**
     * The layout's root view, passed in from the subclass's bindings array.
     */
    @NonNull
    public final CellView cellView;
    @Bindable
    protected CellFieldValue fieldValue;

    protected PsItemCellViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CellView cellView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellView = cellView;
    }

    public abstract void setFieldValue(@Nullable CellFieldValue viewModel);
}
