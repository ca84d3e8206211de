/*
 * Wraps a header row that is a single AppCompatTextView, serving as both the root and the header
 * field. inflate creates it from list_item_header and hands it to bind, which only checks for null
 * and casts.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

public final class ListItemHeaderBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView header;

    private ListItemHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the view yet.
        View root = inflater.inflate(R.layout.list_item_header, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than AppCompatTextView throws ClassCastException here.
        AppCompatTextView header = (AppCompatTextView) rootView;

        return new ListItemHeaderBinding((AppCompatTextView) rootView, header);
    }
}
