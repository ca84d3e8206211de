/*
 * Wraps a list row whose whole layout is a single CellView, serving as both the root and the cell
 * field. inflate builds the view from list_item_flat_cell_with_end_chevron and passes it to bind.
 * bind only checks for null and casts, so no child lookup can fail.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

public final class ListItemFlatCellWithEndChevronBinding implements ViewBinding {
    @NonNull
    private final CellView rootView;

    @NonNull
    public final CellView cell;

    private ListItemFlatCellWithEndChevronBinding(@NonNull CellView rootView, @NonNull CellView cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @NonNull
    @Override
    public CellView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemFlatCellWithEndChevronBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false, so parent is used only to supply layout
        // parameters. Adding the view is left to the next step.
        View root = inflater.inflate(R.layout.list_item_flat_cell_with_end_chevron, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFlatCellWithEndChevronBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is expected to be a CellView, and any other root type throws
        // ClassCastException here.
        CellView cell = (CellView) rootView;

        return new ListItemFlatCellWithEndChevronBinding((CellView) rootView, cell);
    }
}
