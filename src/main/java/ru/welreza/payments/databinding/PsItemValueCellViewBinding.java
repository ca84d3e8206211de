/*
 * Abstract binding for a single ValueCellView row that keeps that view and the bound
 * CellFieldValue. The generated subclass implements setValue and turns the value into cell state.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.ValueCellView;
import ru.welreza.payments.base.ui.CellFieldValue;

public abstract class PsItemValueCellViewBinding extends ViewDataBinding {
    public final ValueCellView cellView;

    protected CellFieldValue value;

    protected PsItemValueCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ValueCellView cellView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellView = cellView;
    }

    public abstract void setValue(CellFieldValue value);
}
